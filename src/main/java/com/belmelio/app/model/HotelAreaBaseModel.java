/*
 * Gson target for the city catalogue: each city has names, categories, image, counts, prices and
 * flags, each category has a name list and sub-categories, and cut-off times sit beside the city
 * list.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelAreaBaseModel {

    @SerializedName("cities")
    public List<AreaBaseCity> mCities = new ArrayList<>();

    @SerializedName("cut_off_times")
    public CutOffTimeModel mCutOffTimes;

    public class AreaBaseCity {

        @SerializedName("name")
        public List<String> mName = new ArrayList<>();

        @SerializedName("categories")
        public List<AreaBaseCategory> mCategories = new ArrayList<>();

        @SerializedName("generic_app_image")
        public String mImage;

        @SerializedName("hotels_text")
        public String mHotelCount;

        @SerializedName("country_name")
        public String mCountryName;

        @SerializedName("default_cut_off_time")
        public float mDefaultCutOffTime;

        @SerializedName("city_cut_off_time")
        public float mCityCutOffTime;

        @SerializedName("converted_currency_symbol")
        public String mConvertedCurrencySymbol;

        @SerializedName("converted_avg_price")
        public String mConvertedAvgPrice;

        @SerializedName("popular_destination")
        public boolean mIsPopularLocation;

        @SerializedName("longstay_destination")
        public boolean isLongStayDestination;
    }

    public class AreaBaseCategory {

        @SerializedName("name")
        public List<String> mName = new ArrayList<>();

        /**
         * A list of string lists, one inner list per JSON array inside "sub_category".
         */
        @SerializedName("sub_category")
        public List<List<String>> mSubCategory = new ArrayList<>();
    }
}
