/*
 * Models one area category of a city and moves it between three forms: a SQLite row (CREATE_TABLE,
 * getValues, the Cursor constructor), a Parcel (writeToParcel and the Parcel constructor) and the
 * HotelAreaItem view, where the category name and slug act as the area name and slug. Only the
 * Parcel form carries the sub-category list; the table has no column for it, so a row read back
 * starts with an empty list until addSubCategories is called.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belmelio.app.intf.HotelAreaItem;

import java.util.ArrayList;
import java.util.List;


public class HotelAreaCategory implements HotelAreaItem, Parcelable {

    public static final String TABLE_NAME = "table_hotel_area_category";

    public static final String CN_CITY_NAME = "cn_city_name";
    public static final String CN_CITY_SLUG = "cn_city_slug";
    public static final String CN_CITY_CATEGORY = "cn_city_category";
    public static final String CN_CITY_CATEGORY_SLUG = "cn_city_category_slug";
    private static final String CN_COUNTRY_NAME = "cn_country_name";
    private static final String CN_POPULAR = "cn_popular";

    /**
     * Compared against the stored popularity number; getValues puts a Boolean, which SQLite stores
     * as 1 for true and 0 for false.
     */
    private static final int IS_POPULAR = 1;

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME +
            " ( " +
            CN_CITY_NAME + " TEXT, " +
            CN_CITY_SLUG + " TEXT, " +
            CN_CITY_CATEGORY + " TEXT, " +
            CN_CITY_CATEGORY_SLUG + " TEXT, " +
            CN_COUNTRY_NAME + " TEXT, " +
            CN_POPULAR + " NUMERIC);";

    public static final Creator<HotelAreaCategory> CREATOR = new Creator<HotelAreaCategory>() {
        public HotelAreaCategory createFromParcel(Parcel source) {
            return new HotelAreaCategory(source);
        }

        public HotelAreaCategory[] newArray(int size) {
            return new HotelAreaCategory[size];
        }
    };

    private String mCityName;
    private String mCitySlug;
    private String mCategoryName;
    private String mCategorySlag;
    private String mCountryName;
    private boolean mIsPopular;

    /**
     * Never written to the table; filled by addSubCategories or from a parcel.
     */
    private List<HotelAreaSubCategory> mSubCategories;

    public HotelAreaCategory(String countryName, String cityName, String citySlug,
                             String categoryName, String categorySlag,
                             boolean isPopular) {

        this.mCountryName = countryName;
        this.mSubCategories = new ArrayList<>();
        this.mCityName = cityName;
        this.mCitySlug = citySlug;
        this.mCategoryName = categoryName;
        this.mCategorySlag = categorySlag;
        this.mIsPopular = isPopular;
    }

    /**
     * The cursor must sit on a row holding all six columns; getColumnIndex gives -1 for a missing
     * one.
     */
    public HotelAreaCategory(Cursor cursor) {

        mSubCategories = new ArrayList<>();

        mCityName = cursor.getString(cursor.getColumnIndex(CN_CITY_NAME));
        mCitySlug = cursor.getString(cursor.getColumnIndex(CN_CITY_SLUG));
        mCategoryName = cursor.getString(cursor.getColumnIndex(CN_CITY_CATEGORY));
        mCategorySlag = cursor.getString(cursor.getColumnIndex(CN_CITY_CATEGORY_SLUG));
        mCountryName = cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
        // Only a stored 1 counts as popular, e.g. 1 gives true while 0 or 2 give false.
        mIsPopular = cursor.getInt(cursor.getColumnIndex(CN_POPULAR)) == IS_POPULAR;
    }

    public HotelAreaCategory(Parcel in) {

        this.mCityName = in.readString();
        this.mCitySlug = in.readString();
        this.mCategoryName = in.readString();
        this.mCategorySlag = in.readString();
        this.mCountryName = in.readString();
        this.mIsPopular = in.readByte() != 0;
        // Must stay the last read, matching writeTypedList as the last write; the list comes back
        // as a new ArrayList, and a null list written comes back null.
        this.mSubCategories = in.createTypedArrayList(HotelAreaSubCategory.CREATOR);
    }

    public List<HotelAreaSubCategory> getSubCategory() {
        return mSubCategories;
    }

    /**
     * Replaces the list rather than appending, and keeps the caller's list object, so later
     * changes to that list show here.
     */
    public void addSubCategories(List<HotelAreaSubCategory> subCategories) {
        this.mSubCategories = subCategories;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCitySlug() {
        return mCitySlug;
    }

    public String getCountryName() {
        return mCountryName;
    }

    @Override
    public String getHotelAreaName() {
        return mCategoryName;
    }

    @Override
    public String getHotelAreaSlug() {
        return mCategorySlag;
    }

    /**
     * Type code 1, against 2 for sub-categories and 6 for Google predictions.
     */
    @Override
    public int getAreaType() {
        return 1;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    public String getSearchAreaSlug() {
        return null;
    }

    /**
     * Equal when city slug and category slug match ignoring case, e.g. "Bali"/"Ubud" equals
     * "bali"/"UBUD"; names, country and popularity are ignored. This object's two slugs must be
     * non-null.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HotelAreaCategory)) {
            return false;
        }

        HotelAreaCategory areaCategory = (HotelAreaCategory) obj;

        return mCitySlug.equalsIgnoreCase(areaCategory.getCitySlug())
                && mCategorySlag.equalsIgnoreCase(areaCategory.getHotelAreaSlug());
    }

    /**
     * A null or empty name leaves the category name unchanged. Otherwise the StringBuilder
     * joins the current name, ", " and the new one.
     */
    public void setUpdatedName(String name) {
        if (!TextUtils.isEmpty(name)) {
            // E.g. "Ubud" with "Bali" becomes "Ubud, Bali"; a null current name gives "null,
            // Bali".
            mCategoryName = new StringBuilder().append(mCategoryName).append(", ").append(name).toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keys match the CREATE_TABLE columns; sub-categories are left out.
     */
    public ContentValues getValues() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(CN_CITY_NAME, mCityName);
        contentValues.put(CN_CITY_SLUG, mCitySlug);
        contentValues.put(CN_CITY_CATEGORY, mCategoryName);
        contentValues.put(CN_CITY_CATEGORY_SLUG, mCategorySlag);
        contentValues.put(CN_COUNTRY_NAME, mCountryName);
        contentValues.put(CN_POPULAR, mIsPopular);
        return contentValues;
    }

    public boolean isPopular() {
        return mIsPopular;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCityName);
        dest.writeString(this.mCitySlug);
        dest.writeString(this.mCategoryName);
        dest.writeString(this.mCategorySlag);
        dest.writeString(this.mCountryName);
        // One byte for the flag; the Parcel constructor treats any non-zero byte as true.
        dest.writeByte(this.mIsPopular ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mSubCategories);
    }
}
