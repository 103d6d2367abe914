/*
 * Describes one deal-page city, filled either by Gson from a JSON city entry or from a row of the
 * DealModel table through the Cursor constructor. The column names come from DealModel, whose
 * getValues writes the same fields that this constructor reads back. A stored city therefore
 * returns with the same values, except mGenericAppImage and mCountry. No column holds those two,
 * so they stay null after a cursor read.
 */
package com.belmelio.app.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

public class DealCity {

    @SerializedName("app_image")
    public String mImage;
    @SerializedName("generic_app_image")
    public String mGenericAppImage;
    @SerializedName("name")
    public String mCityName;
    @SerializedName("domain_name")
    public String mDomainName;
    @SerializedName("slug")
    public String mCitySlug;
    @SerializedName("sort_by")
    public String mSortBy;
    @SerializedName("order_by")
    public String mOrderBy;
    @SerializedName("country")
    public String mCountry;
    /**
     * Dates are kept as strings in whatever format the JSON sends; nothing here parses or checks
     * them.
     */
    @SerializedName("check_in_date")
    public String mCheckInDate;
    @SerializedName("check_out_date")
    public String mCheckOutDate;
    /**
     * Rooms and guest count are the only int fields, matching the two INTEGER columns in
     * DealModel.CREATE_TABLE.
     */
    @SerializedName("rooms")
    public int mRooms;
    @SerializedName("guest_count")
    public int mGuestCount;
    @SerializedName("unique_slug")
    public String mCityUniqueSlug;

    /**
     * The cursor must sit on a row of DealModel.TABLE_NAME that includes every column read here.
     * getColumnIndex yields -1 for an unknown name, so a missing column is not reported by name.
     */
    public DealCity(Cursor cursor) {
        mImage = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CITY_IMAGE));
        mCityName = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CITY_NAME));
        mDomainName = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_DOMAIN_NAME));
        mCitySlug = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CITY_SLUG));
        mSortBy = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_SORT_BY));
        mOrderBy = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_ORDER_BY));
        mCheckInDate = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CHECK_IN_DATE));
        mCheckOutDate = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CHECK_OUT_DATE));
        mRooms = cursor.getInt(cursor.getColumnIndex(DealModel.CN_DEAL_ROOMS));
        mGuestCount = cursor.getInt(cursor.getColumnIndex(DealModel.CN_DEAL_GUEST_COUNT));
        mCityUniqueSlug = cursor.getString(cursor.getColumnIndex(DealModel.CN_DEAL_CITY_UNIQUE_SLUG));
    }
}
