/*
 * Holds one city destination and moves it between three forms: a row of the SQLite table described
 * by CREATE_TABLE, an Android Parcel, and the HotelAreaItem interface. getValues writes the same
 * eight columns that the Cursor constructor reads back. The category list is not stored in the
 * table. It travels only through parcels, so instances built from a cursor or from the other
 * constructors start with an empty list until addCategories replaces it. writeToParcel and the
 * Parcel constructor must keep the same field order. Equality compares the city name alone.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belmelio.app.intf.HotelAreaItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbHelper;

public class HotelCityModel extends HotelAreaBaseModel implements HotelAreaItem, Parcelable {

  /**
   * Stored in CN_LOCATION_TYPE. The constructor maps isPopular true to 1 and false to 0, and
   * isPopularLocation tests for 1.
   */
  public static final int DESTINATION_POPULAR = 1;
  private static final int DESTINATION_REGULAR = 0;
  public static final String TABLE_NAME = "table_hotel_area";
  public static final String CN_LOCATION_TYPE = "cn_location_type";
  public static final String CN_CITY_NAME = "cn_city_name";
  public static final String CN_CITY_NAME_SLAG = "cn_city_name_slag";
  private static final String CN_COUNTRY_NAME = "cn_country_name";
  private static final String CN_IMAGE = "cn_image";
  private static final String CN_HOTEL_COUNT = "cn_hotel_count";
  public static final String CN_DEF_CUT_OFF_TIME = "cn_default_cut_off_time";
  public static final String CN_CITY_CUT_OFF_TIME = "cn_city_cut_off_time";

  /**
   * The hotel count is stored as TEXT, and both cut-off times are stored as NUMERIC, which
   * getValues fills from floats.
   */
  public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
      + CN_CITY_NAME + " TEXT, "
      + CN_CITY_NAME_SLAG + " TEXT, "
      + CN_COUNTRY_NAME + " TEXT, "
      + CN_LOCATION_TYPE + " INTEGER, "
      + CN_IMAGE + " TEXT, "
      + CN_HOTEL_COUNT + " TEXT, "
      + CN_DEF_CUT_OFF_TIME + " NUMERIC, "
      + CN_CITY_CUT_OFF_TIME + " NUMERIC"
      + ");";
  private String mCityName;
  private String mCitySlag;
  private int mDestinationType;
  private String mCountryName;
  private String mImage;
  private String mHotelCount;
  private float mDefaultCutOffTime;
  private float mCityCutOffTime;
  /**
   * Kept only in memory and in parcels. getValues and the Cursor constructor never touch it.
   */
  private List<HotelAreaCategory> mCategories;

  /**
   * Puts the query into the city name and leaves every other field null, zero or regular. Because
   * equals compares names only, the result can match a stored city with the same name.
   */
  public HotelCityModel(String query) {
    this(null, query, null, false, null, null, 0, 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof HotelCityModel)) {
      return false;
    }
    HotelCityModel rhs = (HotelCityModel) obj;
    // rhs.getHotelAreaName() returns rhs.mCityName, so two cities with the same name are equal
    // even when their slug, country or counts differ.
    return mCityName.equals(rhs.getHotelAreaName());
  }

  public HotelCityModel(String countryCode, String cityName, String citySlag, boolean isPopular,
      String image, String hotelCount, float defaultCutOffTime, float cityCutOffTime) {
    // The countryCode argument is stored as the country name, and getCountryName returns it
    // unchanged.
    mCountryName = countryCode;
    mCategories = new ArrayList<>();
    mCityName = cityName;
    mCitySlag = citySlag;
    mDestinationType = isPopular ? DESTINATION_POPULAR : DESTINATION_REGULAR;
    mImage = image;
    mHotelCount = hotelCount;
    mDefaultCutOffTime = defaultCutOffTime;
    mCityCutOffTime = cityCutOffTime;
  }

  /**
   * Builds one table row using the column keys of CREATE_TABLE. Categories are left out.
   */
  public ContentValues getValues() {
    ContentValues values = new ContentValues();
    values.put(CN_CITY_NAME, mCityName);
    values.put(CN_CITY_NAME_SLAG, mCitySlag);
    values.put(CN_COUNTRY_NAME, mCountryName);
    values.put(CN_LOCATION_TYPE, mDestinationType);
    values.put(CN_IMAGE, mImage);
    values.put(CN_HOTEL_COUNT, mHotelCount);
    values.put(CN_DEF_CUT_OFF_TIME, mDefaultCutOffTime);
    values.put(CN_CITY_CUT_OFF_TIME, mCityCutOffTime);
    return values;
  }

  /**
   * A null context gives false without opening the database. Otherwise the singleton DbHelper is
   * asked about the current city name, which setUpdatedName may already have extended.
   */
  public boolean hasAreaCategory(Context context) {
    if (context == null)
      return false;
    DbHelper dbHelper = DbHelper.getInstance(context);
    return dbHelper.hasHotelAreaCategory(mCityName);
  }

  /**
   * Reads the row the cursor currently points at. The last three columns use
   * getColumnIndexOrThrow, which throws IllegalArgumentException if the query did not select them.
   */
  public HotelCityModel(Cursor cursor) {
    mCategories = new ArrayList<>();
    mCityName = cursor.getString(cursor.getColumnIndex(CN_CITY_NAME));
    mCitySlag = cursor.getString(cursor.getColumnIndex(CN_CITY_NAME_SLAG));
    mCountryName = cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
    mDestinationType = cursor.getInt(cursor.getColumnIndex(CN_LOCATION_TYPE));
    mImage = cursor.getString(cursor.getColumnIndex(CN_IMAGE));
    mHotelCount = cursor.getString(cursor.getColumnIndexOrThrow(CN_HOTEL_COUNT));
    mDefaultCutOffTime = cursor.getFloat(cursor.getColumnIndexOrThrow(CN_DEF_CUT_OFF_TIME));
    mCityCutOffTime = cursor.getFloat(cursor.getColumnIndexOrThrow(CN_CITY_CUT_OFF_TIME));
  }

  public static final Parcelable.Creator<HotelCityModel> CREATOR
      = new Parcelable.Creator<HotelCityModel>() {
    public HotelCityModel createFromParcel(Parcel in) {
      return new HotelCityModel(in);
    }

    public HotelCityModel[] newArray(int size) {
      return new HotelCityModel[size];
    }
  };

  /**
   * Reads fields in exactly the order writeToParcel wrote them, ending with the typed category
   * list built through HotelAreaCategory.CREATOR.
   */
  public HotelCityModel(Parcel in) {
    mCityName = in.readString();
    mCitySlag = in.readString();
    mCountryName = in.readString();
    mDestinationType = in.readInt();
    mImage = in.readString();
    mHotelCount = in.readString();
    mDefaultCutOffTime = in.readFloat();
    mCityCutOffTime = in.readFloat();
    mCategories = in.createTypedArrayList(HotelAreaCategory.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This order defines the parcel layout. Changing it here without changing the Parcel constructor
   * shifts every later value.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(mCityName);
    parcel.writeString(mCitySlag);
    parcel.writeString(mCountryName);
    parcel.writeInt(mDestinationType);
    parcel.writeString(mImage);
    parcel.writeString(mHotelCount);
    parcel.writeFloat(mDefaultCutOffTime);
    parcel.writeFloat(mCityCutOffTime);
    parcel.writeTypedList(mCategories);
  }

  @Override
  public String getHotelAreaName() {
    return mCityName;
  }

  @Override
  public String getHotelAreaSlug() {
    return mCitySlag;
  }

  @Override
  public String getCountryName() {
    return mCountryName;
  }

  @Override
  public String getSearchEngineType() {
    // The same engine label is returned for every city.
    return "BelmeLio";
  }

  /**
   * Appends " ," and the new name unless the name is null or empty, or the city name already ends
   * with it. For example, "Bali" with "Indonesia" becomes "Bali ,Indonesia", and a second call
   * with "Indonesia" changes nothing. This also changes the key used by equals and
   * hasAreaCategory.
   */
  public void setUpdatedName(String updatedName) {
    if (!TextUtils.isEmpty(updatedName) && !mCityName.endsWith(updatedName)) {
      StringBuilder sb = new StringBuilder();
      sb.append(mCityName);
      mCityName = sb.append(" ,").append(updatedName).toString();
    }
  }

  public boolean isPopularLocation() {
    return mDestinationType == DESTINATION_POPULAR;
  }

  /**
   * Replaces the list reference outright, so later changes to the caller's list show through
   * getCategories.
   */
  public void addCategories(List<HotelAreaCategory> categories) {
    mCategories = categories;
  }

  /**
   * Cities report area type 0.
   */
  @Override
  public int getAreaType() {
    return 0;
  }

  @Override
  public String getCityName() {
    return mCityName;
  }

  public String getImageUrl() {
    return mImage;
  }

  /**
   * Returns null for cities.
   */
  public String getSearchAreaSlug() {
    return null;
  }

  public float getDefaultCutOffTime() {
    return mDefaultCutOffTime;
  }

  public float getCityCutOffTime() {
    return mCityCutOffTime;
  }

  public List<HotelAreaCategory> getCategories() {
    return mCategories;
  }

  public String getHotelCount() {
    return mHotelCount;
  }
}
