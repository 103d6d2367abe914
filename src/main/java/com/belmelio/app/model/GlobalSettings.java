/*
 * Holds app-wide settings and feature switches that Gson reads from a settings JSON object. Most
 * are booleans; a few are strings, ints or a list of strings. Fields with no initializer default
 * to false, 0 or null when their key is missing. The class declares no constructor, so Gson's
 * default construction keeps the explicit false initializers, and those fields behave the same as
 * the rest.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSettings {

    @SerializedName("af_refer_earn_android_enabled")
    public boolean afReferAndEarnAndroidEnabled;

    /**
     * Request and time limits arrive as strings, so a caller must parse them;
     * Integer.parseInt("10") gives 10, but non-numeric text throws NumberFormatException.
     */
    @SerializedName("max_per_api_request_limit")
    public String max_per_api_request_limit;

    @SerializedName("max_per_api_time_limit")
    public String max_per_api_time_limit;

    @SerializedName("max_user_block_time")
    public String max_user_block_time;

    @SerializedName("arrival_time_popup_feature_enabled")
    public boolean arrival_time_popup_feature_enabled;

    /**
     * Field names do not always echo their keys, as abTestingBol does not echo
     * list_ab_testing_enabled; trace a setting by its SerializedName value.
     */
    @SerializedName("list_ab_testing_enabled")
    public boolean abTestingBol;
    @SerializedName("gift_card_feature_enabled")
    public boolean isGiftEnableFeature;

    @SerializedName("gift_card_countries")
    public String giftCardCountries;

    @SerializedName("captcha_bypass_android_enabled")
    public boolean byPassCaptcha;

    @SerializedName("captcha_android_new_bypass_enabled")
    public boolean byPassCaptchaOnBoard;

    @SerializedName("block_emulator_enabled")
    public boolean blockEmulator;

    @SerializedName("block_root_enabled")
    public boolean blockRoot;

    /**
     * Both autocomplete values arrive as strings, so the delay needs parsing before use as a
     * number.
     */
    @SerializedName("google_autocomplete_delay")
    public String google_search_autocomplete_delay;

    @SerializedName("google_autocomplete_key")
    public String google_search_autocomplete_key;

    @SerializedName("help_center_enabled")
    public boolean helpCenterEnabled;

    @SerializedName("default_payment_options_enabled")
    public boolean isDefaultPaymentOptionsEnabled;

    @SerializedName("is_domain_redclub_enabled")
    public boolean mIsDomainRedClubEnabled;

    @SerializedName("git_card_redeem_feature_enabled")
    public boolean isGiftEnableRedeem;

    /**
     * redclub_enable_for, red_analytic_detail and club_memberships_detail are plain strings; this
     * class does not parse any structure inside them.
     */
    @SerializedName("redclub_enable_for")
    public String redclubEnableFor;

    @SerializedName("new_search_android_enabled")
    public boolean newSearchAndroidEnabled;

    /**
     * An int rather than a boolean; a missing key leaves 0.
     */
    @SerializedName("redplaces_enabled")
    public int mRedplacesEnabled;

    @SerializedName("red_analytic_detail")
    public String redAnalyticsDetails;

    @SerializedName("show_promo_detail_enabled")
    public boolean showPromoDetailEnabled;

    /**
     * This false initializer survives parsing because Gson can call the implicit no-argument
     * constructor.
     */
    @SerializedName("user_loyalty_enabled")
    public boolean userLoyaltyEnabled=false;
    @SerializedName("location_permission_option_android_enabled")
    public boolean isLocationPermissionEnabled;
    @SerializedName("ct_app_inbox_android_enabled")
    public boolean ct_app_inbox_updated_check_enabled;

    @SerializedName("club_membership_enabled")
    public boolean mClubMembershipEnabled;
    @SerializedName("number_verification_enabled")
    public boolean mNumberVerificationRequired;

    @SerializedName("sendbird_chat_android_feature_v3_enabled")
    public boolean sendbirdFileSharingEnabled;

    @SerializedName("network_speed_check_enabled")
    public boolean networkCheckEnabled = false;

    /**
     * The speed threshold and message time are ints, and this class fixes no unit for either.
     */
    @SerializedName("network_threshold_speed")
    public int networkThresholdSpeed;

    @SerializedName("network_msg_box_time")
    public int networkMsgBoxTime;

    @SerializedName("club_memberships_detail")
    public String clubMembershipsDetails;

    @SerializedName("is_mfa_enabled")
    public boolean isMFAEnabled;
    @SerializedName("storyly_hide_new_enabled")
    public boolean storylyHideEnabled;

    @SerializedName("user_demographic_banner_enabled")
    public boolean userDemographicBannerEnabled;

    @SerializedName("enable_safetynet_enabled")
    public boolean enableSafetyNet;

    @SerializedName("kk_upload_property_link")
    public String kkUploadPropertyLink;
    /**
     * Null rather than empty when the key is absent, since the list has no initializer.
     */
    @SerializedName("personalization_events")
    public List<String> personalizationEvents;

    @SerializedName("rek")
    public String rek;

    @SerializedName("webp_status_enabled")
    public boolean mWebPStatusEnabled;

    /**
     * These constants overlap in value: 1 is both NEXMO_ENABLED and RED_GOOGLE_PLACE_ENABLED, so a
     * value of 1 alone does not tell which set it belongs to. No field in this class refers to
     * them.
     */
    public static final int GOOGLE_PLACE_ENABLED = 0;
    public static final int NEXMO_ENABLED = 1;
    public static final int RED_PLACE_ENABLED = 2;
    public static final int GOOGLE_SEARCH_DONT_SAVE = 3;
    public static final int RED_GOOGLE_PLACE_ENABLED = 1;
    public static final int RED_GOOGLE_PLACE_DISABLED = 4;

    @SerializedName("popular_area_city_search_enabled")
    public boolean isPopularAreaSearchByCityEnabled = false;

    @SerializedName("nearby_area_to_sub_area_search_enabled")
    public boolean isNearByAreaSearchByCityEnabled = false;

    @SerializedName("device_fcm_token_enabled")
    public boolean isFcmTokenRegistrationEnabled = false;

    @SerializedName("chat_button_enabled")
    public boolean isChatEnabled = false;

    @SerializedName("crash_logging_enabled")
    public boolean isCrashLoggingEnabled = false;

    @SerializedName("is_blocking_for_booking_flow_enabled")
    public boolean isBlockingEnabledForBookingFlow = false;

    /**
     * Like the other flags initialized to false, it stays false when its key is absent.
     */
    @SerializedName("server_time_api_enabled")
    public boolean isServerApiEnabled = false;

}
