/*
 * Holds one recently viewed long-stay property and maps it to and from rows of a local SQLite
 * table. The companion object supplies the column names and the CREATE TABLE statement. getValues
 * turns an instance into ContentValues for writing, and the Cursor constructor rebuilds an
 * instance from a row. The other three constructors build an instance in memory: one from a few
 * display strings, one from nullable strings and counts, and one from a HotelModel, which formats
 * the prices. Fields without a column, such as city, distance, token and ids, exist only in memory
 * and are lost once the row is read back.
 */
package com.belmelio.app.longstay.model

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.HotelPriceModel
import unnamed.AppUtils

open class KoolKostRecentPropModel{
    companion object {
        val MAX_RECENT_SEARCH: Int = 8
        val CN_HOTEL_NAME = "cn_hotel_name"
        val CN_HOTEL_SLUG = "cn_hotel_slug"
        private val CN_AREA_NAME = "cn_area_name"
        private val CN_HOTEL_IMAGE = "cn_hotel_image"
        private val CN_CURRENCY_NAME = "cn_currency_name"
        private val CN_RATING = "cn_rating"
        private val CN_RATING_TEXT = "cn_rating_text"
        val CN_SAVED_TIME: String = "cn_saved_time"
        private val CN_HOTEL_OLD_PRICE = "cn_hotel_old_price"
        private val CN_HOTEL_PRICE = "cn_hotel_price"
        private val CN_NIGHT_COUNT = "cn_night_count"
        private val CN_ROOM_COUNT = "cn_room_count"
        private val CN_KK_PLAN_TYPE = "cn_kk_plan_type"

        val TABLE_NAME: String = "table_koolkost_recent_property"

        /**
         * The statement can run every time the database opens, because "if not exists" skips it
         * when the table is already there. The night and room counts default to 1, so a row
         * inserted without them reads back as 1, the same as the field defaults.
         */
        var CREATE_TABLE: String =
            "create table if not exists $TABLE_NAME ( " +
                "$CN_HOTEL_NAME TEXT, " +
                "$CN_HOTEL_SLUG TEXT, " +
                "$CN_AREA_NAME TEXT, " +
                "$CN_HOTEL_IMAGE TEXT, " +
                "$CN_CURRENCY_NAME TEXT, " +
                "$CN_RATING TEXT, " +
                "$CN_RATING_TEXT TEXT, " +
                "$CN_SAVED_TIME LONG, " +
                "$CN_HOTEL_OLD_PRICE TEXT, " +
                "$CN_HOTEL_PRICE TEXT, " +
                "$CN_KK_PLAN_TYPE TEXT, " +
                "$CN_NIGHT_COUNT INTEGER DEFAULT 1, " +
                "$CN_ROOM_COUNT INTEGER DEFAULT 1);"
    }

    /**
     * This is the only field without an initializer, so every constructor must assign it.
     */
    var mHotelName: String
    var mAreaName: String = ""
    var mCityName: String = ""
    var mHotelSlug: String = ""

    var mHotelImage: String = ""
    var mCurrencySymbol: String = ""
    var mHotelOldPrice: String = ""
    var mHotelPrice: String = ""
    var mRating: String = ""
    var mRatingText: String = ""
    var mDistance: String = ""
    var mCAToken: String = ""
    var mId: String = ""
    var mPropertyActualName: String = ""
    var mPaymentOption: String = ""
    var mBelmelioType: String = ""
    var roomName: String = ""
    var roomCode: String = ""
    var mNightCount: Int = 1
    var mRoomCount: Int = 1
    var kkPlanType : String = ""

    /**
     * Only the HotelModel constructor sets these flags, and no column stores them.
     */
    var mIsRepeatedSite = false
    var mGuestReviewCount = 0
    var mRepeatedSite = false
    var mHasQuickPayBtn = false
    /**
     * The time in epoch milliseconds. Each in-memory constructor sets it to the moment of
     * construction, and the Cursor constructor takes it from the stored column.
     */
    var mSavedTime: Long = 0

