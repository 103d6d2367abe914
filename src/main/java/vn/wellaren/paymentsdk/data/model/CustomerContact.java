/*
 * Customer phone and email, built from a ContactBuilder and carried through Gson and Parcel, with
 * a masked form of the email.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.util.Ln;

public class CustomerContact implements Parcelable {

  @SerializedName("Phone") @Expose private final String phone;
  @SerializedName("Email") @Expose private final String email;

  public CustomerContact(ContactBuilder builder) {
    this.email = builder.email;
    this.phone = builder.phone;
  }

  public final String getPhone() {
    return phone;
  }

  @Override public final int describeContents() {
    return 0;
  }

  public final String getEmail() {
    return email;
  }

  public final String getMaskedEmail() {
    String maskedEmail = "";
    if (!TextUtils.isEmpty(email)) {
      try {
        final String[] splitEmail = email.trim().split("@");
        maskedEmail = splitEmail[0].substring(0, 3) + "***@" + splitEmail[1];
      } catch (Exception e) {
        Ln.w(e);
      }
    }
    return maskedEmail;
  }

  /**
   * Writes email before phone, the reverse of the declaration order. The Parcel constructor reads
   * in this same order.
   */
  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.email);
    dest.writeString(this.phone);
  }

  public CustomerContact(Parcel in) {
    this.email = in.readString();
    this.phone = in.readString();
  }

  public static final Creator<CustomerContact> CREATOR = new Creator<CustomerContact>() {
    @Override public CustomerContact createFromParcel(Parcel source) {
      return new CustomerContact(source);
    }

    @Override public CustomerContact[] newArray(int size) {
      return new CustomerContact[size];
    }
  };

  public static final class ContactBuilder {

    public String email;
    public String phone;
  }
}
