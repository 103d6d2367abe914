/*
 * Maps a room-pricing response through Gson: one object for the stay as a whole, holding a list of
 * RoomType entries, each with its own tariffs, refund and pay-later flags, promotion texts, photos
 * and rate plans. Promotion, pay-at-hotel and deal fields appear at both levels, once for the
 * whole response and once per room, so a reader must pick the level it means. All three types are
 * Serializable, so a whole response can be passed along intact.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomPriceModel implements Serializable {

    @SerializedName("room_nights")
    public int mRoomNights;

    @SerializedName("room_nights_text")
    public String mRoomNightsText;

    /**
     * Boxed Double, so an absent key gives null rather than 0.0, and code that unboxes it must
     * check for null first.
     */
    @SerializedName("profile_completion_score")
    public Double profileCompletionScore;

    /**
     * Starts as an empty list, so a response without room_prices still leaves a usable list rather
     * than null.
     */
    @SerializedName("room_prices")
    public ArrayList<RoomType> mRoomList = new ArrayList<>();

    @SerializedName("deal_promo_details")
    public PromoDetail mDealPromoDetails;

    /**
     * Primitive flags and counts such as this one read as false or 0 when their key is absent.
     */
    @SerializedName("is_redcash_sale")
    public boolean isRedcashSale;

    @SerializedName("redcash_sale_value")
    public int redcashSaleValue;

    @SerializedName("is_property_promotion")
    public boolean isPropertyPromotion;

    @SerializedName("promotion_id")
    public String promotionId;

    @SerializedName("promotion_title")
    public String promotionTitle;

    @SerializedName("promotion_text")
    public String promotionText;

    @SerializedName("promotion_type")
    public String promotion_type;

    @SerializedName("promotion_remaining_time")
    public String promotionRemaningTime;

    @SerializedName("pah_filter")
    public boolean mPahFilter;

    @SerializedName("refundable_filter")
    public boolean mRefundableFilter;

    @SerializedName("breakfast_filter")
    public boolean mBreakfastFilter;

    @SerializedName("pay_at_hotel")
    public boolean mIsPayAtHotelAvailable;

    @SerializedName("ca_token")
    public String mCaToken;

    @SerializedName("default_currency")
    public String defaultCurrency;

    @SerializedName("user_currency")
    public String userCurrency;

    @SerializedName("terms_conditons_webview_url")
    public String mTnCUrl;

    /**
     * A single RoomType held apart from mRoomList, with the same fields as each entry in the list.
     */
    @SerializedName("room_type_new_user")
    public RoomType mRoomTypeNewUser;

    @SerializedName("redcash_sale_promo_message")
    public String redcashSalePromoMessage;

    @SerializedName("new_property_discount")
    public String newPropertyDiscount;

    @SerializedName("partial_avg_monthly_saving")
    public String avgRCSaving;


    @SerializedName("is_new")
    public String isNew;

    @SerializedName("experiment_id")
    public String experimentId;

    @SerializedName("experiment_gradient_type")
    public String experimentGradientType;

    @SerializedName("experiment_gradient_value")
    public String experimentGradientValue;

    /**
     * Boxed like profileCompletionScore, so an absent key leaves null here too.
     */
    @SerializedName("demographics_discount")
    public Double demographicsDiscount;

    @SerializedName("new_property_discount_applied")
    public boolean newPropertyDiscountApplied;


    /**
     * Pricing and options for one room type. Tariffs are floats and currency comes as a separate
     * symbol string, so formatting for display happens wherever these values are shown.
     */
    public static class RoomType implements Serializable {

        @SerializedName("room_code")
        public String mRoomCode;

        @SerializedName("room_name")
        public String mRoomName;

        @SerializedName("currency_symbol")
        public String mCurrencySymbol;

        @SerializedName("discount_type")
        public String mDiscountType;

        @SerializedName("guest_count")
        public int mGuestCount;

        @SerializedName("total_tarrif")
        public float mTotalTarrif;

        @SerializedName("repeat_booker")
        public boolean mRepeatBooker;

        /**
         * Filled from slashed_total_tarrif; the JSON key and the field name differ.
         */
        @SerializedName("slashed_total_tarrif")
        public float mDiscountedTarrif;

        @SerializedName("club_member_total_tarrif")
        public float mClubMemberPrice;

        @SerializedName("discount_amount")
        public float mDiscountAmount;

        @SerializedName("earn_redcash_amount")
        public int mEarnRedcashAmount;

        @SerializedName("redcash_discount")
        public float mRedcashDiscount;

        @SerializedName("full_refundable")
        public boolean mIsFullRefundable;

        @SerializedName("non_refundable")
        public boolean mIsNonRefundable;

        /**
         * Two separate keys, pah and room_pah, fill two separate flags; one does not set the
         * other.
         */
        @SerializedName("pah")
        public boolean mIsPayAtHotelAvailable;

        @SerializedName("room_pah")
        public boolean mIsPayLaterAvailable;
        public boolean mIsExpanded;

        @SerializedName("booking_engine_master_id")
        public String mBookingEngineMasterId;

        @SerializedName("rate_plan_code")
        public String mRatePlanCode;

        @SerializedName("breakfast_count")
        public int mBreakfastCount;

        @SerializedName("sale_room")
        public boolean mSaleRoom;

        @SerializedName("deal_promo_details")
        public PromoDetail mDealPromoDetails;

        @SerializedName("desc")
        public String mPayLaterDescription;

        @SerializedName("redcash_earned_message")
        public String mRedcashEarnedMessage;

        @SerializedName("redcash_usage_message")
        public String mRedcashUsageMessage;

        @SerializedName("top_room_type_details")
        public RoomPriceModel.RoomTypeDetails mTopRoomTypeDetails;

        @SerializedName("photos")
        public ArrayList<Photo> mPhotos;

        @SerializedName("plans")
        public ArrayList<RatePlan> mRatePlans;
        public String mHotelImage;

        @SerializedName("room_left_count")
        public int mRoomLeftCount;

        @SerializedName("guest_room_type")
        public String guestRoomType;

        @SerializedName("guest_room_type_message")
        public String guestRoomTypeMessage;

        @SerializedName("after_redcash_sale_percentage")
        public String afterRedCashSalePercentage;

        @SerializedName("after_redcash_sale_value")
        public String afterRedCashSaleValue;

        @SerializedName("before_redcash_sale_percentage")
        public String beforeRedCashSalePercentage;

        @SerializedName("before_redcash_sale_value")
        public String beforeRedCashSaleValue;

        /**
         * Boxed with a default of TRUE, so a response that omits the key reads as true, not false.
         */
        @SerializedName("is_change_date_label")
        public Boolean is_change_date_label=Boolean.TRUE;


        //Promotions
        @SerializedName("promotion_remaining_time")
        public String promotionRemaningTime;

        @SerializedName("promotion_title")
        public String promotionTitle;

        @SerializedName("promotion_text")
        public String promotionText;

        /**
         * These promotion fields repeat the response-level ones but are read per room from the
         * room's own JSON object.
         */
        @SerializedName("is_property_promotion")
        public boolean isPropertyPromotion;

        @SerializedName("nudge_data")
        public ArrayList<NudgeData> nudgeDataArrayList;

        @SerializedName("room_type_facilities")
        public ArrayList<String> mRoomTypeFacilities;

        /**
         * A plain string array, distinct from mTopRoomTypeDetails, which holds the same kind of
         * data as named fields.
         */
        @SerializedName("room_type_details")
        public String[] roomTypeDetails;
    }

    /**
     * Room size and bed type as strings. As a non-static inner class, each instance is tied to an
     * enclosing RoomPriceModel.
     */
    public class RoomTypeDetails implements Serializable {
        @SerializedName("room_size")
        public String roomSize;

        @SerializedName("bed_type")
        public String bedType;
    }
}