    /**
     * Sets only name, slug, image, currency and price. Every other string stays "" and both counts
     * stay 1.
     */
    constructor(hotelName : String,hotelSlug: String,imageUrl: String,currencySymbol: String,hotelPrice: String){
        mHotelName = hotelName
        mHotelSlug = hotelSlug
        mHotelImage = imageUrl
        mCurrencySymbol = currencySymbol
        mHotelPrice = hotelPrice
        mSavedTime = System.currentTimeMillis()
    }
    /**
     * Writes all 13 table columns. Fields such as mCityName, mDistance, mId, roomName and roomCode
     * are not written.
     */
    fun getValues(): ContentValues {
        val record = ContentValues()
        record.put(CN_HOTEL_NAME, mHotelName)
        record.put(CN_HOTEL_SLUG, mHotelSlug)
        record.put(CN_AREA_NAME, mAreaName)
        record.put(CN_HOTEL_IMAGE, mHotelImage)
        record.put(CN_CURRENCY_NAME, mCurrencySymbol)
        record.put(CN_HOTEL_OLD_PRICE, mHotelOldPrice)
        record.put(CN_HOTEL_PRICE, mHotelPrice)
        record.put(CN_KK_PLAN_TYPE, kkPlanType)
        record.put(CN_RATING, mRating)
        record.put(CN_RATING_TEXT, mRatingText)
        record.put(CN_SAVED_TIME, mSavedTime)
        record.put(CN_NIGHT_COUNT, mNightCount)
        record.put(CN_ROOM_COUNT, mRoomCount)
        return record
    }

    /**
     * Any null argument becomes the four-letter text "null", not "" or SQL NULL. For example, a
     * null hotelOldPrice is stored and later displayed as "null".
     */
    constructor(hotelName : String?,
                hotelSlug: String?,
                areaName : String?,
                imageUrl: String?,
                currencySymbol: String?,
                hotelOldPrice: String?,
                hotelPrice: String?,
                hotelRating: String?,
                hotelRatingText: String?,
                nightCount : Int,
                roomCount: Int,
                kkPlanType: String?){
        mHotelName = hotelName ?: "null"
        mHotelSlug = hotelSlug ?: "null"
        mAreaName = areaName ?: "null"
        mHotelImage = imageUrl ?: "null"
        mCurrencySymbol = currencySymbol ?: "null"
        mHotelOldPrice = hotelOldPrice ?: "null"
        mHotelPrice = hotelPrice ?: "null"
        mRating = hotelRating ?: "null"
        mRatingText = hotelRatingText ?: "null"
        mSavedTime = System.currentTimeMillis()
        mNightCount = nightCount
        mRoomCount = roomCount
        this.kkPlanType = kkPlanType ?: "null"
    }

    /**
     * Reads whatever row the cursor currently points at, so the caller must position the cursor
     * first. There is no city column, so the area column fills both mCityName and mAreaName.
     */
    constructor(cursor : Cursor){
        mHotelName = cursor.getString(cursor.getColumnIndex(CN_HOTEL_NAME))
        mHotelSlug =cursor.getString(cursor.getColumnIndex(CN_HOTEL_SLUG))
        mCityName =cursor.getString(cursor.getColumnIndex(CN_AREA_NAME))
        mAreaName = cursor.getString(cursor.getColumnIndex(CN_AREA_NAME))
        mHotelImage = cursor.getString(cursor.getColumnIndex(CN_HOTEL_IMAGE))
        mCurrencySymbol = cursor.getString(cursor.getColumnIndex(CN_CURRENCY_NAME))
        mHotelPrice = cursor.getString(cursor.getColumnIndex(CN_HOTEL_PRICE))
        kkPlanType = cursor.getString(cursor.getColumnIndex(CN_KK_PLAN_TYPE))
        mRating = cursor.getString(cursor.getColumnIndex(CN_RATING))
        mRatingText = cursor.getString(cursor.getColumnIndex(CN_RATING_TEXT))
        mHotelOldPrice = cursor.getString(cursor.getColumnIndex(CN_HOTEL_OLD_PRICE))
        mSavedTime = cursor.getLong(cursor.getColumnIndex(CN_SAVED_TIME))
        mNightCount = cursor.getInt(cursor.getColumnIndex(CN_NIGHT_COUNT))
        mRoomCount = cursor.getInt(cursor.getColumnIndex(CN_ROOM_COUNT))
    }

