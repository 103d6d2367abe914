/*
 * Holds the server's booking response as plain public fields that Gson fills through the
 * @SerializedName keys. The top level carries the booking, the user's club membership and a
 * promo-removal flag. The nested Booking carries prices, discounts, payment, loyalty, add-on,
 * property and check-in details. No value is computed in this file. retrieveResponseData hands the
 * model back as its own payload for ResponseDataHolder callers. The classes are Serializable, so
 * Java serialization can write a whole response as one object graph, provided every referenced
 * type is Serializable too.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.addons.model.AddOnsAmount;
import com.belmelio.app.addons.model.BookingVoucherAddOnsSync;
import com.belmelio.app.addons.model.Data;
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking;
import com.belmelio.app.model.apartment.ApartmentFacility;
import com.belmelio.app.model.apartment.ApartmentModel;
import com.belmelio.app.model.apartment.OnlineCheckInData;
import com.belmelio.app.model.apartment.SiteDeposit;
import com.belmelio.app.model.apartment.WifiDetails;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ResponseDataHolder;

/**
 * Gson leaves any key missing from the JSON at the field's Java default: false for boolean, 0 for
 * numbers, and null for strings and objects. Readers must therefore allow for a null mBooking or
 * userClubMembership.
 */
public class HotelAvailabilityModel implements ResponseDataHolder<HotelAvailabilityModel>, Serializable {
    @SerializedName("booking")
    public Booking mBooking;

    /**
     * Reuses the UserClubMembership type nested in RedClubAddMembershipResponseModel. If that type
     * is not Serializable, writeObject on this model throws NotSerializableException whenever this
     * field is non-null.
     */
    @SerializedName("user_club_membership")
    public RedClubAddMembershipResponseModel.UserClubMembership userClubMembership;

    /**
     * Read from the top level of the response, apart from the Booking-level promo flags such as
     * hideRemovePromoBtn and disablePromo, and not kept in step with them.
     */
    @SerializedName("remove_promo_flag")
    public boolean isRemovePromo;


    /**
     * Returns this same instance rather than a copy, so the holder and its payload are one object
     * and a change made through the result is seen by every other reference to the model.
     */
    @Override
    public HotelAvailabilityModel retrieveResponseData() {
        return this;
    }

    /**
     * Non-static inner class, so each Booking carries a hidden reference to an enclosing
     * HotelAvailabilityModel, which Java serialization writes along with it. No two fields here
     * may map to the same JSON name, because Gson rejects a class that declares one name twice.
     */
    public class Booking implements Serializable {
        @SerializedName("ad_source")
        public String adSource;
        @SerializedName("all_add_on_price")
        public double mAllAddOnPrice;

        @SerializedName("last_minute_deal")
        public LastMinuteDeal mLastMinuteDeal;
        /**
         * The discount arrives twice: as a double here for arithmetic and as a String in
         * mDisplayLMDDiscount. Both are plain fields, so changing one never updates the other.
         */
        @SerializedName("last_minute_discount")
        public double mLastMinuteDiscount;
        @SerializedName("display_lmd_discount")
        public String mDisplayLMDDiscount;
        @SerializedName("is_new_promo_flow")
        public boolean isNewPromoFlow;
        @SerializedName("is_eligible_for_extend")
        public boolean isEligibleForExtend;
        @SerializedName("partial_avg_monthly_saving")
        public String avgRCSaving;
        @SerializedName("apartment_facilities")
        public ArrayList<ApartmentFacility>apartmentFacilities;
        @SerializedName("site_deposite")
        public SiteDeposit siteDeposit;
        @SerializedName("is_check_in_steps_hidden")
        public boolean isCheckInStepsHidden;
        @SerializedName("is_arrival_data_present")
        public boolean isArrivalDataPresent;
        @SerializedName("arrival_time_data")
        public ArrivalDataBooking arrivalTimeData;
        @SerializedName("is_eligible_for_red_loyalty")
        public boolean isEligibleForRedLoyalty;
        @SerializedName("new_property_discount_applied")
        public boolean newPropertyDiscountApplied;
        @SerializedName("hide_remove_promo_btn")
        public boolean hideRemovePromoBtn;
        /**
         * Declared int, so a fractional JSON value such as 12.5 makes Gson throw while parsing
         * instead of rounding.
         */
        @SerializedName("total_discount_percentage")
        public int totalDiscountPercent;
        @SerializedName("show_feedback")
        public boolean showChatFeedback;
        @SerializedName("booking_loyalty_reward")
        public boolean hasBookingLoyaltyReward;
        /**
         * A boxed Long, unlike the primitives around it. A missing key leaves it null, and
         * unboxing that into a long throws NullPointerException.
         */
        @SerializedName("booking_loyalty_reward_id")
        public Long bookingLoyaltyRewardId;
        @SerializedName("hide_promo_widget")
        public boolean hidePromoWidget;
        @SerializedName("rfm_add_on_details")
        public RfmAddOnDetails rfmAddOnDetails;
        @SerializedName("is_account_suspended")
        public boolean isAccountSuspended;
        @SerializedName("booking_add_ons")
        public BookingVoucherAddOnsSync mBookingAddOns;
        /**
         * The numeric status from booking_status. mBookingStatus further down is a separate String
         * read from new_booking_status, and neither is derived from the other.
         */
        @SerializedName("booking_status")
        public int intBookingStatus;

