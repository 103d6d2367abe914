/*
 * Gson fills the annotated fields from one prediction object, and the class then answers
 * HotelAreaItem queries from them so a place suggestion can sit in the same lists as stored areas.
 * Parcelable support lets it cross component boundaries, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.intf.HotelAreaItem;

/**
 * A place suggestion listed with BelmeLio areas through HotelAreaItem, tagged with the search
 * engine type "GoogleAPI".
 */
public class GooglePrediction implements HotelAreaItem, Parcelable {

    public static final Creator<GooglePrediction> CREATOR = new Creator<GooglePrediction>() {
        public GooglePrediction createFromParcel(Parcel source) {
            return new GooglePrediction(source);
        }

        public GooglePrediction[] newArray(int size) {
            return new GooglePrediction[size];
        }
    };
    public String latitude;
    public String longitude;

    @SerializedName("_score")
    public double mScore;

    @SerializedName("id")
    public String id;

    @SerializedName("place_id")
    public String placeId;

    @SerializedName("description")
    public String description;

    @SerializedName("place_type")
    public String mPlaceype;

    /**
     * Reads in the write order: description, id, placeId, longitude, latitude, place type, score;
     * swapping two reads would silently shift values between fields.
     */
    public GooglePrediction(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.placeId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.mPlaceype = in.readString();
        this.mScore = in.readDouble();
    }

    @Override
    public String getCountryName() {
        return description;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getHotelAreaSlug() {
        // Falls back to id only when placeId is null, e.g. placeId null and id "abc" gives "abc";
        // an empty placeId is still returned as is.
        return placeId == null ? id : placeId;
    }

    @Override
    public String getHotelAreaName() {
        return description;
    }

    @Override
    public int getAreaType() {
        // Fixed type code, distinct from the 1 and 2 returned by HotelAreaCategory and
        // HotelAreaSubCategory.
        return 6;
    }

    @Override
    public String getSearchEngineType() {
        return "GoogleAPI";
    }

    public String getSearchAreaSlug() {
        return null;
    }

    public void setUpdatedName(String name) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.placeId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.mPlaceype);
        dest.writeDouble(this.mScore);
    }
}
