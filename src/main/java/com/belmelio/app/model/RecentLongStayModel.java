/*
 * Holds one recent long-stay search as a row of its own SQLite table, on top of the fields kept by
 * RecentSearchModel. A search is built from a country plus area and city slugs, from a country
 * plus hotel name, or read back from a cursor row. The first two constructors stamp the current
 * time and choose the search type, while the cursor path restores both from the row. getValues
 * turns the object back into the six columns of CREATE_TABLE for an insert or update.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;

public class RecentLongStayModel extends RecentSearchModel {

    public static final String TABLE_NAME = "table_long_stay_recent";
    public static final String CN_COUNTRY_NAME = "cn_country_name";
    public static final String CN_AREA_NAME = "cn_area_name";
    public static final String CN_AREA_SLUG = "cn_area_slug";
    public static final String CN_CITY_SLAG = "cn_city_slag";
    public static final String CN_SEARCH_TYPE = "cn_search_type";
    public static final String CN_SEARCH_TIME = "cn_search_time";
    public static final int SEARCH_TYPE_CITY = 0;
    public static final int SEARCH_TYPE_AREA = 1;
    public static final int SEARCH_TYPE_HOTEL = 2;
    public static final int MAX_RECENT_SEARCH = 5;
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
            + CN_AREA_NAME + " TEXT, "
            + CN_AREA_SLUG + " TEXT, "
            + CN_CITY_SLAG + " TEXT, "
            + CN_COUNTRY_NAME + " TEXT, "
            + CN_SEARCH_TIME + " LONG, "
            + CN_SEARCH_TYPE + " INTEGER);";

    public RecentLongStayModel(String countryName, String areaName, String areaSlug, String citySlag) {
        super(countryName, areaName, areaSlug, citySlag);
        // Equal slugs, ignoring case, mark a whole-city search: area slug "goa" with city slug
        // "GOA" gives SEARCH_TYPE_CITY, while "calangute" with "goa" gives SEARCH_TYPE_AREA.
        // mAreaSlug must be non-null here or equalsIgnoreCase throws a NullPointerException.
        mSearchType = mAreaSlug.equalsIgnoreCase(mCitySlug) ? SEARCH_TYPE_CITY : SEARCH_TYPE_AREA;
        mSearchTime = System.currentTimeMillis();
    }

    public RecentLongStayModel(String countryName, String hotelName) {
        super(countryName, hotelName);
        mSearchType = SEARCH_TYPE_HOTEL;
        mSearchTime = System.currentTimeMillis();
    }

    /**
     * The cursor must sit on a row that has the search type and time columns; getColumnIndex
     * returns -1 for a missing column and the read then fails.
     */
    public RecentLongStayModel(Cursor cursor) {
        super(cursor);
        mSearchType = cursor.getInt(cursor.getColumnIndex(CN_SEARCH_TYPE));
        mSearchTime = cursor.getLong(cursor.getColumnIndex(CN_SEARCH_TIME));
    }


    @Override
    public boolean isHotelSearch() {
        return mSearchType == SEARCH_TYPE_HOTEL;
    }


    @Override
    public void setUpdatedName(String cn) {

    }

    /**
     * Keys match the CREATE_TABLE columns one to one, with the search time in epoch milliseconds,
     * so a row written here can be read back by the cursor constructor.
     */
    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put(CN_COUNTRY_NAME, mCountryName);
        values.put(CN_AREA_NAME, mAreaName);
        values.put(CN_AREA_SLUG, mAreaSlug);
        values.put(CN_CITY_SLAG, mCitySlug);
        values.put(CN_SEARCH_TYPE, mSearchType);
        values.put(CN_SEARCH_TIME, mSearchTime);
        return values;
    }

    @Override
    public String getHotelAreaName() {
        return mAreaName;
    }

    @Override
    public String getHotelAreaSlug() {
        return mAreaSlug;
    }

    @Override
    public String getCitySlug() {
        return mCitySlug;
    }

    @Override
    public String getCountryName() {
        return mCountryName;
    }

    @Override
    public int getAreaType() {
        return 4;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    @Override
    public long getSearchTime() {
        return mSearchTime;
    }

    @Override
    public int getSearchType() {
        return mSearchType;
    }

}
