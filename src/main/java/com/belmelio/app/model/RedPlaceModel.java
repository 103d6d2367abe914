/*
 * Represents a place search result that Gson reads from JSON and Android passes as a Parcelable,
 * and presents it as a HotelAreaItem. The description serves as both the country name and the area
 * name, and the slug prefers placeId over id. writeToParcel and the Parcel constructor must list
 * the fields in the same order.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.intf.HotelAreaItem;

public class RedPlaceModel implements HotelAreaItem, Parcelable {
    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public String id;

    @SerializedName("place_id")
    public String placeId;

    /**
     * Without SerializedName, Gson fills these from keys named longitude and latitude, and keeps
     * them as strings.
     */
    public String longitude;
    public String latitude;

    @SerializedName("place_type")
    public String mPlaceype;

    @SerializedName("_score")
    public double mScore;

    @SerializedName("city")
    public String mCity;

    @SerializedName("area")
    public String mArea;

    @SerializedName("sub_area")
    public String mSubArea;

    /**
     * Reads in the exact order writeToParcel writes: six strings, the double score, then three
     * more strings. A change on one side must be mirrored on the other.
     */
    public RedPlaceModel(Parcel in) {
        description = in.readString();
        id = in.readString();
        placeId = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        mPlaceype = in.readString();
        mScore = in.readDouble();
        mCity = in.readString();
        mArea = in.readString();
        mSubArea = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(placeId);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(mPlaceype);
        dest.writeDouble(mScore);
        dest.writeString(mCity);
        dest.writeString(mArea);
        dest.writeString(mSubArea);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRedPlaceAreaName(){
        return mArea;
    }

    public String getRedPlaceCityName() {
        return mCity;
    }

    public String getRedPlaceSubAreaName() {
        return mSubArea;
    }

    /**
     * Returns the description, the same text getHotelAreaName returns.
     */
    @Override
    public String getCountryName() {
        return description;
    }

    @Override
    public String getCityName() {
        return null;
    }

    /**
     * Uses placeId when it is not null, otherwise id. For example, placeId "p1" with id "12" gives
     * "p1", and placeId null with id "12" gives "12".
     */
    @Override
    public String getHotelAreaSlug() {
        return (placeId==null?id:placeId);
    }

    @Override
    public String getHotelAreaName() {
        return description;
    }

    @Override
    public int getAreaType() {
        return 7;
    }

    @Override
    public String getSearchEngineType() {
        return "RedPlaces";
    }

    public void setUpdatedName(String newName) {
    }

    /**
     * Always null for this type, as is getCityName.
     */
    public String getSearchAreaSlug() {
        return null;
    }

    public static final Creator<RedPlaceModel> CREATOR
            = new Creator<RedPlaceModel>() {
        public RedPlaceModel createFromParcel(Parcel in) {
            return new RedPlaceModel(in);
        }

        public RedPlaceModel[] newArray(int size) {
            return new RedPlaceModel[size];
        }
    };
}
