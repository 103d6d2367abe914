/*
 * Holds the timestamp strings that a server response lists under the SerializedName keys, one per
 * kind of data, and Gson fills them. Every field is a String and stays null when its key is
 * missing. Field names do not always echo their keys, so look up a value by its key.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class TimestampModel {

    @SerializedName("sidebar_3_dots_timestamp")
    public String sidebar3DotsTimestamp;

    @SerializedName("get_ab_group_timestamp")
    public String abGroupTimeStamp;

    /**
     * Maps faq_action_wise_timestamp, which is separate from faqAppWiseTimestamp below; that field
     * maps faq_app_wise_timestamp.
     */
    @SerializedName("faq_action_wise_timestamp")
    public String helpFaqQuestionsTimeStamp;

    @SerializedName("get_brand_type_timestamp")
    public String brandTypeTimestamp;


    @SerializedName("testimonial_timestamp")
    public String mTestimonialTimestamp;

    @SerializedName("belmelio_blogs_timestamp")
    public String mBelmelioBlogsTimestampp;

    @SerializedName("locales_and_contact_new_timestamp")
    public String mLocalesAndContactTimestamp;

    @SerializedName("areas_timestamp")
    public String mAreasTimestamp;

    @SerializedName("currencies_timestamp")
    public String mCurrenciesTimestamp;

    @SerializedName("load_banners_timestamp")
    public String mBannersTimestamp;

    /**
     * Its key, load_city_popular_areas, is the only one here without a timestamp suffix, yet it
     * fills popularAreaByCityTimeStamp.
     */
    @SerializedName("load_city_popular_areas")
    public String popularAreaByCityTimeStamp;

    @SerializedName("popular_destination_areas_timestamp")
    public String mPopularAreasTimestamp;

    @SerializedName("load_labels_timestamp")
    public String mLoadLabelsTimestamp;

    /**
     * Filled from load_icon_images_timestamp, although the field is named for facilities.
     */
    @SerializedName("load_icon_images_timestamp")
    public String mFacilityTimestamp;
    @SerializedName("faq_app_wise_timestamp")
    public String faqAppWiseTimestamp;
    @SerializedName("new_areas_timestamp")
    public String newAreaTimeStamp;

    @SerializedName("list_hotels_timestamp")
    public String mListHotelsTimestamp;

    @SerializedName("carlos_view_timestamp")
    public String carlosViewTimestamp;

    @SerializedName("country_list_timestamp")
    public String countryListTimestamp;

    @SerializedName("get_filters_timestamp")
    public String mGetPropertyTypeFiltersTimestamp;

    @SerializedName("home_page_onboarding_timestamp")
    public String homePageOnboardingTimestamp;

    @SerializedName("property_category_timestamp")
    public String propertyCategoryFilterTimeStamp;

    @SerializedName("loyalty_landing_page_timestamp")
    public String loyaltyLandingPageTimestamp;

    @SerializedName("global_setting_timestamp")
    public String globalSettingTimestamp;

    /**
     * Maps feedback_question_timestamp; the kk prefix appears only in the field name.
     */
    @SerializedName("feedback_question_timestamp")
    public String kkFeedbackQuestionTimestamp;

    @SerializedName("load_homepage_widgets_arrangement_timestamp")
    public String loadHomepageWidgetsArrangementTimestamp;

}