        /**
         * Inner class of Booking, so each instance refers back to a Booking and through it to the
         * top-level model. It is filled from the redcash_sale object via the redCashSale field
         * below.
         */
        public class RedCashSale implements Serializable {
            @SerializedName("is_redcash_sale")
            public boolean isRedcashsale;
            @SerializedName("redcash_sale_value")
            public int redcashsalevalue;
            @SerializedName("redcash_sale_promo_message")
            public String redCashSalePromoMessage;
            /**
             * Kept as the server's String, unlike the long mTimeRemaining in LastMinuteDeal, so
             * any arithmetic on it needs parsing first.
             */
            @SerializedName("promotion_remaining_time")
            public String promotionRemainingTime;
        }

        /**
         * Add-on data comes in from several keys: add_ons here, booking_add_ons and
         * all_add_on_price above, and amount_data and display_net_amt_with_addon below. Gson fills
         * each one independently, and nothing here keeps them consistent.
         */
        @SerializedName("add_ons")
        public Data mAddonsData;
        @SerializedName("amount_data")
        public AddOnsAmount mAddOnsAmount;
        @SerializedName("promotion_title")
        public String promotionTitle;
        @SerializedName("promotion_text")
        public String promotionText;
        @SerializedName("promotion_id")
        public String promotionId;

        /**
         * Same PromoDetail type as promo_details further down, but filled from a different key, so
         * the two objects can differ.
         */
        @SerializedName("deal_promo_details")
        public PromoDetail mDealPromoDetails;
        @SerializedName("booking_add_on_id")
        public int mBookingAddOnId;
        /**
         * A boxed Double, so a missing key leaves null, and unboxing it into a double throws
         * NullPointerException.
         */
        @SerializedName("display_net_amt_with_addon")
        public Double mDisplayNetAmtWithAddon;

        @SerializedName("user_red_loyalty_id")
        public String mUserRedLoyaltyId;
        @SerializedName("user_red_loyalty_site_add_on_id")
        public String mUserRedLoyaltySiteAddOnId;

        @SerializedName("disable_redcash")
        public boolean mDisableRedcash;
        @SerializedName("hotel_name")
        public String mHotelName;
        @SerializedName("property_actual_name")
        public String hotelActualName;
        @SerializedName("hotel_location")
        public HotelLocation hotelLocation;
        @SerializedName("site_id")
        public String mSiteId;
        @SerializedName("site_address")
        public String mHotelAddress;
        @SerializedName("city")
        public String mCity;
        @SerializedName("country")
        public String mCountry;
        @SerializedName("country_name")
        public String mModifyBookingCountry;
        @SerializedName("email")
        public String mEmail;
        @SerializedName("site_lead_image")
        public String mSiteLeadImage;
        @SerializedName("brand_name")
        public String brandName;
        @SerializedName("property")
        public BookingModel.Hotel property;

        @SerializedName("channel_url")
        public String channel_url;

