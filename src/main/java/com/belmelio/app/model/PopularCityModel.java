/*
 * Represents a city offered as a search area, built by Gson from JSON, from a DealCity, from a
 * SQLite row or from a Parcel. Gson puts the name array into cityDetails, and the name, slug and
 * display-name fields are copied from it only by setCityDetails or setCityDetailsInModalVariables.
 * getValues and the Cursor constructor share the twelve columns of CREATE_TABLE, where the popular
 * flags are kept as the two destination-type integers. writeToParcel and the Parcel constructor
 * must keep the same field order, and equality and hashing depend on the city slug alone.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.intf.HotelAreaItem;

import java.util.List;

import unnamed.DbHelper;

public class PopularCityModel implements HotelAreaItem, Parcelable {
    public static final int DESTINATION_NORMAL = 0;
    public static final int DESTINATION_LONGSTAY = 1;
    public static final String CN_CITY_UNIQUE_SLUG = "cn_city_unique_slug";
    public static final String CN_TIMESTAMP = "cn_timestamp";
    public static final String CN_TIMESTAMP_LS = "cn_timestamp_ls";
    public static final String CN_IS_POPULAR = "cn_is_popular";
    public static final String CN_IS_LONGSTAY_POPULAR = "cn_is_longstay_popular";
    /**
     * Returned through getAreaType. It is stored neither in the table nor in the parcel, so a
     * rebuilt model starts at 0.
     */
    private int areaType = 0;
    @SerializedName("app_image")
    private String mCityImage;
    @SerializedName("country_name")
    private String mCountryName;
    /**
     * The JSON name arrives as a list: index 0 is the city name, 1 the slug and 2 the display
     * name, as setCityDetailsInModalVariables reads it.
     */
    @SerializedName("name")
    private List<String> cityDetails;
    private String mCityName;
    private String mCitySlug;
    private String mCityUniqueSlug;
    private String mCityDisplayName;
    private String mTime;
    private String longStayTime;
    @SerializedName("popular_destination")
    private boolean mPopularDestination;
    @SerializedName("longstay_destination")
    private boolean mKoolKostDestination;

    /**
     * These two ints are what the table keeps in CN_IS_POPULAR and CN_IS_LONGSTAY_POPULAR; the
     * boolean flags above are not stored there.
     */
    private int mPopularDestinationType = 0;
    private int mLongStayPopularDestinationType = 0;

    public static final String TABLE_NAME = "table_popular_area";
    private static final String CN_CITY_NAME = "cn_city_name";
    private static final String CN_CITY_DISPLAY_NAME = "cn_city_display_name";
    public static final String CN_CITY_SLAG = "cn_city_slag";

    private static final String CN_CITY_IMAGE = "cn_city_image";
    private static final String CN_COUNTRY_NAME = "cn_country_name";
    private static final String CN_AVG_PRICE = "cn_avg_price";
    private static final String CN_CURRENCY_SYMBOL = "cn_currency_symbo";

    @SerializedName("converted_avg_price")
    public String mConvertedAvgPrice;
    @SerializedName("converted_currency_symbol")
    public String mConvertedCurrencySymbol;

    /**
     * CN_TIMESTAMP and CN_TIMESTAMP_LS are declared DATETIME but are written and read as strings
     * from mTime and longStayTime.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ( "
            + CN_CITY_NAME + " TEXT, "
            + CN_CITY_DISPLAY_NAME + " TEXT, "
            + CN_CITY_SLAG + " TEXT, "
            + CN_CITY_UNIQUE_SLUG + " TEXT, "
            + CN_CITY_IMAGE + " TEXT, "
            + CN_COUNTRY_NAME + " TEXT, "
            + CN_AVG_PRICE + " TEXT, "
            + CN_IS_POPULAR + " INTEGER, "
            + CN_IS_LONGSTAY_POPULAR + " INTEGER, "
            + CN_TIMESTAMP + " DATETIME, "
            + CN_TIMESTAMP_LS + " DATETIME, "
            + CN_CURRENCY_SYMBOL + " TEXT);";

    public static final Parcelable.Creator<PopularCityModel> CREATOR = new Parcelable.Creator<PopularCityModel>() {
        @Override
        public PopularCityModel createFromParcel(Parcel in) {
            return new PopularCityModel(in);
        }

        @Override
        public PopularCityModel[] newArray(int size) {
            return new PopularCityModel[size];
        }
    };

    /**
     * A city taken from a DealCity is marked long-stay in both type fields, and its display name
     * starts equal to its city name.
     */
    public PopularCityModel(DealCity city) {
        mCityName = city.mCityName;
        mCityDisplayName = mCityName;
        mCitySlug = city.mCitySlug;
        mCityUniqueSlug = city.mCityUniqueSlug;
        mCountryName = city.mCountry;
        mPopularDestinationType = DESTINATION_LONGSTAY;
        mLongStayPopularDestinationType = DESTINATION_LONGSTAY;
    }

    /**
     * Reads every column of CREATE_TABLE by name, so the cursor must sit on a row of TABLE_NAME.
     * cityDetails and the two boolean flags are not restored, so isPopularDestination and
     * isKoolKostDestination return false for a model built this way.
     */
    public PopularCityModel(Cursor cursor) {
        mCityName = cursor.getString(cursor.getColumnIndex(CN_CITY_NAME));
        mCityDisplayName = cursor.getString(cursor.getColumnIndex(CN_CITY_DISPLAY_NAME));
        mCitySlug = cursor.getString(cursor.getColumnIndex(CN_CITY_SLAG));
        mCityUniqueSlug = cursor.getString(cursor.getColumnIndex(CN_CITY_UNIQUE_SLUG));
        mCityImage = cursor.getString(cursor.getColumnIndex(CN_CITY_IMAGE));
        mCountryName = cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
        mConvertedAvgPrice = cursor.getString(cursor.getColumnIndex(CN_AVG_PRICE));
        mPopularDestinationType = cursor.getInt(cursor.getColumnIndex(CN_IS_POPULAR));
        mLongStayPopularDestinationType = cursor.getInt(cursor.getColumnIndex(CN_IS_LONGSTAY_POPULAR));
        mTime = cursor.getString(cursor.getColumnIndex(CN_TIMESTAMP));
        longStayTime = cursor.getString(cursor.getColumnIndex(CN_TIMESTAMP_LS));
        mConvertedCurrencySymbol = cursor.getString(cursor.getColumnIndex(CN_CURRENCY_SYMBOL));
    }

    /**
     * Gson uses this no-argument constructor, so parsed models start with both types at
     * DESTINATION_NORMAL. The parsed boolean flags do not change these types unless their setters
     * are called.
     */
    public PopularCityModel() {
        mPopularDestinationType = DESTINATION_NORMAL;
        mLongStayPopularDestinationType = DESTINATION_NORMAL;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding a field means changing
     * both methods at the same position.
     */
    public PopularCityModel(Parcel in) {
        mPopularDestinationType = in.readInt();
        mLongStayPopularDestinationType = in.readInt();
        cityDetails = in.createStringArrayList();
        mCityName = in.readString();
        mTime = in.readString();
        longStayTime = in.readString();
        mCityDisplayName = in.readString();
        mCitySlug = in.readString();
        mCityImage = in.readString();
        mCountryName = in.readString();
        mPopularDestination = in.readByte() != 0;
        mKoolKostDestination = in.readByte() != 0;
        mConvertedAvgPrice = in.readString();
        mConvertedCurrencySymbol = in.readString();
        mCityUniqueSlug = in.readString();
    }


    public void setUpdatedName(String nearLocationName) {

    }

    @Override
    public String getCityName() {
        return mCityName;
    }

    /**
     * Falls back to the city name when the display name is null or empty.
     */
    public String getDisplayName() {

        if (TextUtils.isEmpty(mCityDisplayName)) {
            return mCityName;
        } else {
            return mCityDisplayName;
        }
    }

    @Override
    public int getAreaType() {
        return areaType;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    public String getSearchAreaSlug() {
        return null;
    }

    @Override
    public String getHotelAreaName() {
        return mCityName;
    }

    @Override
    public String getHotelAreaSlug() {
        return mCitySlug;
    }

    @Override
    public String getCountryName() {
        return mCountryName;
    }

    /**
     * Two models are equal when their slugs match, including when both slugs are null; names,
     * images and types are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (object instanceof PopularCityModel) {

            PopularCityModel popularCityModel = (PopularCityModel) object;

            if (popularCityModel.getHotelAreaSlug() == null && mCitySlug == null) {
                return true;
            }

            if (TextUtils.equals(popularCityModel.getHotelAreaSlug(), mCitySlug)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Uses only the slug, in step with equals: the result is 31 * 17 + the slug's hash, or 0 for a
     * null slug.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mCitySlug == null ? 0 : mCitySlug.hashCode());
        return result;
    }

    /**
     * Writes the same twelve columns that the Cursor constructor reads; cityDetails and areaType
     * are left out.
     */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put(CN_CITY_NAME, mCityName);
        values.put(CN_CITY_DISPLAY_NAME, mCityDisplayName);
        values.put(CN_CITY_SLAG, mCitySlug);
        values.put(CN_CITY_UNIQUE_SLUG, mCityUniqueSlug);
        values.put(CN_CITY_IMAGE, mCityImage);
        values.put(CN_COUNTRY_NAME, mCountryName);
        values.put(CN_AVG_PRICE, mConvertedAvgPrice);
        values.put(CN_TIMESTAMP, mTime);
        values.put(CN_IS_POPULAR, mPopularDestinationType);
        values.put(CN_IS_LONGSTAY_POPULAR, mLongStayPopularDestinationType);
        values.put(CN_TIMESTAMP_LS, longStayTime);
        values.put(CN_CURRENCY_SYMBOL, mConvertedCurrencySymbol);
        return values;
    }

    /**
     * A null context returns false without touching the database. Otherwise the lookup goes
     * through the DbHelper instance by city name.
     */
    public boolean hasAreaCategory(Context context) {
        if (context == null) {
            return false;
        }

        DbHelper dbHelper = DbHelper.getInstance(context);
        return dbHelper.hasHotelAreaCategory(mCityName);
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setCityDisplayName(String cityDisplayName) {
        mCityDisplayName = cityDisplayName;
    }

    public String getCityUniqueSlug() {
        return mCityUniqueSlug;
    }

    public void setCityUniqueSlug(String cityUniqueSlug) {
        mCityUniqueSlug = cityUniqueSlug;
    }

    public void setCitySlug(String citySlug) {
        mCitySlug = citySlug;
    }

    public void setmCountryName(String countryName) {
        mCountryName = countryName;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getLongStayTimeStamp() {
        return longStayTime;
    }

    public void setLongStayTimeStamp(String longStayTime) {
        this.longStayTime = longStayTime;
    }

    public String getImageUrl() {
        return mCityImage;
    }

    public void setmCityImage(String imageUrl) {
        mCityImage = imageUrl;
    }

    /**
     * Setting the list also copies its entries into the name, slug and display-name fields.
     */
    public void setCityDetails(List<String> cityDetails) {
        this.cityDetails = cityDetails;
        setCityDetailsInModalVariables();
    }

    public void setConvertedAvgPrice(String convertedAvgPrice) {
        mConvertedAvgPrice = convertedAvgPrice;
    }

    public void setConvertedCurrencySymbol(String convertedCurrencySymbol) {
        mConvertedCurrencySymbol = convertedCurrencySymbol;
    }

    public String getTimeStamp() {
        return mTime;
    }

    public void setTimeStamp(String time) {
        mTime = time;
    }

    /**
     * Copies as many entries as exist: ["Bandung", "bandung-city"] sets the name and slug and
     * leaves the display name unchanged. A null or empty list changes nothing.
     */
    public void setCityDetailsInModalVariables() {
        if (cityDetails != null && cityDetails.size() > 0) {
            mCityName = cityDetails.get(0);
            if (cityDetails.size() > 1)
                mCitySlug = cityDetails.get(1);
            if (cityDetails.size() > 2)
                mCityDisplayName = cityDetails.get(2);
        }
    }

    public boolean isPopularDestination() {
        return mPopularDestination;
    }

    public void setmPopularDestination(boolean mPopularDestination) {
        if (mPopularDestination)
            mPopularDestinationType = DESTINATION_NORMAL;
        else
            mPopularDestinationType = DESTINATION_LONGSTAY;
        this.mPopularDestination = mPopularDestination;
    }

    public boolean isKoolKostDestination() {
        return mKoolKostDestination;
    }

    /**
     * true sets the long-stay type to DESTINATION_LONGSTAY and false sets it to
     * DESTINATION_NORMAL, keeping the stored integer in step with the flag.
     */
    public void setKoolKostDestination(boolean mKoolKostDestination) {
        if (mKoolKostDestination)
            mLongStayPopularDestinationType = DESTINATION_LONGSTAY;
        else
            mLongStayPopularDestinationType = DESTINATION_NORMAL;
        this.mKoolKostDestination = mKoolKostDestination;
    }

    public int getmPopularDestinationType() {
        return mPopularDestinationType;
    }

    public int getmLongStayPopularDestinationType() {
        return mLongStayPopularDestinationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the layout the Parcel constructor reads. Booleans go out as single
     * bytes, 1 for true, and are read back as non-zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPopularDestinationType);
        dest.writeInt(mLongStayPopularDestinationType);
        dest.writeStringList(cityDetails);
        dest.writeString(mCityName);
        dest.writeString(mTime);
        dest.writeString(longStayTime);
        dest.writeString(mCityDisplayName);
        dest.writeString(mCitySlug);
        dest.writeString(mCityImage);
        dest.writeString(mCountryName);
        dest.writeByte((byte) (mPopularDestination ? 1 : 0));
        dest.writeByte((byte) (mKoolKostDestination ? 1 : 0));
        dest.writeString(mConvertedAvgPrice);
        dest.writeString(mConvertedCurrencySymbol);
        dest.writeString(mCityUniqueSlug);
    }
}
