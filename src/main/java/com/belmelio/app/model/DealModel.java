/*
 * Carries a deal-page response. Gson fills the page content into mDealData and the city list into
 * dealPageCities, and the class returns itself as its own payload through ResponseDataHolder. It
 * also defines a table of deal cities, one row per stored city, each tagged with a deal id and a
 * timestamp. To store a city, a caller sets dealId, dealTimeStamp and dealCity, then calls
 * getValues; DealCity's Cursor constructor reads the row back with the column constants declared
 * here.
 */
package com.belmelio.app.model;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResponseDataHolder;

public class DealModel implements ResponseDataHolder<DealModel> {

    /**
     * Null when the response has no deal_page_data key, since the field has no initializer.
     */
    @SerializedName("deal_page_data")
    public DealData mDealData;
    /**
     * Has no SerializedName, so Gson fills it only from a key spelled like the field; getValues
     * writes it to the timestamp column.
     */
    public long dealTimeStamp;
    public String dealId;
    @SerializedName("deal_page_cities")
    public List<DealCity> dealPageCities;
    /**
     * The single city that getValues writes; it must be set before that call, or the first
     * dealCity access throws NullPointerException.
     */
    public DealCity dealCity;

    /**
     * Column names shared with DealCity's Cursor constructor, so renaming one changes both the
     * write and the read.
     */
    public static final String CN_DEAL_ID = "cn_deal_id";
    public static final String CN_DEAL_TIMESTAMP = "cn_deal_timestamp";
    public static final String CN_DEAL_CITY_IMAGE = "cn_deal_city_image";
    public static final String CN_DEAL_CITY_NAME = "cn_deal_city_name";
    public static final String CN_DEAL_DOMAIN_NAME = "cn_deal_domain_name";
    public static final String CN_DEAL_CITY_SLUG = "cn_deal_city_slug";
    public static final String CN_DEAL_CITY_UNIQUE_SLUG = "cn_deal_city_unique_slug";
    public static final String CN_DEAL_SORT_BY = "cn_deal_sort_by";
    public static final String CN_DEAL_ORDER_BY = "cn_deal_order_by";
    public static final String CN_DEAL_CHECK_IN_DATE = "cn_deal_check_in_date";
    public static final String CN_DEAL_CHECK_OUT_DATE = "cn_deal_check_out_date";
    public static final String CN_DEAL_ROOMS = "cn_deal_rooms";
    public static final String CN_DEAL_GUEST_COUNT = "cn_deal_guest_count";

    public static final String TABLE_NAME = "deal_page_cities";


    /**
     * LONG has no SQLite type of its own, so the timestamp column takes NUMERIC affinity, which
     * still keeps whole-number timestamps as integers. Rooms and guest count are INTEGER; every
     * other column is TEXT.
     */
    public static final String CREATE_TABLE =
            ("create table if not exists " + TABLE_NAME + " ( "
                    + CN_DEAL_ID + " TEXT, "
                    + CN_DEAL_TIMESTAMP + " LONG, "
                    + CN_DEAL_CITY_IMAGE + " TEXT, "
                    + CN_DEAL_CITY_NAME + " TEXT, "
                    + CN_DEAL_DOMAIN_NAME + " TEXT, "
                    + CN_DEAL_CITY_SLUG + " TEXT, "
                    + CN_DEAL_CITY_UNIQUE_SLUG + " TEXT, "
                    + CN_DEAL_SORT_BY + " TEXT, "
                    + CN_DEAL_ORDER_BY + " TEXT, "
                    + CN_DEAL_CHECK_IN_DATE + " TEXT, "
                    + CN_DEAL_CHECK_OUT_DATE + " TEXT, "
                    + CN_DEAL_ROOMS + " INTEGER, "
                    + CN_DEAL_GUEST_COUNT + " INTEGER" + ");"
            );

    /**
     * Flattens dealId, dealTimeStamp and each dealCity field that has a column into one row. The
     * put order differs from the column order, which is harmless because ContentValues is keyed by
     * name.
     */
    public ContentValues getValues(){
        ContentValues values = new ContentValues();
        values.put(CN_DEAL_ID, dealId);
        values.put(CN_DEAL_TIMESTAMP, dealTimeStamp);
        values.put(CN_DEAL_CITY_IMAGE, dealCity.mImage);
        values.put(CN_DEAL_CITY_NAME, dealCity.mCityName);
        values.put(CN_DEAL_DOMAIN_NAME, dealCity.mDomainName);
        values.put(CN_DEAL_CITY_SLUG, dealCity.mCitySlug);
        values.put(CN_DEAL_SORT_BY, dealCity.mSortBy);
        values.put(CN_DEAL_ORDER_BY, dealCity.mOrderBy);
        values.put(CN_DEAL_CHECK_IN_DATE, dealCity.mCheckInDate);
        values.put(CN_DEAL_CHECK_OUT_DATE, dealCity.mCheckOutDate);
        values.put(CN_DEAL_ROOMS, dealCity.mRooms);
        values.put(CN_DEAL_CITY_UNIQUE_SLUG, dealCity.mCityUniqueSlug);
        values.put(CN_DEAL_GUEST_COUNT, dealCity.mGuestCount);
        return values;
    }

    /**
     * Returns the same instance, so the parsed object itself is the payload.
     */
    @Override
    public DealModel retrieveResponseData() {
        return this;
    }

    /**
     * Deal-page content from deal_page_data. Gson runs the default constructor, so mDealCities and
     * mLosData stay empty lists rather than null when their keys are omitted.
     */
    public static class DealData {
        @SerializedName("cities")
        public List<DealCity> mDealCities = new ArrayList<>();
        @SerializedName("app_image")
        public String mImage;
        @SerializedName("desc")
        public String mDetail;
        @SerializedName("terms")
        public String mTerms;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("subtitle")
        public String mSubtitle;
        @SerializedName("promo_code")
        public String mPromoCode;
        @SerializedName("promo_code_title")
        public String mPromoCodeTitle;
        @SerializedName("custom_links")
        public CustomLink mCustomLinks;
        /**
         * A timestamp carried inside the page data, independent of the outer dealTimeStamp that
         * getValues stores.
         */
        @SerializedName("deal_page_timestamp")
        public long dealPageTimestamp;
        @SerializedName("page_type")
        public String pageType;
        @SerializedName("city_list")
        public boolean cityList;
        @SerializedName("los_data")
        public ArrayList<LOSData> mLosData = new ArrayList<>();
        @SerializedName("default_city")
        public String defaultCity;

        @SerializedName("default_country")
        public String defaultCountry;

    }

    /**
     * Wraps the app_custom_link string found under custom_links.
     */
    public static class CustomLink {
        @SerializedName("app_custom_link")
        public String appCustomLink;
    }
}
