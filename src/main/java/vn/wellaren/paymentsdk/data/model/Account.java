/*
 * A Parcelable with no state. writeToParcel writes nothing, and createFromParcel reads nothing and
 * returns a fresh instance through the int constructor, whose argument is ignored.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable{

  public Account() {
  }

  public Account(int ignored) {
  }

  public static final Creator<Account> CREATOR = new Creator<Account>() {
    @Override
    public Account createFromParcel(Parcel source) {
      return new Account(0);
    }

    @Override
    public Account[] newArray(int size) {
      return new Account[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {

  }
}
