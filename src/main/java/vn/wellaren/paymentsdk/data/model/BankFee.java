/*
 * Bank fee data deserialized by Gson and passed as a Parcelable. It holds a bank fee, a fee total,
 * two formula strings and a nested InstallmentFeeInfo, with getters for only part of them.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankFee implements Parcelable {

  @SerializedName("BankCode") @Expose private String bankCode;
  @SerializedName("BankFee") @Expose private long bankFee;
  @SerializedName("BankName") @Expose private String bankName;
  @SerializedName("FeeTotal") @Expose private long feeTotal;
  @SerializedName("FeeTotalFormular") @Expose private String feeTotalFormular;
  @SerializedName("PartnerFeeFormular") @Expose private String partnerFeeFormular;
  @SerializedName("InstallmentFeeInfo") @Expose private InstallmentFeeInfo installmentFeeInfo;

  public BankFee() {
  }

  /**
   * Reads in the same order writeToParcel writes. readParcelable uses InstallmentFeeInfo's class
   * loader to find its creator and returns null if null was written.
   */
  public BankFee(Parcel in) {
    this.bankCode = in.readString();
    this.bankFee = in.readLong();
    this.bankName = in.readString();
    this.feeTotal = in.readLong();
    this.feeTotalFormular = in.readString();
    this.partnerFeeFormular = in.readString();
    this.installmentFeeInfo = in.readParcelable(InstallmentFeeInfo.class.getClassLoader());
  }

  public static final Creator<BankFee> CREATOR = new Creator<BankFee>() {
    @Override
    public BankFee createFromParcel(Parcel source) {
      return new BankFee(source);
    }

    @Override
    public BankFee[] newArray(int size) {
      return new BankFee[size];
    }
  };

  public final long getFeeTotal() {
    return feeTotal;
  }

  public final String getPartnerFeeFormular() {
    return partnerFeeFormular;
  }

  public final long getBankFee() {
    return bankFee;
  }

  public final InstallmentFeeInfo getInstallmentFeeInfo() {
    return installmentFeeInfo;
  }

  @Override public final int describeContents() {
    return 0;
  }

  /**
   * Any change to this order must be mirrored in the Parcel constructor, or every later field is
   * read into the wrong slot.
   */
  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.bankCode);
    dest.writeLong(this.bankFee);
    dest.writeString(this.bankName);
    dest.writeLong(this.feeTotal);
    dest.writeString(this.feeTotalFormular);
    dest.writeString(this.partnerFeeFormular);
    dest.writeParcelable(this.installmentFeeInfo, flags);
  }
}