        public String mHotelPaymentOption;
        public String mHotelTermsAndConditions;
        @SerializedName("checked_in_status")
        public boolean mIsCheckedIn;
        public String mImageUrl;
        @SerializedName("booking_pass_available")
        public boolean mIsBookingPassAvailable;
        @SerializedName("is_booking_passes_enabled")
        public boolean mIsBookingPassEnabled;
        @SerializedName("payment_status")
        public int mPaymentStatus;
        @SerializedName("booking_message")
        public String mBookingMessage;
        @SerializedName("id")
        public String mId;
        @SerializedName("refno")
        public String mRefNo;
        @SerializedName("master_confirmation_code")
        public String mMasterConfirmationCode;
        @SerializedName("salt")
        public String mSalt;

        @SerializedName("show_nps_widget")
        public boolean mShowNPS;

        @SerializedName("property_code")
        public String mPropertyCode;
        @SerializedName("rate_plan_code")
        public String mRatePlanCode;
        @SerializedName("room_type")
        public String mRoomType;
        @SerializedName("room_code")
        public String mRoomCode;
        @SerializedName("per_room_price")
        public String mRoomPrice;
        @SerializedName("check_in_date")
        public String mCheckInDate;
        @SerializedName("check_out_date")
        public String mCheckOutDate;
        /**
         * Gson accepts both 3 and the quoted "3" for an int, but a non-numeric string fails the
         * whole parse.
         */
        @SerializedName("no_of_nights")
        public int mNoOfNights;
        @SerializedName("adults")
        public int mAdults;
        @SerializedName("children")
        public int mChildren;
        @SerializedName("breakfast_count")
        public int mBreakfastCount;
        @SerializedName("discount_amount")
        public String mDiscountAmount;
        @SerializedName("taxes")
        public String mTaxes;
        /**
         * The raw amounts are doubles, while their display counterparts (display_amount,
         * display_net_amount, display_taxes) are Strings. Each pair comes from separate keys, and
         * neither is converted into the other here.
         */
        @SerializedName("amount")
        public double mAmount;
        @SerializedName("profile_completion_score")
        public double profileCompletionScore;
        @SerializedName("display_taxes")
        public String mDisplayTaxes;
        @SerializedName("display_net_amount")
        public String mDisplayNetAmount;
        @SerializedName("bank_display_net_amount")
        public String bank_display_net_amount;
        @SerializedName("display_final_net_amount")
        public String display_final_net_amount;
        @SerializedName("display_pah_amount")
        public String display_pah_amount;
        @SerializedName("display_amount")
        public String mDisplayAmount;
        @SerializedName("ubs_amount")
        public double mUBSAmount;
        @SerializedName("net_amount")
        public double mNetAmount;
        @SerializedName("advance_purchase_discount")
        public double mAdvancePurchaseDiscount;
        @SerializedName("current_discount")
        public double mCurrentDiscount;
        @SerializedName("business_discount_percentage")
        public double mBusinessDiscountPercentage;
        @SerializedName("club_member_discount")
        public double mRedClubDiscount;
        @SerializedName("currency_symbol")
        public String mCurrencySymbol;
        @SerializedName("currency_name")
        public String mCurrencyName;
        @SerializedName("display_currency_symbol")
        public String mDisplayCurrencySymbol;
        @SerializedName("display_currency_name")
        public String mDisplayCurrencyName;
        @SerializedName("full_refundable")
        public boolean mIsFullRefundable;
        @SerializedName("non_refundable")
        public boolean mNonRefundable;
        @SerializedName("billing_type")
        public String mBillingType;
        @SerializedName("sale_room")
        public boolean mSaleRoom;
        @SerializedName("room_nights_text")
        public String mRoomNightMessage;
        /**
         * A long, so values above 2147483647 still parse. With no key present it stays 0.
         */
        @SerializedName("payment_time_remaining")
        public long mPaymentTimeRemaining;
        @SerializedName("show_cancel_button")
        public boolean mIsCancellationAllowed;
        @SerializedName("pay_now_button")
        public boolean mHasPayNowButton;
        @SerializedName("cancel_booking_button")
        public boolean mHasCancelBookingButton;

