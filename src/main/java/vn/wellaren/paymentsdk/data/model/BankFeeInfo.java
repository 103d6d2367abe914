/*
 * Wraps a single InstallmentFeeInfo for Gson and Parcel transport. Parceling writes and reads only
 * that nested object.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankFeeInfo implements Parcelable {

  @SerializedName("InstallmentFeeInfo") @Expose private InstallmentFeeInfo installmentFeeInfo;

  @Override public final int describeContents() {
    return 0;
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records the class name before the content, so a null field round-trips as
    // null.
    dest.writeParcelable(this.installmentFeeInfo, flags);
  }

  public BankFeeInfo(Parcel in) {
    this.installmentFeeInfo = in.readParcelable(InstallmentFeeInfo.class.getClassLoader());
  }

  public static final Creator<BankFeeInfo> CREATOR = new Creator<BankFeeInfo>() {
    @Override public BankFeeInfo createFromParcel(Parcel source) {
      return new BankFeeInfo(source);
    }

    @Override public BankFeeInfo[] newArray(int size) {
      return new BankFeeInfo[size];
    }
  };
}
