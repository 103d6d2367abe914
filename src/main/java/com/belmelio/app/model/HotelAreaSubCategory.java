/*
 * Models one sub-category area, carrying its city, parent category and country, in the same three
 * forms as HotelAreaCategory: a SQLite row, a Parcel and the HotelAreaItem view, where the
 * sub-category name and slug act as the area name and slug. Static helpers filter a list by name
 * prefix or by popularity without changing the input, and PopularityComparator orders popular
 * items first.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belmelio.app.intf.HotelAreaItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


public class HotelAreaSubCategory implements HotelAreaItem, Parcelable {

    public static final String TABLE_NAME = "table_hotel_area_sub_category";

    private static final String CN_CITY_NAME = "cn_city_name";
    public static final String CN_CITY_SLUG = "cn_city_slug";
    public static final String CN_CITY_CATEGORY = "cn_city_category";
    public static final String CN_CITY_CATEGORY_SLUG = "cn_city_category_slug";
    public static final String CN_CITY_SUB_CATEGORY = "cn_city_sub_category";
    public static final String CN_CITY_SUB_CATEGORY_SLUG = "cn_city_sub_category_slag";
    private static final String CN_COUNTRY_NAME = "cn_country_name";
    public static final String CN_POPULAR = "cn_popular";


    public static final int IS_POPULAR = 0;

    /**
     * Same columns as the category table plus sub-category name and slug; the Cursor constructor
     * reads all eight and getValues writes all eight.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME +
            " ( " +
            CN_CITY_NAME + " TEXT, " +
            CN_CITY_SLUG + " TEXT, " +
            CN_CITY_CATEGORY + " TEXT, " +
            CN_CITY_CATEGORY_SLUG + " TEXT, " +
            CN_CITY_SUB_CATEGORY + " TEXT, " +
            CN_CITY_SUB_CATEGORY_SLUG + " TEXT, " +
            CN_COUNTRY_NAME + " TEXT, " +
            CN_POPULAR + " NUMERIC);";

    public static final Creator<HotelAreaSubCategory> CREATOR = new Creator<HotelAreaSubCategory>() {
        public HotelAreaSubCategory createFromParcel(Parcel source) {
            return new HotelAreaSubCategory(source);
        }

        public HotelAreaSubCategory[] newArray(int size) {
            return new HotelAreaSubCategory[size];
        }
    };

    private String mCityName;
    private String mCitySlug;
    private String mCategoryName;
    private String mCategorySlug;

    private String mSubCategoryName;
    private String mSubCategorySlag;
    private String mCountryName;
    private boolean mIsPopular;

    public HotelAreaSubCategory(String countryName, String cityName,
                                String citySlug, String categoryName,
                                String categorySlug, String subCategoryName,
                                String subCategorySlag, boolean isPopular) {

        this.mCountryName = countryName;
        this.mCityName = cityName;
        this.mCitySlug = citySlug;
        this.mCategoryName = categoryName;
        this.mCategorySlug = categorySlug;
        this.mSubCategoryName = subCategoryName;
        this.mSubCategorySlag = subCategorySlag;
        this.mIsPopular = isPopular;

    }

    /**
     * The cursor must sit on a row with all eight columns; popularity is true only when the stored
     * number is 1, which is what a true Boolean from getValues becomes in SQLite.
     */
    public HotelAreaSubCategory(Cursor cursor) {

        mCityName = cursor.getString(cursor.getColumnIndex(CN_CITY_NAME));
        mCitySlug = cursor.getString(cursor.getColumnIndex(CN_CITY_SLUG));
        mCategoryName = cursor.getString(cursor.getColumnIndex(CN_CITY_CATEGORY));
        mCategorySlug = cursor.getString(cursor.getColumnIndex(CN_CITY_CATEGORY_SLUG));
        mSubCategoryName = cursor.getString(cursor.getColumnIndex(CN_CITY_SUB_CATEGORY));
        mSubCategorySlag = cursor.getString(cursor.getColumnIndex(CN_CITY_SUB_CATEGORY_SLUG));
        mCountryName = cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
        mIsPopular = cursor.getInt(cursor.getColumnIndex(CN_POPULAR)) == 1;
    }

    /**
     * Reads in writeToParcel order: city name and slug, category name and slug, sub-category name
     * and slug, country, then the popularity byte.
     */
    public HotelAreaSubCategory(Parcel in) {
        this.mCityName = in.readString();
        this.mCitySlug = in.readString();
        this.mCategoryName = in.readString();
        this.mCategorySlug = in.readString();
        this.mSubCategoryName = in.readString();
        this.mSubCategorySlag = in.readString();
        this.mCountryName = in.readString();
        this.mIsPopular = in.readByte() != 0;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCitySlug() {
        return mCitySlug;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getCategorySlug() {
        return mCategorySlug;
    }

    public String getSubCategoryName() {
        return mSubCategoryName;
    }

    @Override
    public String getHotelAreaName() {
        return mSubCategoryName;
    }

    @Override
    public String getHotelAreaSlug() {
        return mSubCategorySlag;
    }

    @Override
    public String getCountryName() {
        return mCountryName;
    }

    @Override
    public int getAreaType() {
        // Type code 2, against 1 for categories and 6 for Google predictions.
        return 2;
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    public String getSearchAreaSlug() {
        return null;
    }

    /**
     * Case-insensitive prefix match on the sub-category name, keeping input order in a new list.
     * E.g. query "ku" keeps "Kuta" and "KUTA Utara" but drops "North Kuta"; an empty query keeps
     * every item. The query and each item's name must be non-null.
     */
    public static ArrayList<HotelAreaSubCategory> filterbyName(List<HotelAreaSubCategory> list,
                                                               String query) {

        ArrayList<HotelAreaSubCategory> regionList = new ArrayList<>();
        for (HotelAreaSubCategory item : list) {
            if (item.getHotelAreaName().toLowerCase().startsWith(query.toLowerCase())) {
                regionList.add(item);
            }
        }
        return regionList;
    }

    /**
     * Returns a new list of the popular items in input order; an empty input gives an empty list.
     */
    public static ArrayList<HotelAreaSubCategory> getPopular(List<HotelAreaSubCategory> list) {

        ArrayList<HotelAreaSubCategory> regionList = new ArrayList<>();
        for (HotelAreaSubCategory item : list) {
            if (item.isPopular()) {
                regionList.add(item);
            }
        }

        return regionList;
    }

    /**
     * A null or other-typed argument gives false. City and category names and slugs compare
     * ignoring case, but sub-category name and slug compare exactly, so "Kuta" and "kuta" as
     * sub-category names differ. All six of this object's compared fields must be non-null.
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof HotelAreaSubCategory)) {
            return false;
        }

        HotelAreaSubCategory areaSubCategory = (HotelAreaSubCategory) obj;

        return mCityName.equalsIgnoreCase(areaSubCategory.getCityName())
                && mCitySlug.equalsIgnoreCase(areaSubCategory.getCitySlug())
                && mCategoryName.equalsIgnoreCase(areaSubCategory.getCategoryName())
                && mCategorySlug.equalsIgnoreCase(areaSubCategory.getCategorySlug())
                && mSubCategoryName.equals(areaSubCategory.getHotelAreaName())
                && mSubCategorySlag.equals(areaSubCategory.getHotelAreaSlug());
    }

    /**
     * Puts all eight columns; the Boolean flag is stored as 1 or 0.
     */
    public ContentValues getValues() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(CN_CITY_NAME, mCityName);
        contentValues.put(CN_CITY_SLUG, mCitySlug);
        contentValues.put(CN_CITY_CATEGORY, mCategoryName);
        contentValues.put(CN_CITY_CATEGORY_SLUG, mCategorySlug);
        contentValues.put(CN_CITY_SUB_CATEGORY, mSubCategoryName);
        contentValues.put(CN_CITY_SUB_CATEGORY_SLUG, mSubCategorySlag);
        contentValues.put(CN_COUNTRY_NAME, mCountryName);
        contentValues.put(CN_POPULAR, mIsPopular);

        return contentValues;
    }

    public boolean isPopular() {
        return mIsPopular;
    }

    /**
     * A null or empty name leaves the sub-category name unchanged. Otherwise the StringBuilder
     * joins the current name, ", " and the new one.
     */
    public void setUpdatedName(String name) {
        if (!TextUtils.isEmpty(name)) {
            // E.g. "Kuta" with "Legian" becomes "Kuta, Legian".
            mSubCategoryName = new StringBuilder().append(mSubCategoryName).append(", ").append(name).toString();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCityName);
        dest.writeString(this.mCitySlug);
        dest.writeString(this.mCategoryName);
        dest.writeString(this.mCategorySlug);
        dest.writeString(this.mSubCategoryName);
        dest.writeString(this.mSubCategorySlag);
        dest.writeString(this.mCountryName);
        // One byte for the flag; the Parcel constructor treats any non-zero byte as true.
        dest.writeByte(this.mIsPopular ? (byte) 1 : (byte) 0);
    }

    /**
     * Sorts popular items before the rest; items with the same flag compare as 0, so a stable sort
     * such as Collections.sort keeps their input order. E.g. [A not popular, B popular, C not
     * popular] sorts to [B, A, C].
     */
    public static class PopularityComparator implements Comparator<HotelAreaSubCategory> {

        @Override
        public int compare(HotelAreaSubCategory lhs, HotelAreaSubCategory rhs) {
            // Reads the private flag directly, which the nested class may do; -1 puts lhs first.
            return lhs.mIsPopular == rhs.mIsPopular ? 0 : (lhs.mIsPopular ? -1 : 1);
        }

        /**
         * Always false, so this comparator is never equal to any object, even itself.
         */
        @Override
        public boolean equals(Object object) {
            return false;
        }
    }
}