        @SerializedName("new_booking_status")
        public String mBookingStatus;

        @SerializedName("promo_diff_amount")
        public String mPromoAmount;
        @SerializedName("promo_discount_message")
        public String mPromoDisMsg;

        @SerializedName("promo_code")
        public String mPromoCode;
        @SerializedName("promo_code_status")
        public boolean mIsPromoCodeApplied;
        /**
         * Unannotated, so Gson matches the key promo_details literally. It shares its type with
         * mDealPromoDetails but not its data.
         */
        public PromoDetail promo_details;

        @SerializedName("total_discount")
        public String mTotalDiscount;
        @SerializedName("special_discount")
        public String mSpecialDiscountAmount;

        /**
         * The old_* values form a second set of String amounts beside the current ones. Gson fills
         * both sets from separate keys, and nothing here compares them.
         */
        @SerializedName("old_amount")
        public String mOldAmount;
        @SerializedName("old_display_amount")
        public String mOldDisplayAmount;
        @SerializedName("old_display_taxes")
        public String mOldDisplayTaxes;
        @SerializedName("old_taxes")
        public String mOldTaxes;
        @SerializedName("old_net_amount")
        public String mOldNetAmount;
        @SerializedName("old_display_net_amount")
        public String mOldDisplayNetAmount;
        @SerializedName("no_of_rooms")
        public int mNoOfRooms;
        @SerializedName("new_user_promo")
        public boolean mIsPromoApplicableForNewUser;
        @SerializedName("redcash_useable")
        public String mRedCashUseable;
        @SerializedName("redcash_useable_slashed")
        public String mRedCashUseableslashed;
        @SerializedName("redcash_used_amount")
        public int mRedCashUsedAmount;
        /**
         * Read from readcash_earned_amount, a different key from redcash_earned_amount, which
         * feeds the double mRedcashEarned below. The two are parsed independently, and a
         * fractional value here fails int parsing.
         */
        @SerializedName("readcash_earned_amount")
        public int mRedCashEarnedAmount;


        @SerializedName("payment_method")
        public String mPaymentMethod;
        @SerializedName("payment_method_type")
        public String mPaymentMethodType;

        @SerializedName("payment_channel_name")
        public String mPaymentChannelName;
        @SerializedName("payment_channel")
        public String mPaymentChannel;
        @SerializedName("payment_reference_number")
        public String mPaymentRefNumber;
        @SerializedName("payment_instruction_image")
        public String mPaymentInstructionImage;
        @SerializedName("is_partial_payment")
        public boolean is_partial_payment;
        /**
         * An int, so a value such as 33.3 fails parsing. Nothing here checks that it lies between
         * 0 and 100, or that it is set only when is_partial_payment is true.
         */
        @SerializedName("partial_percent")
        public int partial_percent;

        @SerializedName("payment_account_number")
        public String mPaymentAccountNumber;
        @SerializedName("payment_account_type")
        public String mPaymentAccountType;

        @SerializedName("loyalty_model")
        public DoorPointsModel doorPointsModel;
        @SerializedName("booking_bouquet_group")
        public boolean bookingBouquetGroup;

        @SerializedName("bank_description")
        public String mBankDescription;
        @SerializedName("bank_icon")
        public String mBankImageUrl;
        @SerializedName("new_bank_icon")
        public String mNewBankImageUrl;
        @SerializedName("bank_name")
        public String mBankName;
        @SerializedName("bank_pop_up_message")
        public String mCreditCardMessage;
        @SerializedName("logo_url")
        public String mCreditCardLogo;
        @SerializedName("check_in_instruction")
        public String checkInInstruction;
        @SerializedName("policies")
        public String policies;
        @SerializedName("new_cancellation_policies")
        public String mRoomCancellationPolicy;

        @SerializedName("mrp_amount")
        public String mMrpAmount;
        @SerializedName("ucm_amount")
        public String mRedClubPrice;
        @SerializedName("member_purchase_amount")
        public String mRedClubPurchaseAmount;


        @SerializedName("discount_label")
        public String mDiscountType;

