/*
 * Holds the full detail of one booking, either filled from JSON through Gson @SerializedName keys
 * or rebuilt from a stored OfflineBookingModel. Top-level fields such as success, error, image and
 * the bank, refund and site content blocks sit beside three nested holders. Booking carries the
 * reservation's dates, counts, amounts and action flags. Site carries the property's address,
 * contact and apartment data, and BookingRefund carries refund tracking. All three nested classes
 * are non-static inner classes, so each instance belongs to an enclosing BookingDetailModel, and
 * Java serialization of one of them also writes that enclosing model.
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

public class BookingDetailModel implements Serializable {
    /**
     * Status strings that callers can compare against. STATUS_PENDING is capitalised while the
     * others are lower case, so a case-sensitive equals only matches "Pending" exactly.
     */
    public static final String STATUS_UPCOMING = "upcoming";
    public static final String STATUS_WAIT_APPROVAL = "wait_approval";
    public static final String STATUS_CONFIRMED = "confirmed";
    public static final String STATUS_CANCELLED = "cancelled";
    public static final String STATUS_PENDING = "Pending";
    @SerializedName("booking")
    public Booking mBooking;
    @SerializedName("site")
    public Site mSite;
    @SerializedName("image")
    public String mImage;
    @SerializedName("success")
    public String success;
    @SerializedName("error")
    public String mError;
    public boolean isOfflineMode;
    @SerializedName("bank_detail")
    public BankDetail mBankDetail;
    @SerializedName("site_content")
    public HotelDetailModel.SiteContent mSiteContent;
    @SerializedName("banner_key")
    public String hygieneBannerKey;
    @SerializedName("user_club_membership_id")
    public String mRedClubMembershipId;
    @SerializedName("refund_voucher_detail")
    public BookingCancellationResponseData refundVoucher;

    /**
     * Stays null when the data has no trace_booking_refund key, so readers must check it before
     * dereferencing.
     */
    @SerializedName("trace_booking_refund")
    public BookingRefund bookingRefund;

    /**
     * Refund tracking for one booking. Every value is kept as raw text except refundable.
     */
    public class BookingRefund implements Serializable {
        @SerializedName("booking_id")
        public String bookingId;
        @SerializedName("booking_status")
        public String bookingStatus;
        @SerializedName("booking_text")
        public String bookingText;
        @SerializedName("refund_status")
        public String refundStatus;
        @SerializedName("refund_type")
        public String refundType;
        /**
         * Boxed Boolean, so a missing key reads as null rather than false. Unboxing it into a
         * boolean while it is null throws NullPointerException.
         */
        @SerializedName("refundable")
        public Boolean refundable;
    }

    /**
     * Copies a locally stored booking into a fresh Booking and Site and leaves every field the
     * stored record lacks at null, zero or false: amounts, discounts, coordinates, add-ons and
     * every button flag. For example, a record with 2 nights and 1 room yields mNights 2, mRooms 1
     * and hasRateButton false. The getters run immediately, so a null obj throws
     * NullPointerException.
     */
    public BookingDetailModel(OfflineBookingModel obj) {
        // Created inside this instance, so the new Booking is bound to this model as its enclosing
        // instance.
        Booking booking=new Booking();
        booking.mId=obj.getId();
        booking.mBookingId=obj.getBookingId();
        // The image goes on the outer model's mImage, not on Booking.hotelImage, which stays null
        // on this path.
        mImage=obj.getImageUrl();
        booking.mHotelName=obj.getHotelName();
        Site site=new Site();
        site.mCity=obj.getArea();
        booking.mCheckInDate=obj.getCheckInDate();
        booking.mCheckOutDate=obj.getCheckOutDate();
        booking.mNights=obj.getNights();
        booking.mRooms=obj.getRooms();
        booking.mGuestCount=obj.getGuestCount();
        booking.mRoomType=obj.getRoomType();
        booking.mStatus=obj.getStatus();
        // mBookingStatus and mStatusCode both receive the same status code, so code reading either
        // one sees the same value in offline mode.
        booking.mBookingStatus=obj.getStatusCode();
        booking.mStatusCode=obj.getStatusCode();
        // The stored booking status goes into the int bookingStatusCode, while the string status
        // code above fills the two string fields.
        booking.bookingStatusCode=obj.getBookingStatus();
        site.phoneNumber=obj.getPhoneNumber();
        booking.isApartment=obj.isApartment();
        site.apartmentModel=obj.getApartmentModel();
        booking.mEmail=obj.getEmail();
        site.hotelActualName=obj.getHotelActualName();
        site.mStreet1=obj.getStreet1();
        site.mStreet2=obj.getStreet2();
        // Replaces the area value written into mCity earlier, so the value from getCity is the one
        // that remains.
        site.mCity=obj.getCity();
        site.mState=obj.getState();
        site.mCountry=obj.getCountry();
        site.mZipCode=obj.getZipCode();
        booking.mEmail=booking.mEmail;
        // Guest name and mobile are filled only when guest detail exists; otherwise both stay
        // null. The name is first and last joined by one space, so "A" and "B" give "A B". String
        // concatenation renders a null part as the text null.
        if (obj.getGuestDetail() != null) {
            booking.mGuestName = obj.getGuestDetail().mFirstName + " " + obj.getGuestDetail().mLastName;
            booking.mMobileNumber = obj.getGuestDetail().mPhone;
        }


        // Both holders are attached only after they have been filled. A model built here therefore
        // never exposes a half-filled Booking or Site through its own fields during construction.
        mBooking=booking;
        mSite=site;

        // Marks the model as rebuilt from storage; the no-arg constructor leaves this false.
        isOfflineMode=true;
    }

    /**
     * Leaves every field at its default (null, false or zero) so that it can be filled afterwards.
     */
    public BookingDetailModel() {
    }

    /**
     * Reservation data: identifiers, dates, guest and room counts, pricing parts, loyalty and
     * redcash values, add-ons, and booleans telling callers which actions apply.
     */
    public class Booking implements Serializable {

        @SerializedName("belmelio_property_uid")
        public String mBelmelioPropertyUid;
        @SerializedName("booking_source")
        public String mBookingSource;
        @SerializedName("id")
        public String mId;
        @SerializedName("booking_id")
        public String mBookingId;
        @SerializedName("hotel_name")
        public String mHotelName;
        @SerializedName("hotel_code")
        public String mHotelCode;
        @SerializedName("booking_salt")
        public String mBookingSalt;
        @SerializedName("status")
        public String mStatus;
        @SerializedName("status_code")
        public String mStatusCode;
        @SerializedName("check_in_date")
        public String mCheckInDate;
        @SerializedName("check_out_date")
        public String mCheckOutDate;
        /**
         * Counts are primitive ints, so a missing key reads as 0 rather than null.
         */
        @SerializedName("nights")
        public int mNights;
        @SerializedName("rooms")
        public int mRooms;
        @SerializedName("guest_count")
        public int mGuestCount;
        @SerializedName("room_type")
        public String mRoomType;
        @SerializedName("breakfast_count")
        public int mBreakfastCount;
        /**
         * Most money values stay as the server's strings and must be parsed before any arithmetic.
         * Only some arrive numeric, such as mRedCashEarnedAmount (float), mRedCashUsedAmount (int)
         * and the discount doubles.
         */
        @SerializedName("bank_offer_discount_amount")
        public String mBankOfferDiscountAmount;
        @SerializedName("club_member_discount")
        public String mClubMemberDiscount;
        @SerializedName("member_purchase_amount")
        public String mRedClubPurchaseAmount;
        @SerializedName("loyalty_purchase_amount")
        public String mLoyaltyPurchaseAmt;
        @SerializedName("special_discount")
        public String mSpecialDiscountAmount;
        @SerializedName("promo_amount")
        public String mPromoAmount;
        @SerializedName("gross_amount")
        public String mGrossAmount;
        @SerializedName("mrp_amount")
        public String mAmountMRP;
        @SerializedName("tax")
        public String mTaxAmount;
        @SerializedName("amount_per_room")
        public String mAmountPerRoom;
        @SerializedName("redcash_useable")
        public String mRedCashUseable;
        @SerializedName("redcash_earned_message")
        public String mRedCashEarnedMessage;
        @SerializedName("new_redcash_earned_message")
        public String mRedCashEarnedMessageNew;
        @SerializedName("redcash_earn_reward")
        public String mRedCashEarnReward;
        @SerializedName("redcash_earned_amount")
        public float mRedCashEarnedAmount;
        @SerializedName("redcash_useable_slashed")
        public String mRedCashUseableslashed;
        @SerializedName("display_net_amount")
        public String display_net_amount;
        @SerializedName("currency_symbol")
        public String mCurrencySymbol;
        @SerializedName("display_currency_symbol")
        public String mDisplayCurrencySymbol;
        @SerializedName("total_receivable")
        public String mTotalReceivable;
        @SerializedName("with_redcash_earned_amount")
        public String mWithRedCashEarnedAmount;
        @SerializedName("kool_plan_type")
        public String kkPlanType;
        /**
         * Action flags are primitive booleans, so any key absent from the data reads as false.
         */
        @SerializedName("rate_button")
        public boolean hasRateButton;
        @SerializedName("rebook_button")
        public boolean hasReBookButton;
        @SerializedName("currency")
        public String mCurrency;
        /**
         * redcash_earned_status and is_redcash_earned are separate keys filling separate flags;
         * nothing in this class keeps them in sync.
         */
        @SerializedName("redcash_earned_status")
        public boolean mIsRedCashEarned;
        @SerializedName("is_redcash_earned")
        public boolean mIsRedCashEarnedNew;
        @SerializedName("redcash_used_status")
        public boolean mIsRedCashUsed;
        @SerializedName("redcash_used_amount")
        public int mRedCashUsedAmount;
        @SerializedName("loyalty_plans")
        public String mLoyaltyPlan;
        @SerializedName("loyalty_remaining_booking_count")
        public int mLoyaltyRemainingBookingCount;
        @SerializedName("promo_code_status")
        public boolean mIsPromoCodeApplied;
        @SerializedName("payment_method")
        public String mPaymentMethod;
        @SerializedName("payment_method_type")
        public String mPaymentMethodType;
        @SerializedName("payment_channel_name")
        public String mPaymentChannelName;
        @SerializedName("email")
        public String mEmail;
        @SerializedName("advance_purchase_discount")
        public double mAdvancePurchaseDiscount;
        @SerializedName("last_minute_discount")
        public double mLastMinuteDiscount;
        @SerializedName("business_discount_percentage")
        public double mBusinessDiscountPercentage;
        @SerializedName("converted_redcash_earned_amount")
        public double mConvertedRedcashEarned;
        @SerializedName("converted_redcash_used_amount")
        public String mRedCashUsedConvertedAmount;
        @SerializedName("is_eligible_for_red_loyalty")
        public boolean isEligibleForRedLoyalty;
        @SerializedName("user_loyalty_type")
        public String mUserCurrentLoyaltyPlan;
        @SerializedName("user_red_loyalty_id")
        public String mUserRedLoyaltyId;
        @SerializedName("user_red_loyalty_site_add_on_id")
        public String mUserRedLoyaltySiteAddOnId;
        @SerializedName("current_discount")
        public double mCurrentDiscount;
        @SerializedName("pass_purchase_amount")
        public double mPassPurchaseAmount;
        @SerializedName("redcash_usage_message")
        public String mRedCashUsageMessage;
        @SerializedName("new_cancellation_policies")
        public String mRoomCancellationPolicy;
        @SerializedName("full_refundable")
        public boolean mIsFullRefundable;
        @SerializedName("non_refundable")
        public boolean mNonRefundable;
        /**
         * Nested add-on objects stay null when their keys are absent, so each needs a null check
         * before use.
         */
        @SerializedName("add_ons")
        public Data mAddonsData;
        @SerializedName("purchased_add_ons")
        public BookingVoucherAddOnsSync purchased_add_ons;
        @SerializedName("amount_data")
        public AddOnsAmount mAddOnsAmount;
        @SerializedName("adults")
        public int mAdults;
        @SerializedName("is_paid")
        public boolean mIsPrePaid;
        @SerializedName("pay_now_button")
        public boolean mHasPayNowButton;
        @SerializedName("show_confirm_button")
        public boolean mHasConfirmBookingButton;
        @SerializedName("cancel_booking_button")
        public boolean mHasCancelBookingButton;
        @SerializedName("mobile_number")
        public String mMobileNumber;
        @SerializedName("comments")
        public String mComments;
        @SerializedName("booking_date")
        public String mBookingTime;

        @SerializedName("bank_display_net_amount")
        public String bank_display_net_amount;
        @SerializedName("guest_name")
        public String mGuestName;
        @SerializedName("display_final_net_amount")
        public String display_final_net_amount;
        /**
         * Null, not an empty list, when discount_types is missing.
         */
        @SerializedName("discount_types")
        public ArrayList<DiscountDetail> discountDetails;
        @SerializedName("display_pah_amount")
        public String display_pah_amount;
        @SerializedName("booking_modified_terms")
        public ArrayList<String> mBookingModifiedTerms;
        @SerializedName("booking_modified_allowed")
        public boolean mBookingModifiedAllowed;
        @SerializedName("block_modification_text")
        public String blockModificationText;
        @SerializedName("billing_type")
        public String mBillingType;
        @SerializedName("payment_model")
        public String mPaymentModel;
        @SerializedName("is_ota_booking")
        public boolean misOTABooking;
        /**
         * Boxed Boolean and, below, boxed Long: both read as null when their keys are missing, and
         * unboxing a null value throws NullPointerException.
         */
        @SerializedName("booking_loyalty_reward")
        public Boolean bookingLoyaltyReward;
        @SerializedName("is_bank_details_required")
        public boolean mIsBankDetailsrequired;
        @SerializedName("booking_loyalty_reward_id")
        public Long bookingLoyaltyRewardId;
        @SerializedName("is_refund_coupon_voucher")
        public boolean mIsRefundVoucher;
        @SerializedName("accommodation_type")
        public String accommodation_type;
        @SerializedName("user_tier_update_message")
        public String userTierUpdateMessage;
        @SerializedName("user_tier_updated_icon")
        public String userTierUpdatedIcon;
        @SerializedName("is_apartment")
        public boolean isApartment;
        /**
         * Arrival and checkout use the same ArrivalDataBooking type under two different keys.
         */
        @SerializedName("arrival_time_data")
        public ArrivalDataBooking arrivalTimeData;
        @SerializedName("checkout_time_data")
        public ArrivalDataBooking checkoutTimeData;

        @SerializedName("is_partial_payment")
        public boolean is_partial_payment;
        /**
         * Kept as text, so a value such as "30" must be parsed before it can be used in a
         * calculation.
         */
        @SerializedName("partial_percent")
        public String partial_percent;
        /**
         * check_in_button and online_check_in are read into two independent flags; neither one
         * implies the other.
         */
        @SerializedName("check_in_button")
        public boolean isOnlineCheckInButtonVisible;
        @SerializedName("online_check_in")
        public boolean isOnlineCheckInButtonEnabled;
        @SerializedName("checked_in_status")
        public boolean mIsCheckedIn;

        /**
         * Boxed Boolean, so it can be null when the key is absent.
         */
        @SerializedName("technology_partner")
        public Boolean isTechnologyPartner;
        @SerializedName("channel_url")
        public String channel_url;

        @SerializedName("hotel_image")
        public String hotelImage;
        @SerializedName("late_checkout")
        public boolean isLateCheckoutEligible;
        @SerializedName("in_app_chat")
        public boolean isInAppChatEnabled;
        /**
         * Integer booking status, distinct from the string mStatusCode and from mBookingStatus
         * below.
         */
        @SerializedName("booking_status_code")
        public int bookingStatusCode;
        @SerializedName("is_residence_flow")
        public boolean is_residence_flow;
        @SerializedName("show_feedback")
        public boolean showChatFeedback;
        @SerializedName("redpoint_earn_message")
        public String redPointEarnMessage;
        @SerializedName("track_refund_status_btn")
        public boolean isTrackRefundStatusBtn;
        @SerializedName("new_booking_status")
        public String mBookingStatus;

        @SerializedName("refund_amount")
        public String refundAmount;
        @SerializedName("refund_amount_title")
        public String refundAmountTitle;
    }

    /**
     * Property data: postal address, contact details, coordinates, check-in and check-out times,
     * and apartment extras such as facilities, wifi, online check-in data and deposit.
     */
    public class Site implements Serializable {

        @SerializedName("street2")
        public String mStreet2;
        @SerializedName("check_out_time")
        public String mCheckOutTime;
        @SerializedName("country")
        public String mCountry;
        @SerializedName("site_email")
        public String mSiteEmail;
        @SerializedName("check_in_time")
        public String mCheckInTime;
        @SerializedName("phone_number")
        public String phoneNumber;
        @SerializedName("zip_code")
        public String mZipCode;
        @SerializedName("city")
        public String mCity;
        @SerializedName("state")
        public String mState;
        @SerializedName("street1")
        public String mStreet1;
        @SerializedName("property_actual_name")
        public String hotelActualName;
        @SerializedName("hotel_code")
        public String mHotelCode;
        /**
         * Coordinates are stored as strings, so numeric use needs parsing first.
         */
        @SerializedName("longitude")
        public String mLongitude;
        @SerializedName("latitude")
        public String mLatitude;
        @SerializedName("slug")
        public String mHotelSlug;
        @SerializedName("apartment_nots_step")
        public ApartmentModel apartmentModel;
        /**
         * Null, not empty, when apartment_facilities is missing.
         */
        @SerializedName("apartment_facilities")
        public ArrayList<ApartmentFacility> apartmentFacilities;
        @SerializedName("wifi_details")
        public WifiDetails wifiDetails;
        @SerializedName("policies")
        public String policies;

        @SerializedName("online_checkin_data")
        public OnlineCheckInData onlineCheckInData;
        @SerializedName("site_deposite")
        public SiteDeposit siteDeposit;
    }
}
