/*
 * Represents a nearby-search entry that carries only an area name; it is offered as a
 * HotelAreaItem and passed between Android components as a Parcelable. The name is the single
 * value written to and read back from the Parcel. Slug, city and country are reported as null.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belmelio.app.intf.HotelAreaItem;

public class NearBySearchModel implements HotelAreaItem, Parcelable {
    private String mAreaName;
    public NearBySearchModel(String areaName) {
        this.mAreaName = areaName;
    }


    /**
     * Reads the one string that writeToParcel writes; any added field must be read in the same
     * order it is written.
     */
    public NearBySearchModel(Parcel in) {
        mAreaName = in.readString();
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<NearBySearchModel> CREATOR = new Creator<NearBySearchModel>() {
        @Override
        public NearBySearchModel createFromParcel(Parcel in) {
            return new NearBySearchModel(in);
        }

        @Override
        public NearBySearchModel[] newArray(int size) {
            return new NearBySearchModel[size];
        }
    };

    @Override
    public String getHotelAreaName() {
        return mAreaName;
    }

    @Override
    public String getHotelAreaSlug() {
        return null;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getCountryName() {
        return null;
    }

    /**
     * Always reports area type 5 and search engine "BelmeLio", whatever the name.
     */
    @Override
    public int getAreaType() {
        return 5;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    public void setUpdatedName(String updatedName) {

    }

    public String getSearchAreaSlug() {
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAreaName);
    }
}