    /**
     * The name and slug are taken from hotelAreaName and hotelAreaSlug. Both prices start as ""
     * and stay "" unless the price model has a non-empty currency symbol and a non-zero total
     * tariff.
     */
    constructor(ctx : Context,
                hotelModel: HotelModel,
                mNightCount : Int,
                mRoomCount: Int){
        mHotelName = hotelModel.hotelAreaName ?: "null"
        mHotelSlug = hotelModel.hotelAreaSlug ?: "null"
        mCityName = hotelModel.mState ?: "null"
        mAreaName = hotelModel.mArea ?: "null"
        mHotelImage = hotelModel.mImage ?: "null"
        mRating = hotelModel.mRating ?: "null"
        mRatingText = hotelModel.mRatingText ?: "null"
        // mRepeatedSite below receives the same value.
        mIsRepeatedSite = hotelModel.mIsRepeatedSite
        mDistance = hotelModel.mHotelDistance ?: "null"
        this.mNightCount = mNightCount
        kkPlanType = hotelModel.kkPlanType ?: "null"
        this.mRoomCount = mRoomCount
        mHotelPrice = ""
        mHotelOldPrice = ""
        val p: HotelPriceModel = hotelModel.mPriceModel
        mCurrencySymbol = p.currencySymbol ?: "null"
        mGuestReviewCount = hotelModel.guestReviewsCount
        mRepeatedSite = hotelModel.mIsRepeatedSite
        mHasQuickPayBtn = hotelModel.hasQuickBookBtn
        mCAToken = hotelModel.caToken ?: "null"
        mId = hotelModel.id ?: "null"
        mPropertyActualName = hotelModel.propertyActualName ?: "null"
        mPaymentOption = hotelModel.paymentOption ?: "null"
        mBelmelioType = hotelModel.belmelioType ?: "null"
        // For example, with symbol S, a total tariff of 500 and a red-cash price of 450, the old
        // price becomes S plus the formatted 500 and the price becomes S plus the formatted 450.
        // If the red-cash price is 0 or also 500, only the price is set to S plus the formatted
        // 500, and the old price stays "".
        if (!TextUtils.isEmpty(p.currencySymbol)) {
            val basePrice: Float = p.totalTarrif
            if (basePrice != 0F) {
                val priceAfterRedCredit: Float = p.mPriceAfterRedCash

                // A discounted price keeps the base price as the struck-out old price
                if (priceAfterRedCredit > 0 && basePrice != priceAfterRedCredit) {
                    // If formatting throws, the fallback appends the Float's own text instead,
                    // giving S followed by "500.0" for 500.
                    mHotelOldPrice = try {
                        AppUtils.urlDecode(p.currencySymbol) + AppUtils.formatFloatCurrency(basePrice, ctx)
                    } catch (e: Exception) {
                            AppUtils.urlDecode(p.currencySymbol) + basePrice
                    }

                    mHotelPrice = try {
                        AppUtils.urlDecode(p.currencySymbol) + AppUtils.formatFloatCurrency(priceAfterRedCredit, ctx)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(p.currencySymbol) + priceAfterRedCredit
                    }
                } else {
                    mHotelPrice = try {
                        AppUtils.urlDecode(p.currencySymbol) + AppUtils.formatFloatCurrency(basePrice, ctx)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(p.currencySymbol) + basePrice
                    }
                }
                // The room name and code are copied only when the tariff is non-zero and the
                // symbol is non-empty; otherwise they keep "".
                roomName = p.roomName
                roomCode = p.roomCode
            }
        }
    }
}
