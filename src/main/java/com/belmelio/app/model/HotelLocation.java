/*
 * Carries a latitude and longitude as strings, a radius and a booking ID. It can be built by Gson,
 * which maps the two coordinate keys, or moved through a Parcel. The parcel layout is latitude,
 * longitude, radius, booking ID. writeToParcel and the Parcel constructor must keep that order.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelLocation implements Parcelable, Serializable {
  
  @SerializedName("latitude")
  public String mLatitude;
  @SerializedName("longitude")
  public String mLongitude;
  
  public int radius;

  public String bookingID;

  /**
   * Leaves the strings null and radius 0, to be filled through the public fields.
   */
  public HotelLocation() {
    // default constructor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(mLatitude);
    parcel.writeString(mLongitude);
    parcel.writeInt(radius);
    parcel.writeString(bookingID);

  }

  /**
   * Reads the values back in the order writeToParcel wrote them.
   */
  public HotelLocation(Parcel in) {
    mLatitude = in.readString();
    mLongitude = in.readString();
    radius = in.readInt();
      bookingID = in.readString();
  }

  //this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
  public static final Parcelable.Creator<HotelLocation> CREATOR
      = new Parcelable.Creator<HotelLocation>() {
    public HotelLocation createFromParcel(Parcel in) {
      return new HotelLocation(in);
    }

    public HotelLocation[] newArray(int size) {
      return new HotelLocation[size];
    }
  };
}