        @SerializedName("accommodation_type")
        public String mAccommodationType;
        @SerializedName("bank_offer_discount_amount")
        public String mBankOfferDiscountAmount;
        @SerializedName("credit_card_offer")
        public boolean mIsPromoApplicableForCreditCard;
        /**
         * Starts as an empty list, but Gson replaces it with whatever payment_options holds,
         * including null when the JSON value is null. The list is therefore not guaranteed to be
         * non-null.
         */
        @SerializedName("payment_options")
        public ArrayList<PaymentMethodsSubChildModel> mPaymentMethodList = new ArrayList<>();

        @SerializedName("booking_engine_master_id")
        public int bookingEngineMasterId;


        @SerializedName("promo_code_message")
        public String mPromoCodeMessage;

        @SerializedName("applicable_club_member_discount")
        public String mApplicableRedClubDiscount;
        @SerializedName("user_club_membership_id")
        public String mRedClubMemberId;

        @SerializedName("display_amount_site")
        public double displayAmountSite;
        @SerializedName("display_net_amount_site")
        public double displayNetAmountSite;

        @SerializedName("converted_redcash_earned_amount")
        public double mConvertedRedcashEarned;
        @SerializedName("redcash_used_status")
        public boolean mIsRedCashUsed;
        @SerializedName("redcash_earned_status")
        public boolean mIsRedCashEarned;
        @SerializedName("redcash_earned_amount")
        public double mRedcashEarned;
        @SerializedName("converted_redcash_used_amount")
        public String mRedCashUsedConvertedAmount;
        @SerializedName("disable_promo")
        public boolean disablePromo;

        /**
         * Read from the key pah. The related display_pah_amount, pah_round_off_amount and
         * pah_round_off_message are separate Strings that are filled on their own.
         */
        @SerializedName("pah")
        public boolean mIsPayLaterAvailable;
        /**
         * Kept as the raw String with no date parsing here, so a bad format only surfaces where a
         * caller parses it.
         */
        @SerializedName("payment_expire_at")
        public String payment_expire_at;

        @SerializedName("redcash_applicable_with_promo")
        public boolean mIsRedCashApplicableWithPromo;
        @SerializedName("redcash_earn_reward")
        public String mRedCashEarnReward;
        @SerializedName("loyalty_purchase_amount")
        public String mLoyaltyPurchaseAmt;
        @SerializedName("loyalty_plans")
        public String mLoyaltyPlan;
        @SerializedName("loyalty_remaining_booking_count")
        public int mLoyaltyRemainingBookingCount;

        @SerializedName("user_loyalty_type")
        public String mUserCurrentLoyaltyPlan;
        @SerializedName("user_reward_type")
        public String mUserRewardType;
        @SerializedName("user_tier_updated_icon")
        public String userTierUpdatedIcon;
        @SerializedName("user_tier_update_message")
        public String userTierUpdateMessage;
        @SerializedName("redcash_earned_amount_with_conversion")
        public String mWithRedCashEarnedAmount;
        @SerializedName("redcash_usage_message")
        public String mRedCashUsageMessage;
        @SerializedName("redcash_earned_message")
        public String mRedCashEarnedMessage;
        @SerializedName("new_redcash_earned_message")
        public String mRedCashEarnedMessageNew;

        @SerializedName("is_redcash_earned")
        public boolean mIsRedCashEarnedNew;

        @SerializedName("abandoned_earned_redcash")
        public String belmeLioAbondedRedCashEarned;
        @SerializedName("abandoned_used_redcash")
        public String belmeLioAbondedRedCashUsed;
        @SerializedName("abandoned_used_redcash_percentage")
        public String belmeLioAbondedRedCashUsedPercent;

        @SerializedName("demographics_discount")
        public double userDemographicsDiscount;
        @SerializedName("redpoint_earn")
        public int redPointEarn;
        @SerializedName("redpoint_earn_message")
        public String redPointEarnMessage;
        @SerializedName("redpoint_utilised")
        public int redPointUtilised;
        @SerializedName("redclub_code_status")
        public boolean mIsRedClubPromoCodeApplied;
        @SerializedName("pass_purchase_amount")
        public double mPassPurchaseAmount;
        @SerializedName("pass_available_count")
        public int mAvailablePassCount;
        @SerializedName("redclub_discount_message")
        public String mRedClubDiscountMessage;

