/*
 * Holds a deposit fee, a partner fee, a partner fee formula and a nested InstallmentFeeInfo. They
 * are set once through the constructor or a Parcel and serialized by Gson, and no getters are
 * declared.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeInfo implements Parcelable {

  @SerializedName("DepositFee") @Expose private double depositFee;
  @SerializedName("PartnerFee") @Expose private double partnerFee;
  @SerializedName("PartnerFeeFormular") @Expose private String partnerFeeFormular;
  @SerializedName("InstallmentFeeInfo") @Expose private InstallmentFeeInfo installmentFeeInfo;

  public FeeInfo(double depositFee, double partnerFee, String partnerFeeFormular, InstallmentFeeInfo installmentFeeInfo) {
    this.depositFee = depositFee;
    this.partnerFee = partnerFee;
    this.partnerFeeFormular = partnerFeeFormular;
    this.installmentFeeInfo = installmentFeeInfo;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Writes the four values in the order the Parcel constructor reads them. The doubles are written
   * unrounded, so they round-trip exactly.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(depositFee);
    dest.writeDouble(partnerFee);
    dest.writeString(partnerFeeFormular);
    dest.writeParcelable(installmentFeeInfo, flags);
  }

  /**
   * readParcelable uses InstallmentFeeInfo's class loader to locate its creator and returns null
   * when null was written.
   */
  public FeeInfo(Parcel in) {
    this.depositFee = in.readDouble();
    this.partnerFee = in.readDouble();
    this.partnerFeeFormular = in.readString();
    this.installmentFeeInfo = in.readParcelable(InstallmentFeeInfo.class.getClassLoader());
  }

  public static final Creator<FeeInfo> CREATOR = new Creator<FeeInfo>() {
    @Override public FeeInfo createFromParcel(Parcel source) {
      return new FeeInfo(source);
    }

    @Override public FeeInfo[] newArray(int size) {
      return new FeeInfo[size];
    }
  };
}
