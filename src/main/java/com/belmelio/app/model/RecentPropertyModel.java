/*
 * Describes one recently viewed property, stored as a row of table_recent_property. An instance
 * comes from explicit values, from a cursor row, or from a HotelModel plus night and room counts;
 * in the last case the price fields are built as display strings of currency symbol and formatted
 * amount. getValues writes the sixteen table columns back for insert or update, while fields such
 * as mDistance, mId, mCAToken, roomName and roomCode live only in memory. Every constructor except
 * the cursor one stamps mSavedTime with the current time, so reading a row keeps its original
 * saved time.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import unnamed.AppUtils;

public class RecentPropertyModel {

    public static final String TABLE_NAME = "table_recent_property";
    public static final int MAX_RECENT_SEARCH = 8;
    public static final String CN_HOTEL_NAME = "cn_hotel_name";
    public static final String CN_HOTEL_SLUG = "cn_hotel_slug";
    private static final String CN_AREA_NAME = "cn_area_name";
    private static final String CN_HOTEL_IMAGE = "cn_hotel_image";
    private static final String CN_CURRENCY_NAME = "cn_currency_name";
    private static final String CN_HOTEL_OLD_PRICE = "cn_hotel_old_price";
    private static final String CN_HOTEL_PRICE = "cn_hotel_price";
    private static final String CN_RATING = "cn_rating";
    private static final String CN_RATING_TEXT = "cn_rating_text";
    public static final String CN_SAVED_TIME = "cn_saved_time";
    private static final String CN_NIGHT_COUNT = "cn_night_count";
    private static final String CN_ROOM_COUNT = "cn_room_count";
    private static final String CN_HOTEL_CODE = "cn_hotel_code";
    private static final String CN_RATING_COLOR_CODE = "cn_rating_color_code";
    private static final String CN_KK_PLAN_TYPE = "cn_kk_plan_type";
    public static final String CN_PROPERTY_TYPE = "cn_property_type";
    public static final int PROPERTY_TYPE_HOTEL = 1;
    public static final int PROPERTY_TYPE_KK = 2;
    /**
     * Night, room and property-type columns default to 1, the same values the matching fields
     * start with, so a row inserted without them reads back as one night, one room and a hotel.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
            + CN_HOTEL_NAME + " TEXT, "
            + CN_HOTEL_SLUG + " TEXT, "
            + CN_AREA_NAME + " TEXT, "
            + CN_HOTEL_IMAGE + " TEXT, "
            + CN_CURRENCY_NAME + " TEXT, "
            + CN_RATING + " TEXT, "
            + CN_RATING_TEXT + " TEXT, "
            + CN_SAVED_TIME + " LONG, "
            + CN_HOTEL_OLD_PRICE + " TEXT, "
            + CN_HOTEL_PRICE + " TEXT, "
            + CN_KK_PLAN_TYPE + " TEXT, "
            + CN_NIGHT_COUNT + " INTEGER DEFAULT 1, "
            + CN_ROOM_COUNT + " INTEGER DEFAULT 1 , "
            + CN_PROPERTY_TYPE + " INTEGER DEFAULT 1 , "
            + CN_HOTEL_CODE + " TEXT, "
            + CN_RATING_COLOR_CODE + " TEXT);";

    public String mId;
    public String mHotelName;
    public String mHotelSlug;
    public String mCityName;
    public String mAreaName;
    public String mHotelImage;
    public String mRating;
    public String mDistance;
    public String mRatingText;
    public boolean mIsRepeatedSite;
    public String mCurrencySymbol;
    public String mHotelOldPrice;
    public String mHotelPrice;
    /**
     * Epoch milliseconds taken at construction, or the stored value when read from a cursor;
     * written to CN_SAVED_TIME.
     */
    public long mSavedTime;
    public boolean mHasQuickPayBtn;
    public int mGuestReviewCount;
    public String mPropertyActualName;
    /**
     * The starting value of 1 here and for mRoomCount mirrors the column defaults in CREATE_TABLE.
     */
    public int mNightCount = 1;
    public int mRoomCount = 1;
    public String mHotelCode = "";
    public String ratingLifeTimeColorCode;
    public String mPaymentOption;
    public String kkPlanType = "";
    /**
     * Holds PROPERTY_TYPE_HOTEL or PROPERTY_TYPE_KK; it stays hotel unless the fifteen-argument
     * constructor or a stored row sets it.
     */
    public int mPropertyType = PROPERTY_TYPE_HOTEL;
    public String mBelmelioType;
    public boolean mRepeatedSite;
    public String mCAToken;
    /**
     * Room name and code are filled only by the HotelModel constructors when their price block
     * runs, and getValues does not persist them.
     */
    public String roomName = "";
    public String roomCode = "";

    /**
     * Sets only name, slug, image, currency and price; area, old price, rating and colour code
     * stay null, so getValues writes nulls for them, and night count, room count, hotel code, plan
     * type and property type keep their initial values.
     */
    public RecentPropertyModel(String hotelName, String hotelSlug, String hotelImage, String currencySymbol, String hotelPrice) {
        mHotelName = hotelName;
        mHotelSlug = hotelSlug;
        mHotelImage = hotelImage;
        mCurrencySymbol = currencySymbol;
        mHotelPrice = hotelPrice;
        mSavedTime = System.currentTimeMillis();
    }

    /**
     * Each of the sixteen keys matches a column of CREATE_TABLE, so every column gets a value,
     * possibly null. mCityName is not written, so a row read back later takes its city from the
     * area column.
     */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put(CN_HOTEL_NAME, mHotelName);
        values.put(CN_HOTEL_SLUG, mHotelSlug);
        values.put(CN_AREA_NAME, mAreaName);
        values.put(CN_HOTEL_IMAGE, mHotelImage);
        values.put(CN_CURRENCY_NAME, mCurrencySymbol);
        values.put(CN_HOTEL_OLD_PRICE, mHotelOldPrice);
        values.put(CN_HOTEL_PRICE, mHotelPrice);
        values.put(CN_RATING, mRating);
        values.put(CN_RATING_TEXT, mRatingText);
        values.put(CN_SAVED_TIME, mSavedTime);
        values.put(CN_NIGHT_COUNT, mNightCount);
        values.put(CN_ROOM_COUNT, mRoomCount);
        values.put(CN_HOTEL_CODE, mHotelCode);
        values.put(CN_RATING_COLOR_CODE, ratingLifeTimeColorCode);
        values.put(CN_KK_PLAN_TYPE, kkPlanType);
        values.put(CN_PROPERTY_TYPE, mPropertyType);
        return values;
    }

    /**
     * Leaves kkPlanType as "" and mPropertyType as PROPERTY_TYPE_HOTEL, so its rows store the
     * hotel type.
     */
    public RecentPropertyModel(String hotelName, String hotelSlug, String areaName, String hotelImage, String currencySymbol, String oldPrice, String hotelPrice, String rating, String ratingText, int night, int room,String hotelCode,String ratingLifeTimeColorCode) {
        mHotelName = hotelName;
        mHotelSlug = hotelSlug;
        mAreaName = areaName;
        mHotelImage = hotelImage;
        mCurrencySymbol = currencySymbol;
        mHotelOldPrice = oldPrice;
        mHotelPrice = hotelPrice;
        mRating = rating;
        mRatingText = ratingText;
        mSavedTime = System.currentTimeMillis();
        mNightCount = night;
        mRoomCount = room;
        mHotelCode = hotelCode;
        this.ratingLifeTimeColorCode = ratingLifeTimeColorCode;
    }

    /**
     * Same assignments as the thirteen-argument constructor, plus the plan type and property type,
     * which here come from the caller.
     */
    public RecentPropertyModel(String hotelName, String hotelSlug, String areaName, String hotelImage, String currencySymbol, String oldPrice, String hotelPrice, String rating, String ratingText, int night, int room,String hotelCode,String ratingLifeTimeColorCode,String kkPlanType,int propertyType) {
        mHotelName = hotelName;
        mHotelSlug = hotelSlug;
        mAreaName = areaName;
        mHotelImage = hotelImage;
        mCurrencySymbol = currencySymbol;
        mHotelOldPrice = oldPrice;
        mHotelPrice = hotelPrice;
        mRating = rating;
        mRatingText = ratingText;
        this.kkPlanType = kkPlanType;
        this.mPropertyType = propertyType;
        mSavedTime = System.currentTimeMillis();
        mNightCount = night;
        mRoomCount = room;
        mHotelCode = hotelCode;
        this.ratingLifeTimeColorCode = ratingLifeTimeColorCode;
    }

    /**
     * The cursor must sit on a row; the first fourteen reads use getColumnIndex directly, so a
     * missing column yields -1 and the read fails. Both mCityName and mAreaName come from the one
     * area column, and mSavedTime keeps the stored time instead of the current one.
     */
    public RecentPropertyModel(Cursor cursor) {
        mHotelName = cursor.getString(cursor.getColumnIndex(CN_HOTEL_NAME));
        mHotelSlug = cursor.getString(cursor.getColumnIndex(CN_HOTEL_SLUG));
        mCityName = cursor.getString(cursor.getColumnIndex(CN_AREA_NAME));
        mAreaName = cursor.getString(cursor.getColumnIndex(CN_AREA_NAME));
        mHotelImage = cursor.getString(cursor.getColumnIndex(CN_HOTEL_IMAGE));
        mCurrencySymbol = cursor.getString(cursor.getColumnIndex(CN_CURRENCY_NAME));
        mHotelPrice = cursor.getString(cursor.getColumnIndex(CN_HOTEL_PRICE));
        mRating = cursor.getString(cursor.getColumnIndex(CN_RATING));
        mRatingText = cursor.getString(cursor.getColumnIndex(CN_RATING_TEXT));
        mHotelOldPrice = cursor.getString(cursor.getColumnIndex(CN_HOTEL_OLD_PRICE));
        mSavedTime = cursor.getLong(cursor.getColumnIndex(CN_SAVED_TIME));
        mNightCount = cursor.getInt(cursor.getColumnIndex(CN_NIGHT_COUNT));
        mRoomCount = cursor.getInt(cursor.getColumnIndex(CN_ROOM_COUNT));
        mHotelCode =  cursor.getString(cursor.getColumnIndex(CN_HOTEL_CODE));
        // Property type, plan type and colour code are read only when their index check passes;
        // otherwise the field keeps its initial value: hotel type, empty plan type, or a null
        // colour code.
        int columnIndex = cursor.getColumnIndex(CN_PROPERTY_TYPE);
        if (columnIndex > 0)
        {
            mPropertyType =  cursor.getInt(columnIndex);
        }
        columnIndex = cursor.getColumnIndex(CN_KK_PLAN_TYPE);
        if (columnIndex > -1)
        {
            kkPlanType = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex(CN_RATING_COLOR_CODE);
        if (columnIndex > -1)
        {
            ratingLifeTimeColorCode = cursor.getString(columnIndex);
        }

    }

    /**
     * Copies display and booking fields from the HotelModel. Name and slug come from
     * getHotelAreaName and getHotelAreaSlug, prices start empty, and mPriceModel is dereferenced
     * for the currency, so it must be non-null.
     */
    public RecentPropertyModel(Context context, HotelModel hotelModel, int nightCount, int roomCount) {
        mHotelName = hotelModel.getHotelAreaName();
        mHotelSlug = hotelModel.getHotelAreaSlug();
        mCityName = hotelModel.mState;
        mAreaName = hotelModel.mArea;
        mHotelImage = hotelModel.mImage;
        mRating = hotelModel.mRating;
        mRatingText = hotelModel.mRatingText;
        mIsRepeatedSite = hotelModel.mIsRepeatedSite;
        mDistance = hotelModel.mHotelDistance;
        mNightCount = nightCount;
        mRoomCount = roomCount;
        mHotelPrice = "";
        mHotelOldPrice = "";
        mCurrencySymbol = hotelModel.mPriceModel.currencySymbol;
        mGuestReviewCount = hotelModel.guestReviewsCount;
        mRepeatedSite = hotelModel.mIsRepeatedSite;
        mHasQuickPayBtn = hotelModel.hasQuickBookBtn;
        mCAToken = hotelModel.caToken;
        mId = hotelModel.id;
        mPropertyActualName = hotelModel.propertyActualName;
        mPaymentOption = hotelModel.paymentOption;
        mBelmelioType = hotelModel.belmelioType;
        mSavedTime = System.currentTimeMillis();
        mHotelCode = hotelModel.property_code;
        ratingLifeTimeColorCode = hotelModel.ratingLifeTimeColorCode;

        HotelPriceModel priceModel = hotelModel.mPriceModel;
        // Prices stay empty unless there is a currency and a non-zero tariff
        if (!TextUtils.isEmpty(priceModel.currencySymbol) && priceModel.totalTarrif != 0) {
            // A real discount shows both prices: with tariff 1200 and price after red cash 1000,
            // mHotelOldPrice gets the decoded symbol plus the formatted 1200 and mHotelPrice the
            // symbol plus the formatted 1000. If formatting throws, the raw float is appended
            // instead. When the red-cash price is zero, negative or equal to the tariff, only the
            // else branch runs and mHotelOldPrice stays "".
            if (priceModel.mPriceAfterRedCash > 0 && priceModel.totalTarrif != priceModel.mPriceAfterRedCash) {
                try {
                    mHotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context);
                } catch (Exception ex) {
                    mHotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.totalTarrif;
                }

                try {
                    mHotelPrice = priceModel.mPriceAfterRedCash > 0f ?
                            AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.mPriceAfterRedCash, context) : "0";
                } catch (Exception ex) {
                    mHotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.mPriceAfterRedCash;
                }
            } else {
                try {
                    // Here only the tariff is shown, and a negative tariff (zero was ruled out
                    // above) gives the plain string "0" without a symbol.
                    mHotelPrice = priceModel.totalTarrif > 0f ?
                            AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context) : "0";
                } catch (Exception ex) {
                    mHotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.totalTarrif;
                }
            }
            // Room name and code are copied only inside this block, so a record without a currency
            // or with a zero tariff keeps "" for both.
            roomName = priceModel.roomName;
            roomCode = priceModel.roomCode;
        }

    }

    /**
     * Builds the same record as the four-argument constructor: the fields are copied from the
     * HotelModel in the same way, and the price block applies the same rules to mHotelOldPrice,
     * mHotelPrice, roomName and roomCode.
     */
    public RecentPropertyModel(Context context, HotelModel hotelModel, int nightCount, int roomCount, int totalRoom) {
        mHotelName = hotelModel.getHotelAreaName();
        mHotelSlug = hotelModel.getHotelAreaSlug();
        mCityName = hotelModel.mState;
        mAreaName = hotelModel.mArea;
        mHotelImage = hotelModel.mImage;
        mRating = hotelModel.mRating;
        mRatingText = hotelModel.mRatingText;
        mIsRepeatedSite = hotelModel.mIsRepeatedSite;
        mDistance = hotelModel.mHotelDistance;
        mNightCount = nightCount;
        mRoomCount = roomCount;
        mHotelPrice = "";
        mHotelOldPrice = "";
        HotelPriceModel priceModel = hotelModel.mPriceModel;
        mCurrencySymbol = priceModel.currencySymbol;
        mGuestReviewCount = hotelModel.guestReviewsCount;
        mRepeatedSite = hotelModel.mIsRepeatedSite;
        mHasQuickPayBtn = hotelModel.hasQuickBookBtn;
        mCAToken = hotelModel.caToken;
        mId = hotelModel.id;
        mPropertyActualName = hotelModel.propertyActualName;
        mPaymentOption = hotelModel.paymentOption;
        mBelmelioType = hotelModel.belmelioType;
        mSavedTime = System.currentTimeMillis();
        mHotelCode = hotelModel.property_code;
        ratingLifeTimeColorCode = hotelModel.ratingLifeTimeColorCode;

        // Prices stay empty unless there is a currency and a non-zero tariff
        if (!TextUtils.isEmpty(priceModel.currencySymbol) && priceModel.totalTarrif != 0) {
            if (priceModel.mPriceAfterRedCash > 0 && priceModel.totalTarrif != priceModel.mPriceAfterRedCash) {
                try {
                    mHotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context);
                } catch (Exception ex) {
                    mHotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.totalTarrif;
                }

                try {
                    mHotelPrice = priceModel.mPriceAfterRedCash > 0f ?
                            AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.mPriceAfterRedCash, context) : "0";
                } catch (Exception ex) {
                    mHotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.mPriceAfterRedCash;
                }
            } else {
                try {
                    mHotelPrice = priceModel.totalTarrif > 0f ?
                            AppUtils.urlDecode(priceModel.currencySymbol) + " " + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context) : "0";
                } catch (Exception ex) {
                    mHotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + " " + priceModel.totalTarrif;
                }
            }
            roomName = priceModel.roomName;
            roomCode = priceModel.roomCode;
        }
    }


}