        @SerializedName("in_app_chat")
        public boolean isInAppChatEnabled;

        @SerializedName("deal_promo_code")
        public String dealPromoCode;
        @SerializedName("deal_promo_code_title")
        public String dealPromoCodeTitle;
        /**
         * Has no initializer, unlike mPaymentMethodList, so it stays null when discount_types is
         * absent.
         */
        @SerializedName("discount_types")
        public ArrayList<DiscountDetail> discountDetails;

        @SerializedName("gha_source")
        public boolean ghaSource;

        @SerializedName("room_upgrade_data")
        public UpgradeRoomData mRoomUpgradeData;
        @SerializedName("redclub_coupon")
        public String mRedclubCoupon;
        @SerializedName("hotel_slug")
        public String mHotelSlug;
        @SerializedName("banner_key")
        public String hygieneBannerKey;
        /**
         * Same ArrivalDataBooking type as arrivalTimeData above, filled from a separate key.
         */
        @SerializedName("checkout_time_data")
        public ArrivalDataBooking checkoutTimeData;
        @SerializedName("door_points_apply")
        public boolean doorPointsApply;

        @SerializedName("gift_card_apply")
        public boolean isGiftCardApply;
        @SerializedName("gift_card_apply_msg")
        public String giftCardApplyMsg;
        /**
         * Every gift card amount is a String, so arithmetic on the value, used and remaining
         * amounts needs parsing first, and their consistency is not checked here.
         */
        @SerializedName("gift_card_number")
        public String gitfCardNumber;
        @SerializedName("gift_card_value")
        public String giftCardValue;
        @SerializedName("gift_card_discount")
        public String giftCardDiscount;
        @SerializedName("gift_card_remaining_value")
        public String giftCardRemainingValue;
        @SerializedName("gift_card_used_value")
        public String giftCardUsedValue;
        @SerializedName("pah_round_off_amount")
        public String pah_round_off_amount;
        @SerializedName("pah_round_off_message")
        public String pah_round_off_message;
        @SerializedName("guest_count")
        public int mGuestCount;


        @SerializedName("is_residence_flow")
        public boolean is_residence_flow;

        @SerializedName("guest_detail")
        public GuestDetailModel mGuestDetail;


        @SerializedName("promotion_type")
        public String promotion_type;

        @SerializedName("is_apartment")
        public boolean isApartment;

        @SerializedName("redcash_sale")
        public RedCashSale redCashSale;

        @SerializedName("online_checkin_data")
        public OnlineCheckInData onlineCheckInData;

        @SerializedName("cm_level_coupan_discount_applied")
        public boolean maxDisApplied;

        @SerializedName("show_rc_feedback_widget")
        public boolean mShowFeedback;
        @SerializedName("wifi_details")
        public WifiDetails wifiDetails;

        @SerializedName("apartment_nots_step")
        public ApartmentModel apartmentModel;

        @SerializedName("technology_partner")
        public boolean isTechnologyPartner;

        @SerializedName("experiment_id")
        public String experimentId;
        @SerializedName("experiment_gradient_type")
        public String experimentGradientType;
        @SerializedName("experiment_gradient_value")
        public String experimentGradientValue;

        /**
         * Gson builds this list from a JSON array of numbers. It stays null when the key is
         * absent, and a fractional entry such as 2.5 fails Integer parsing.
         */
        @SerializedName("free_site_add_on_ids")
        public ArrayList<Integer> freeSiteAddOnIds;

    }
    /**
     * Inner class of the top-level model rather than of Booking, even though Booking's
     * mLastMinuteDeal holds it. Each instance therefore refers back to a HotelAvailabilityModel.
     */
    public class LastMinuteDeal implements Serializable {
        @SerializedName("enable")
        public boolean mEnable;
        /**
         * Stays 0 when the key is absent, just as mEnable stays false, so a missing deal looks the
         * same as a disabled one with no time left.
         */
        @SerializedName("time_remaining")
        public long mTimeRemaining;

    }
}
