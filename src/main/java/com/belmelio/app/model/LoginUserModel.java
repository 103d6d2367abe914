/*
 * Wraps the user object of a login response, which Gson fills from the "user" key into the nested
 * UserDetailModel, and exposes its fields through getters on the outer class. Some getters return
 * a fallback (empty string, zero or false) when no user is set. Others read the user directly and
 * so need deserialization or setUSer to have filled it first. The mutators write into that one
 * shared UserDetailModel instance, and getUser hands out the same instance, so a change made
 * anywhere is seen by every later getter call.
 */
package com.belmelio.app.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LoginUserModel {

    /**
     * Single holder of every value below; null until Gson fills it from the "user" key or setUSer
     * assigns it, which is what the null-checking getters guard against.
     */
    @SerializedName("user")
    private UserDetailModel userDetailModel;

    /**
     * Reads the field with no null check, so a user must be loaded first; the same precondition
     * holds for every getter and setter here that has no guard.
     */
    public String getAccessToken() {
        return userDetailModel.accessToken;
    }

    public String getClubMembershipId() {
        return userDetailModel.mClubMembershipId;
    }

    public String getCompanyName() {
        return userDetailModel.companyName;
    }

    /**
     * Reports 0 bookings when no user is loaded.
     */
    public int getConfirmedBookings() {

        if (userDetailModel == null) {
            return 0;
        }

        return userDetailModel.mBookingCount;
    }

    public String getCurrency() {
        return userDetailModel.currency;
    }

    /**
     * getUser returns this same field, so this is the usual null check; 0.0 means no discount when
     * there is no user.
     */
    public double getDemographicsDiscount() {
        if (getUser() != null) {
            return userDetailModel.demographicsDiscount;
        }

        return 0.0;
    }

    public String getDob() {
        return userDetailModel.mDateOfBirth;
    }

    /**
     * Gives "" only when there is no user; a loaded user whose response omitted email still yields
     * null.
     */
    public String getEmail() {
        if (userDetailModel != null) {
            return userDetailModel.email;
        } else {
            return "";
        }
    }

    public String getFirstName() {
        return userDetailModel.firstName;
    }

    public String getGender() {
        // Empty string without a user; a loaded user with no gender key still yields null.
        if (userDetailModel == null) {
            return "";
        }
        return userDetailModel.mGender;
    }

    public String getId() {
        return userDetailModel.id;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a loaded user never yields null here, though
     * the user itself must be present.
     */
    public String getLastName() {
        if (TextUtils.isEmpty(userDetailModel.lastName)) {
            return "";
        }
        return userDetailModel.lastName;
    }

    public String getLocale() {
        return userDetailModel.locale;
    }

    public String getOccupation() {
        return userDetailModel.mOccupation;
    }

    public OtpRequestModel getOtpRequestModel() {
        return userDetailModel.mOtpRequest;
    }

    /**
     * Same fallback as getEmail: "" without a user, but the raw field, possibly null, when one is
     * loaded.
     */
    public String getPhone() {

        if (userDetailModel != null) {
            return userDetailModel.phone;
        } else {
            return "";
        }
    }

    public String getPreferredCity() {
        return userDetailModel.preferredCity;
    }

    public String getPreferredCountry() {
        return userDetailModel.preferredCountry;
    }

    public String getPropertyPromotionId() {
        return userDetailModel.propertyPromotionId;
    }

    /**
     * Clamps the stored score to 0..100 on read. For example, 85 is returned as is, 140 becomes
     * 100.0, and 0, a negative value or a missing user all give 0.0.
     */
    public double getProfileCompletionScore() {
        if (getUser() != null && userDetailModel.profileCompletionScore > 0 && userDetailModel.profileCompletionScore <= 100) {
            return userDetailModel.profileCompletionScore;
        } else if (getUser() != null && userDetailModel.profileCompletionScore > 100) {
            return 100.0;
        }

        return 0.0;
    }

    /**
     * Ignored when no user is loaded; the value is stored unclamped, and only
     * getProfileCompletionScore applies the 0..100 limit.
     */
    public void setProfileCompletionScore(double profileCompletionScore) {
        if (getUser() != null) {
            userDetailModel.profileCompletionScore = profileCompletionScore;
        }
    }

    public String getRedClubExpiry() {
        return userDetailModel.mRedClubExpiry;
    }

    public String getRedClubSaving() {
        return userDetailModel.rcSaving;
    }

    public String getRedclubMembershipStatus() {
        return userDetailModel.mClubMembershipStatus;
    }

    /**
     * Returns the live nested instance, not a copy, so writes to its public fields change what
     * this model's getters report.
     */
    public UserDetailModel getUser() {
        return userDetailModel;
    }

    public String getUserClubDomain() {
        return userDetailModel.mClubDomain;
    }


    /**
     * Checks both the user and its usertype field, so the result is never null.
     */
    public String getUserType() {

        if (userDetailModel != null && userDetailModel.usertype != null) {
            return userDetailModel.usertype;
        }

        return "";
    }


    public boolean hasNumberVerified() {
        return userDetailModel.mIsPrimaryPhoneVerified;
    }

    public boolean hasRedCashNotification() {
        return userDetailModel.hasNotification;
    }

    public boolean isMultiFactorEnabled() {
        return userDetailModel.isMultiFactorEnabled;
    }

    public boolean isRedClubEnabled() {
        return userDetailModel.mIsRedClubEnabled;
    }

    public boolean isRedClubEnabledForCurrentDomain() {
        return userDetailModel.mIsDomainRedClubEnabled;
    }

    public boolean isRedClubMember() {
        return userDetailModel.mIsREDClubMember;
    }

    public boolean isUnsubscribed() {
        return userDetailModel.mIsUnsubscribed;
    }

    public boolean isVerificationReminderRequired() {
        return userDetailModel.mIsVerificationReminderRequired;
    }

    /**
     * Needs a loaded user, unlike updatePhone, which does nothing without one.
     */
    public void setNumberVerified(boolean value) {
        userDetailModel.mIsPrimaryPhoneVerified = value;
    }

    /**
     * Replaces the whole user; passing null makes the guarded getters fall back to their defaults.
     */
    public void setUSer(UserDetailModel detailModel) {
        this.userDetailModel = detailModel;
    }


    /**
     * 0 points without a user.
     */
    public int getRedClubLoyaltyPointBalance() {
        if (userDetailModel != null) {
            return userDetailModel.ctPointBalance;
        }
        return 0;
    }

    public String getRedClubLoyaltyTier() {
        if (userDetailModel != null) {
            return userDetailModel.loyaltyTier;
        }
        return "";
    }

    public boolean isRedClubExtendable() {
        if (userDetailModel != null) {
            return userDetailModel.isRedClubExtendable;
        }
        return false;
    }

    public String getCurrencySymbol() {
        return userDetailModel.currencySymbol;
    }

    /**
     * The flag arrives as a string. Only a case-insensitive "true" (for example "TRUE") counts;
     * null, "1" or "yes" all give false, as does a missing user.
     */
    public boolean isFirstTimeLogin() {
        if (userDetailModel == null) {
            return false;
        } else {
            String firstTime = userDetailModel.firstTimeLogin;
            if (firstTime == null) {
                return false;
            }
            return firstTime.equalsIgnoreCase("true");
        }
    }

    /**
     * Can still return null when the user exists but the key was absent.
     */
    public String getUserTagging() {
        if (userDetailModel != null) {
            return userDetailModel.userTagging;
        } else {
            return "";
        }
    }

    /**
     * Does nothing when no user is loaded, so a phone set before login is not kept.
     */
    public void updatePhone(String phone) {
        if (userDetailModel != null) {
            userDetailModel.phone = phone;
        }
    }

    public boolean showRedClubRenewWidget() {
        return false;
    }

    public boolean isShowHPPopup() {
        if (userDetailModel != null) {
            return userDetailModel.showHPPopup;
        }
        return false;
    }

    /**
     * Non-static inner class holding the raw "user" JSON. Gson maps each field by its
     * SerializedName key, and the package-private fields are read only through the outer getters.
     */
    public class UserDetailModel {
        @SerializedName("id")
        String id;
        @SerializedName("email")
        String email;
        @SerializedName("first_name")
        String firstName = "";
        @SerializedName("last_name")
        String lastName;
        @SerializedName("phone")
        String phone;
        @SerializedName("usertype")
        public String usertype;

        @SerializedName("bussiness_profile_status")
        public String mBusinessProfileStatus;


        //Employee permission
        @SerializedName("employee_role")
        public int mEmployeeRole;

        //Red analytics module
        @SerializedName("red_analytics_enabled")
        public boolean mIsRedAnalyticsEnabled;

        @SerializedName("redcash_balance")
        long redCashBalance;

        @SerializedName("currency")
        public String currency;
        @SerializedName("currency_symbol")
        public String currencySymbol;

        @SerializedName("user_currency_symbol")
        public String userCurrencySymbol;

        @SerializedName("access_token")
        String accessToken;

        @SerializedName("gender")
        String mGender;

        @SerializedName("dob")
        String mDateOfBirth;

        @SerializedName("have_notification")
        boolean hasNotification;

        @SerializedName("country_id")
        public String nationalityId;

        @SerializedName("country_name")
        public String nationalityName;

        @SerializedName("company_name")
        public String companyName;

        @SerializedName("occupation")
        String mOccupation;

        @SerializedName("my_bookings_count")
        int mBookingCount;

        @SerializedName("number_verification")
        boolean mIsVerificationReminderRequired;

        @SerializedName("user_club_membership_id")
        String mClubMembershipId;

        @SerializedName("user_club_membership_status")
        String mClubMembershipStatus = "";

        @SerializedName("club_membership_enabled")
        boolean mIsRedClubEnabled;

        @SerializedName("is_domain_redclub_enabled")
        boolean mIsDomainRedClubEnabled;

        @SerializedName("club_member")
        boolean mIsREDClubMember;

        @SerializedName("red_club_expiry_date")
        String mRedClubExpiry;

        @SerializedName("user_club_domain")
        String mClubDomain;

        @SerializedName("primary_phone_verified")
        boolean mIsPrimaryPhoneVerified;

        @SerializedName("is_unsubscribed")
        boolean mIsUnsubscribed;

        /**
         * Has no SerializedName, so Gson matches it by the field name "locale" itself.
         */
        String locale;

        @SerializedName("budget")
        public double budget;

        @SerializedName("preferred_city")
        String preferredCity;

        @SerializedName("preferred_country")
        String preferredCountry;

        @SerializedName("property_promotion_id")
        public String propertyPromotionId;

        @SerializedName("demographics_discount")
        double demographicsDiscount;

        /**
         * Raw server value; it may fall outside 0..100, which is why the outer getter clamps it.
         */
        @SerializedName("profile_completion_score")
        double profileCompletionScore;

        @SerializedName("ct_point_balance")
        public int ctPointBalance;

        @SerializedName("rc_saving")
        public String rcSaving;

        @SerializedName("loyalty_tier")
        public String loyaltyTier;

        @SerializedName("redcash_expiring_date")
        public String redcashExpiringDate;

        @SerializedName("redcash_expiring_balance")
        public String redcashExpiringBalance;

        @SerializedName("redcash_expiring_timer")
        public long redcashExpiringTimer;

        @SerializedName("is_redclub_extend")
        public boolean isRedClubExtendable;

        @SerializedName("omit_otp_request")
        public boolean omitOTP;

        @SerializedName("otp_request")
        OtpRequestModel mOtpRequest;

        @SerializedName("payment_method")
        public String paymentMethod;

        @SerializedName("promo_value")
        public int promoValue;

        @SerializedName("promo_code")
        public String promoCode;

        @SerializedName("promo_expire_at")
        public String promoExpireAt;

        @SerializedName("promo_error_message")
        public String promoErrorMessage;

        @SerializedName("booking_subscription_id")
        public int bookingSubscriptionId;

        @SerializedName("user_booking_subscription_id")
        public int userBookingSubscriptionId;

        @SerializedName("loyalty_plans")
        public String mLoyaltyPlan;

        @SerializedName("my_koolkost_bookings_count")
        public int koolkostBookingCount;

        @SerializedName("ota_booking")
        public boolean otaBooking;

        @SerializedName("reward_segment_id")
        public String getRewardSegmentId;

        @SerializedName("loyalty_banner_tag")
        public String getLoyaltyBannerTag;

        @SerializedName("user_tagging")
        public String userTagging;

        @SerializedName("is_booking_pass_active")
        public String bookingPassStatus;

        @SerializedName("loyalty_remaining_booking_count")
        public int mLoyaltyRemainingBookingCount = -1;

        @SerializedName("first_time_login")
        public String firstTimeLogin;

        @SerializedName("user_loyalty_type")
        public String mUserCurrentLoyaltyPlan;

        @SerializedName("mfa_enabled")
        boolean isMultiFactorEnabled;

        /**
         * Kept as a raw Gson JsonObject, so its keys are not bound to fields and readers look them
         * up by name.
         */
        @SerializedName("user_ab_experiments")
        public JsonObject userAbExperiments = null;

        @SerializedName("whatsapp_status")
        public String mWhatsAppStatus;

        @SerializedName("red_club_pricing_factor")
        public String redClubPricingFactor = "0";

        @SerializedName("show_hp_popup")
        public boolean showHPPopup;

        @SerializedName("listing_group")
        public String listingGroup = "";

        @SerializedName("redclub_group")
        public String redClubGroup = "";

        @SerializedName("status")
        public String status;

        @SerializedName("bouquet_segment")
        public String bouquetSegment;

        @SerializedName("bouquet_group")
        public String bouquetGroup;

        @SerializedName("is_new_user")
        public boolean isNewUser;

        @SerializedName("round_off_redcash_balance")
        String roundOffRedCashBalance;

        @SerializedName("converted_redcash_balance")
        String convertedRedCashBalance;

        @SerializedName("converted_redcash_expiring_balance")
        public String convertedRedcashExpiringBalance;
    }

    /**
     * Adds the server's error text to the fields inherited from CheckPhoneVerificationModel;
     * callers reach it through getOtpRequestModel.
     */
    public class OtpRequestModel extends CheckPhoneVerificationModel {
        @SerializedName("error_text")
        public String mErrorMsg;
    }
}
