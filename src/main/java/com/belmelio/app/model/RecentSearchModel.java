/*
 * Represents one recent search as a row of a local SQLite table and as a Parcelable, and exposes
 * it as a HotelAreaItem. Instances come from a constructor for a city or area search, for a hotel
 * search, for server data, for a Cursor row or for a Parcel. getValues turns an instance back into
 * ContentValues for the table. The column constants, CREATE_TABLE, the Cursor constructor and
 * getValues must stay in step, and writeToParcel must write fields in the order the Parcel
 * constructor reads them.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.belmelio.app.intf.HotelAreaItem;

public class RecentSearchModel implements HotelAreaItem,Parcelable {
    public static final String TABLE_NAME = "table_recent_search";
    public static final String CN_COUNTRY_NAME = "cn_country_name";
    public static final String CN_AREA_NAME = "cn_area_name";
    public static final String CN_AREA_SLUG = "cn_area_slug";
    public static final String CN_CITY_SLAG = "cn_city_slag";
    public static final String CN_SEARCH_TYPE = "cn_search_type";
    public static final String CN_SEARCH_TIME = "cn_search_time";
    public static final String CN_SEARCH_AREA_SLUG = "cn_search_area_slug";
    /**
     * Schema for the recent-search table. Every column named here is written by getValues and read
     * by the Cursor constructor, so adding a column means changing all three.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "+
            CN_AREA_NAME + " TEXT, " +
            CN_AREA_SLUG + " TEXT, " +
            CN_CITY_SLAG + " TEXT, " +
            CN_COUNTRY_NAME + " TEXT, "+
            CN_SEARCH_TIME + " LONG, "+
            CN_SEARCH_TYPE + " INTEGER, "+
            CN_SEARCH_AREA_SLUG + " TEXT);";

    public static final int MAX_RECENT_SEARCH = 5;

    public static final int SEARCH_TYPE_CITY = 0;
    public static final int SEARCH_TYPE_AREA = 1;
    public static final int SEARCH_TYPE_HOTEL = 2;

    /**
     * These defaults stay for any field a constructor doesn't set: empty strings and type 1
     * (SEARCH_TYPE_AREA). For example, the hotel constructor leaves the country, city slug and
     * search area slug empty.
     */
    protected String mAreaName = "";
    protected String mAreaSlug = "";
    protected String mCitySlug = "";
    protected String mCountryName = "";
    protected int mSearchType = 1;
    protected String mSearchAreaSlug="";
    protected long mSearchTime;

    /**
     * Stamps the search with the current clock time.
     */
    public RecentSearchModel(String countryName, String searchName, String searchSlug, String searchCity) {
        mCountryName = countryName;
        mAreaName = searchName;
        mAreaSlug = searchSlug;
        mCitySlug = searchCity;
        // The search counts as a city search when the slug equals the city, ignoring case. Slug
        // "paris" with city "Paris" gives SEARCH_TYPE_CITY, slug "louvre" with city "Paris" gives
        // SEARCH_TYPE_AREA, and a null slug also gives SEARCH_TYPE_AREA.
        if(searchSlug!=null){
            mSearchType = searchSlug.equalsIgnoreCase(searchCity)?SEARCH_TYPE_CITY:SEARCH_TYPE_AREA;
        }else{
            mSearchType = SEARCH_TYPE_AREA;
        }
        mSearchTime = System.currentTimeMillis();
    }

    /**
     * Hotel search: only the name, the slug and the clock time are stored, and the type is fixed
     * to SEARCH_TYPE_HOTEL.
     */
    public RecentSearchModel(String name, String slug) {
        mAreaName = name;
        mAreaSlug = slug;
        mSearchType = SEARCH_TYPE_HOTEL;
        mSearchTime = System.currentTimeMillis();
    }

    /**
     * Maps the text search type case-insensitively. "city" gives SEARCH_TYPE_CITY, and "area" or
     * "sub_area" give SEARCH_TYPE_AREA. Null or any other text keeps the default 1, which is also
     * SEARCH_TYPE_AREA. The search time comes from the int argument rather than the clock.
     */
    public RecentSearchModel(String countryName, String areaName, String areaSlug, String cityName, String searchType, int searchTime, String searchSlug) {
        mCountryName = countryName;
        mAreaName = areaName;
        mAreaSlug = areaSlug;
        mCitySlug = cityName;
        // A null searchSlug keeps the empty default, so an instance built by this constructor
        // never holds a null search area slug.
        if(searchSlug!=null){
            mSearchAreaSlug = searchSlug;
        }
        if(searchType!=null && searchType.equalsIgnoreCase("city")){
            mSearchType = SEARCH_TYPE_CITY;
        }else if(searchType!=null && searchType.equalsIgnoreCase("area") || searchType!=null && searchType.equalsIgnoreCase("sub_area")){
            mSearchType = SEARCH_TYPE_AREA;
        }
        mSearchTime = searchTime;
    }

    /**
     * Reads one row by column name, so the column order of the query does not matter. The cursor
     * must already be positioned on a row.
     */
    public RecentSearchModel(Cursor cursor) {
        mCountryName =  cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
        mAreaName =  cursor.getString(cursor.getColumnIndex(CN_AREA_NAME));
        mAreaSlug =  cursor.getString(cursor.getColumnIndex(CN_AREA_SLUG));
        mCitySlug =  cursor.getString(cursor.getColumnIndex(CN_CITY_SLAG));
        mSearchType = cursor.getInt(cursor.getColumnIndex(CN_SEARCH_TYPE));
        mSearchTime = cursor.getLong(cursor.getColumnIndex(CN_SEARCH_TIME));
        // If reading the search-area-slug column throws, the exception is swallowed and the field
        // keeps its empty default, while every other column has already been read.
        try {
            mSearchAreaSlug = cursor.getString(cursor.getColumnIndex(CN_SEARCH_AREA_SLUG));
        }catch (Exception e){
        }
    }

    /**
     * Builds the row to store, keyed by the same column constants the Cursor constructor reads
     * back.
     */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put(CN_COUNTRY_NAME,mCountryName);
        values.put(CN_AREA_NAME,mAreaName);
        values.put(CN_AREA_SLUG,mAreaSlug);
        values.put(CN_CITY_SLAG,mCitySlug);
        values.put(CN_SEARCH_TYPE,mSearchType);
        values.put(CN_SEARCH_TIME,mSearchTime);
        values.put(CN_SEARCH_AREA_SLUG,mSearchAreaSlug);
        return values;
    }

    @Override
    public String getCountryName(){
        return mCountryName;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getHotelAreaSlug() {
        return mAreaSlug;
    }

    @Override
    public String getHotelAreaName() {
        return mAreaName;
    }

    @Override
    public int getAreaType() {
        return 4;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    public void setUpdatedName(String newName) {

    }

    public int getSearchType() {
        return mSearchType;
    }

    public long getSearchTime(){
        return mSearchTime;
    }

    /**
     * True only for instances built by the two-argument hotel constructor, or restored with type 2
     * from a row or a Parcel.
     */
    public boolean isHotelSearch() {
        return mSearchType == SEARCH_TYPE_HOTEL;
    }

    public String getCitySlug() {
        return mCitySlug;
    }

    public String getSearchAreaSlug(){
        return mSearchAreaSlug;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, the long time,
     * the int type, then the search area slug. Reordering either side mixes up the values.
     */
    public RecentSearchModel(Parcel in){
        mAreaName = in.readString();
        mAreaSlug = in.readString();
        mCitySlug = in.readString();
        mCountryName = in.readString();
        mSearchTime = in.readLong();
        mSearchType = in.readInt();
        mSearchAreaSlug = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAreaName);
        dest.writeString(mAreaSlug);
        dest.writeString(mCitySlug);
        dest.writeString(mCountryName);
        dest.writeLong(mSearchTime);
        dest.writeInt(mSearchType);
        dest.writeString(mSearchAreaSlug);
    }
    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor, and create
     * typed arrays.
     */
    public static final Creator<RecentSearchModel> CREATOR
            = new Creator<RecentSearchModel>() {
        public RecentSearchModel createFromParcel(Parcel in) {
            return new RecentSearchModel(in);
        }

        public RecentSearchModel[] newArray(int size) {
            return new RecentSearchModel[size];
        }
    };
}
