package unnamed;

/**
 * Holds view ids under the same names as their `R.id` entries, so code can refer to a view through
 * this class rather than through `R` directly. Each field copies the id of the identically named
 * `R.id` entry. Renaming a field here does not rename the id in any layout, and renaming a layout
 * id means changing the right-hand side to match. Fields are listed in plain character-code order,
 * so uppercase letters sort before `_`, which sorts before lowercase letters. That is why the
 * `tv_` block falls between `tvYes` and `tvaddonAmount`; new entries should keep that order so
 * names that differ only in case or underscores stay next to each other.
 */
public final class ViewIds {

    /**
     * `tvNoOfGuests` and `tvNoOfRooms` are separate ids from `tv_guest_count`,
     * `tv_number_of_rooms` and `tv_no_of_rooms_label`. Each one finds only the view that carries
     * its own id.
     */
    public static final int tvNoOfGuests = R.id.tvNoOfGuests;
    public static final int tvNoOfRooms = R.id.tvNoOfRooms;
    public static final int tvNoRoomAvailableForQuery;
    public static final int tvOfferDate;
    public static final int tvOnBoardingDetail = R.id.tvOnBoardingDetail;
    public static final int tvOnBoardingTitle = R.id.tvOnBoardingTitle;
    public static final int tvOrderNow = R.id.tvOrderNow;
    public static final int tvOtpErrp = R.id.tvOtpErrp;
    public static final int tvPahRoundOffMessage = R.id.tvPahRoundOffMessage;
    public static final int tvPhoneNumber = R.id.tvPhoneNumber;
    public static final int tvPlan = R.id.tvPlan;
    public static final int tvPlanAmt = R.id.tvPlanAmt;
    public static final int tvPlanBtn = R.id.tvPlanBtn;
    public static final int tvPlanInfo1 = R.id.tvPlanInfo1;
    public static final int tvPlanInfo2 = R.id.tvPlanInfo2;
    public static final int tvPlanName = R.id.tvPlanName;
    /**
     * `tvPlus` and `tv_plus` are two different ids. A lookup with one will not find a view tagged
     * with the other.
     */
    public static final int tvPlus = R.id.tvPlus;
    public static final int tvPointCredit = R.id.tvPointCredit;
    public static final int tvPrNight = R.id.tvPrNight;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvPrivacy = R.id.tvPrivacy;
    public static final int tvPromoCode;
    public static final int tvPromoDis = R.id.tvPromoDis;
    public static final int tvPromoErrorMsg;
    public static final int tvQuality = R.id.tvQuality;
    public static final int tvQuestion = R.id.tvQuestion;
    public static final int tvQuestionHeader;
    public static final int tvQuestionsAndAnswer;
    public static final int tvRangeText;
    public static final int tvReEnter;
    public static final int tvRecommendationTitle = R.id.tvRecommendationTitle;
    public static final int tvRedClubApplied = R.id.tvRedClubApplied;
    public static final int tvRedClubDiscount = R.id.tvRedClubDiscount;
    public static final int tvRedClubMessage;
    public static final int tvRedClubOffer = R.id.tvRedClubOffer;
    public static final int tvRedClubPrice = R.id.tvRedClubPrice;
    public static final int tvRedClubSaving = R.id.tvRedClubSaving;
    public static final int tvRedClubTime = R.id.tvRedClubTime;
    /**
     * `tvBelmeLioVerified` is spelled with a capital D in the middle, unlike the `tv_belmelio_`
     * entries further down. Ids are matched by exact name, so spelling and case must match the
     * layout.
     */
    public static final int tvBelmeLioVerified = R.id.tvBelmeLioVerified;
    public static final int tvRedPoint = R.id.tvRedPoint;
    public static final int tvRedcashApplied = R.id.tvRedcashApplied;
    public static final int tvReferAndEarnLabel = R.id.tvReferAndEarnLabel;
    public static final int tvRefundable;
    public static final int tvRegisterYourBusiness = R.id.tvRegisterYourBusiness;
    public static final int tvRemoveCoupon = R.id.tvRemoveCoupon;
    /**
     * The numbered review fields run 1 to 5, in step with `tv_rate_type1` to `tv_rate_type5`. Code
     * that builds these names from an index has to stay within that range.
     */
    public static final int tvReviewCount1;
    public static final int tvReviewCount2;
    public static final int tvReviewCount3;
    public static final int tvReviewCount4;
    public static final int tvReviewCount5;
    public static final int tvReviewLabel1;
    public static final int tvReviewLabel2;
    public static final int tvReviewLabel3;
    public static final int tvReviewLabel4;
    public static final int tvReviewLabel5;
    /**
     * `tvRoom`, `tvRoomType`, `tv_room_type` and `tv_rooms` are all distinct ids. The camel-case
     * and underscore spellings are not interchangeable.
     */
    public static final int tvRoom = R.id.tvRoom;
    public static final int tvRoomType = R.id.tvRoomType;
    public static final int tvRoomTypeHeader;
    public static final int tvRoomsCount;
    public static final int tvRoomsLabel = R.id.tvRoomsLabel;
    public static final int tvSaleBannerLabel = R.id.tvSaleBannerLabel;
    public static final int tvSaveForFuture;
    public static final int tvSecLMD = R.id.tvSecLMD;
    public static final int tvSecValLMD = R.id.tvSecValLMD;
    public static final int tvSeeAllAmenities;
    public static final int tvSeeAllBankOffers = R.id.tvSeeAllBankOffers;
    public static final int tvSeeAllLandmarks;
    public static final int tvSeeAllQusAns;
    public static final int tvSeeDetails = R.id.tvSeeDetails;
    public static final int tvSelect = R.id.tvSelect;
    public static final int tvSelectArea = R.id.tvSelectArea;
    public static final int tvSetUpProfile = R.id.tvSetUpProfile;
    public static final int tvShowAllReview = R.id.tvShowAllReview;
    public static final int tvShowingReview = R.id.tvShowingReview;
    public static final int tvSignUp1;
    public static final int tvSignUp2;
    public static final int tvSignUpLabel = R.id.tvSignUpLabel;
    public static final int tvSignUpMsg = R.id.tvSignUpMsg;
    public static final int tvSingleTab = R.id.tvSingleTab;
    /**
     * `tvSkip` and `tv_skip` point at different `R.id` entries, even though their names differ
     * only in style.
     */
    public static final int tvSkip = R.id.tvSkip;
    public static final int tvSms = R.id.tvSms;
    public static final int tvSmsOtp = R.id.tvSmsOtp;
    public static final int tvStartBooking;
    public static final int tvStaticRow = R.id.tvStaticRow;
    public static final int tvStayDates = R.id.tvStayDates;
    public static final int tvStayDurationLabel = R.id.tvStayDurationLabel;
    public static final int tvStayHungry = R.id.tvStayHungry;
    public static final int tvStrikeAmt = R.id.tvStrikeAmt;
    public static final int tvStrikePlanAmt = R.id.tvStrikePlanAmt;
    public static final int tvSubHeading = R.id.tvSubHeading;
    public static final int tvSubTitle;
    public static final int tvSubTitleWhatsapp = R.id.tvSubTitleWhatsapp;
    public static final int tvSubmit;
    public static final int tvTAndC;
    public static final int tvTAndCMsg;
    public static final int tvTAndCPPTxt;
    public static final int tvTAndCTxt;
    public static final int tvTagLine = R.id.tvTagLine;
    public static final int tvTechnologyPartner = R.id.tvTechnologyPartner;
    public static final int tvTerms = R.id.tvTerms;
    public static final int tvTimeSlot = R.id.tvTimeSlot;
    public static final int tvTimingText = R.id.tvTimingText;
    public static final int tvTipAmount = R.id.tvTipAmount;
    /**
     * `tvTitle`, `tvTitle2`, `tv_title` and `tvTitleName` are four separate ids. A layout tagged
     * with one of them is not found by a lookup with another.
     */
    public static final int tvTitle;
    public static final int tvTitle2;
    public static final int tvTitleFooter = R.id.tvTitleFooter;
    public static final int tvTitleName = R.id.tvTitleName;
    public static final int tvTitleWhatsapp = R.id.tvTitleWhatsapp;
    public static final int tvTnC = R.id.tvTnC;
    public static final int tvTotalSavings = R.id.tvTotalSavings;
    public static final int tvTravelling = R.id.tvTravelling;
    public static final int tvTriangle = R.id.tvTriangle;
    public static final int tvUpgrade = R.id.tvUpgrade;
    public static final int tvUseRedPoints = R.id.tvUseRedPoints;
    public static final int tvUserName = R.id.tvUserName;
    public static final int tvValue = R.id.tvValue;
    /**
     * `tvVendarName`, `tvVendarname` and `tvVendorName` are three different ids, differing by one
     * letter or by case. Each has to match its layout exactly, so they cannot be merged without
     * updating every layout that uses them.
     */
    public static final int tvVendarName = R.id.tvVendarName;
    public static final int tvVendarname = R.id.tvVendarname;
    public static final int tvVendorName = R.id.tvVendorName;
    public static final int tvVendorNameTime = R.id.tvVendorNameTime;
    public static final int tvVerification = R.id.tvVerification;
    public static final int tvVerify = R.id.tvVerify;
    public static final int tvVoucherAmount;
    public static final int tvWasThisReviewHelpful = R.id.tvWasThisReviewHelpful;
    public static final int tvWhatsApp = R.id.tvWhatsApp;
    public static final int tvWhatsAppOtp = R.id.tvWhatsAppOtp;
    public static final int tvWhyChooseThisHeader = R.id.tvWhyChooseThisHeader;
    public static final int tvYes = R.id.tvYes;
    /**
     * From here on the entries use the underscore naming style. Many of them share a base name
     * with a camel-case field above, but they are separate ids.
     */
    public static final int tv_action_header = R.id.tv_action_header;
    public static final int tv_add_ons = R.id.tv_add_ons;
    public static final int tv_add_ons_available_status = R.id.tv_add_ons_available_status;
    public static final int tv_add_ons_status = R.id.tv_add_ons_status;
    public static final int tv_addons_scrolling_label = R.id.tv_addons_scrolling_label;
    public static final int tv_address_desc = R.id.tv_address_desc;
    public static final int tv_address_title = R.id.tv_address_title;
    public static final int tv_advance_payment;
    public static final int tv_advance_payment_label = R.id.tv_advance_payment_label;
    public static final int tv_advance_payment_value;
    public static final int tv_air_asia_know_more = R.id.tv_air_asia_know_more;
    public static final int tv_air_asia_title = R.id.tv_air_asia_title;
    public static final int tv_all_reviews = R.id.tv_all_reviews;
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_amount2 = R.id.tv_amount2;
    public static final int tv_amount_label = R.id.tv_amount_label;
    public static final int tv_amount_paid_label = R.id.tv_amount_paid_label;
    public static final int tv_amount_paid_value = R.id.tv_amount_paid_value;
    public static final int tv_amount_rate = R.id.tv_amount_rate;
    public static final int tv_amount_suffix = R.id.tv_amount_suffix;
    public static final int tv_amount_to_be_paid = R.id.tv_amount_to_be_paid;
    public static final int tv_amount_to_be_paid_value;
    public static final int tv_amount_total_night;
    public static final int tv_amount_value = R.id.tv_amount_value;
    public static final int tv_answer = R.id.tv_answer;
    public static final int tv_apartment_desc = R.id.tv_apartment_desc;
    public static final int tv_apartment_facility = R.id.tv_apartment_facility;
    public static final int tv_apartment_title = R.id.tv_apartment_title;
    public static final int tv_arrival = R.id.tv_arrival;
    public static final int tv_arrival_desc = R.id.tv_arrival_desc;
    public static final int tv_bank_name = R.id.tv_bank_name;
    public static final int tv_banner_des = R.id.tv_banner_des;
    public static final int tv_bed_type = R.id.tv_bed_type;
    public static final int tv_benefit = R.id.tv_benefit;
    public static final int tv_booking_condition = R.id.tv_booking_condition;
    public static final int tv_brand_desc = R.id.tv_brand_desc;
    public static final int tv_brand_title = R.id.tv_brand_title;
    public static final int tv_breakfast_Label = R.id.tv_breakfast_Label;
    public static final int tv_breakfast_heading = R.id.tv_breakfast_heading;
    public static final int tv_breakfast_quantity = R.id.tv_breakfast_quantity;
    public static final int tv_breakfast_timings = R.id.tv_breakfast_timings;
    public static final int tv_breakfast_title = R.id.tv_breakfast_title;
    public static final int tv_breakfast_value = R.id.tv_breakfast_value;
    public static final int tv_breakup = R.id.tv_breakup;
    public static final int tv_call = R.id.tv_call;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_caption = R.id.tv_caption;
    public static final int tv_category = R.id.tv_category;
    public static final int tv_change_date = R.id.tv_change_date;
    public static final int tv_change_date_upper = R.id.tv_change_date_upper;
    public static final int tv_change_room = R.id.tv_change_room;
    public static final int tv_chat = R.id.tv_chat;
    public static final int tv_check_in = R.id.tv_check_in;
    public static final int tv_check_in_btn = R.id.tv_check_in_btn;
    public static final int tv_check_in_date = R.id.tv_check_in_date;
    public static final int tv_check_in_day = R.id.tv_check_in_day;
    public static final int tv_check_in_desc = R.id.tv_check_in_desc;
    public static final int tv_check_in_instruct = R.id.tv_check_in_instruct;
    public static final int tv_check_out = R.id.tv_check_out;
    public static final int tv_check_out_day = R.id.tv_check_out_day;
    public static final int tv_check_out_desc = R.id.tv_check_out_desc;
    public static final int tv_checkin_checkout_down_label = R.id.tv_checkin_checkout_down_label;
    public static final int tv_checkin_checkout_upper_label = R.id.tv_checkin_checkout_upper_label;
    public static final int tv_checkin_title = R.id.tv_checkin_title;
    public static final int tv_checkout_title = R.id.tv_checkout_title;
    public static final int tv_co_living = R.id.tv_co_living;
    public static final int tv_coming_soon = R.id.tv_coming_soon;
    public static final int tv_comment = R.id.tv_comment;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_continue_as_guest;
    public static final int tv_contribution = R.id.tv_contribution;
    public static final int tv_counter = R.id.tv_counter;
    public static final int tv_country_code;
    public static final int tv_coupon_applied_label;
    public static final int tv_coupon_applied_value = R.id.tv_coupon_applied_value;
    public static final int tv_currency_symbol = R.id.tv_currency_symbol;
    public static final int tv_currentPage;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_des = R.id.tv_des;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_description;
    public static final int tv_description1;
    public static final int tv_details = R.id.tv_details;
    public static final int tv_dis_amt = R.id.tv_dis_amt;
    public static final int tv_dis_msg = R.id.tv_dis_msg;
    public static final int tv_discount = R.id.tv_discount;
    public static final int tv_discount_value;
    public static final int tv_dismiss = R.id.tv_dismiss;
    public static final int tv_do_checkin = R.id.tv_do_checkin;
    public static final int tv_done;
    public static final int tv_dont_show = R.id.tv_dont_show;
    public static final int tv_dot = R.id.tv_dot;
    public static final int tv_ec_amount = R.id.tv_ec_amount;
    public static final int tv_ec_done_remove = R.id.tv_ec_done_remove;
    public static final int tv_ec_sub_title = R.id.tv_ec_sub_title;
    public static final int tv_ec_title = R.id.tv_ec_title;
    public static final int tv_edit;
    public static final int tv_email;
    public static final int tv_est_amount = R.id.tv_est_amount;
    public static final int tv_est_title = R.id.tv_est_title;
    public static final int tv_extra = R.id.tv_extra;
    public static final int tv_feedback_header;
    public static final int tv_feedback_msg = R.id.tv_feedback_msg;
    public static final int tv_feedback_sub_header;
    public static final int tv_filter_title = R.id.tv_filter_title;
    public static final int tv_first_instr = R.id.tv_first_instr;
    public static final int tv_free_electric = R.id.tv_free_electric;
    public static final int tv_guest_count = R.id.tv_guest_count;
    public static final int tv_guest_label = R.id.tv_guest_label;
    public static final int tv_guest_name = R.id.tv_guest_name;
    /**
     * `tv_header`, the numbered headers and `tv_header_five` / `tv_header_third` are all distinct.
     * The numbered run has no 4, so there is no `tv_header4` id to look up.
     */
    public static final int tv_header;
    public static final int tv_header1;
    public static final int tv_header2;
    public static final int tv_header3;
    public static final int tv_header5;
    public static final int tv_header6;
    public static final int tv_header_five = R.id.tv_header_five;
    public static final int tv_header_text = R.id.tv_header_text;
    public static final int tv_header_third = R.id.tv_header_third;
    public static final int tv_hide = R.id.tv_hide;
    public static final int tv_hot_line = R.id.tv_hot_line;
    public static final int tv_hotel_name = R.id.tv_hotel_name;
    public static final int tv_hygiene_pass_txt = R.id.tv_hygiene_pass_txt;
    public static final int tv_important = R.id.tv_important;
    public static final int tv_included_label;
    public static final int tv_included_value;
    /**
     * `tv_info` and `tv_info1` to `tv_info3` are separate ids. `tv_info` is not an alias for the
     * first numbered one.
     */
    public static final int tv_info;
    public static final int tv_info1;
    public static final int tv_info2;
    public static final int tv_info3;
    public static final int tv_instruction = R.id.tv_instruction;
    public static final int tv_instruction_1 = R.id.tv_instruction_1;
    public static final int tv_instruction_2 = R.id.tv_instruction_2;
    public static final int tv_is_popular = R.id.tv_is_popular;
    public static final int tv_issue = R.id.tv_issue;
    public static final int tv_issue_desc = R.id.tv_issue_desc;
    public static final int tv_landmark = R.id.tv_landmark;
    public static final int tv_last_reviews = R.id.tv_last_reviews;
    public static final int tv_limit = R.id.tv_limit;
    public static final int tv_list_proprty_sub_title = R.id.tv_list_proprty_sub_title;
    public static final int tv_list_proprty_title = R.id.tv_list_proprty_title;
    public static final int tv_location = R.id.tv_location;
    public static final int tv_meet_boy = R.id.tv_meet_boy;
    public static final int tv_meet_desc = R.id.tv_meet_desc;
    public static final int tv_meeting_point = R.id.tv_meeting_point;
    public static final int tv_menu;
    public static final int tv_menu_item;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_name;
    public static final int tv_new_property;
    public static final int tv_no_data = R.id.tv_no_data;
    public static final int tv_no_data_full = R.id.tv_no_data_full;
    public static final int tv_no_of_rooms_label = R.id.tv_no_of_rooms_label;
    public static final int tv_no_security = R.id.tv_no_security;
    public static final int tv_number_of_rooms = R.id.tv_number_of_rooms;
    public static final int tv_offer_detail = R.id.tv_offer_detail;
    public static final int tv_offer_lable = R.id.tv_offer_lable;
    public static final int tv_ok = R.id.tv_ok;
    public static final int tv_online_check_in = R.id.tv_online_check_in;
    public static final int tv_otp_title = R.id.tv_otp_title;
    public static final int tv_partial_payment_amount;
    public static final int tv_partial_payment_per = R.id.tv_partial_payment_per;
    public static final int tv_password = R.id.tv_password;
    public static final int tv_pay_at_hotel_msg = R.id.tv_pay_at_hotel_msg;
    public static final int tv_pay_at_hotel_status = R.id.tv_pay_at_hotel_status;
    public static final int tv_pay_later = R.id.tv_pay_later;
    public static final int tv_pay_now;
    public static final int tv_payment_all = R.id.tv_payment_all;
    public static final int tv_payment_pah = R.id.tv_payment_pah;
    public static final int tv_payment_status = R.id.tv_payment_status;
    public static final int tv_percent = R.id.tv_percent;
    public static final int tv_personalized_prop_summary = R.id.tv_personalized_prop_summary;
    public static final int tv_phone_number;
    public static final int tv_plan_payment_type = R.id.tv_plan_payment_type;
    public static final int tv_plan_price = R.id.tv_plan_price;
    public static final int tv_plan_refundable_type = R.id.tv_plan_refundable_type;
    public static final int tv_plan_striked_price = R.id.tv_plan_striked_price;
    /**
     * `tv_plus` is the underscore counterpart of `tvPlus`, but it is a separate id.
     */
    public static final int tv_plus;
    public static final int tv_points_earned = R.id.tv_points_earned;
    public static final int tv_policies = R.id.tv_policies;
    public static final int tv_powered_by;
    public static final int tv_price_details;
    public static final int tv_promo_applied = R.id.tv_promo_applied;
    public static final int tv_promo_code = R.id.tv_promo_code;
    public static final int tv_promo_details = R.id.tv_promo_details;
    /**
     * `tv_promocode`, `tv_promo_code` and `tvPromoCode` are three separate ids. Only the exact
     * name used in a layout resolves to that view.
     */
    public static final int tv_promocode;
    public static final int tv_prop_rating = R.id.tv_prop_rating;
    public static final int tv_prop_rating_desc = R.id.tv_prop_rating_desc;
    public static final int tv_prop_title = R.id.tv_prop_title;
    public static final int tv_properties_policies;
    public static final int tv_property = R.id.tv_property;
    public static final int tv_property_booking = R.id.tv_property_booking;
    public static final int tv_property_booking_des = R.id.tv_property_booking_des;
    public static final int tv_property_desc = R.id.tv_property_desc;
    public static final int tv_property_name = R.id.tv_property_name;
    public static final int tv_property_policies = R.id.tv_property_policies;
    public static final int tv_property_type = R.id.tv_property_type;
    public static final int tv_question = R.id.tv_question;
    public static final int tv_questions = R.id.tv_questions;
    public static final int tv_rate = R.id.tv_rate;
    public static final int tv_rate_previous = R.id.tv_rate_previous;
    public static final int tv_rate_review_headers;
    /**
     * `tv_rate_type1` to `tv_rate_type5` follow the same 1 to 5 numbering as `tvReviewCount1` to
     * `tvReviewCount5` and `tvReviewLabel1` to `tvReviewLabel5`.
     */
    public static final int tv_rate_type1 = R.id.tv_rate_type1;
    public static final int tv_rate_type2 = R.id.tv_rate_type2;
    public static final int tv_rate_type3 = R.id.tv_rate_type3;
    public static final int tv_rate_type4 = R.id.tv_rate_type4;
    public static final int tv_rate_type5 = R.id.tv_rate_type5;
    public static final int tv_rated = R.id.tv_rated;
    public static final int tv_rating = R.id.tv_rating;
    public static final int tv_rating_desc = R.id.tv_rating_desc;
    public static final int tv_rating_text = R.id.tv_rating_text;
    public static final int tv_rc_loyal_points = R.id.tv_rc_loyal_points;
    public static final int tv_rc_price1 = R.id.tv_rc_price1;
    public static final int tv_rc_price2 = R.id.tv_rc_price2;
    public static final int tv_read = R.id.tv_read;
    public static final int tv_recommend = R.id.tv_recommend;
    public static final int tv_redclub_applied_label;
    public static final int tv_redclub_applied_value;
    public static final int tv_redclub_discount_applied_value = R.id.tv_redclub_discount_applied_value;
    public static final int tv_redclub_loyalty_disc = R.id.tv_redclub_loyalty_disc;
    public static final int tv_redclub_savings = R.id.tv_redclub_savings;
    public static final int tv_belmelio_filter_desc = R.id.tv_belmelio_filter_desc;
    public static final int tv_belmelio_filter_title = R.id.tv_belmelio_filter_title;
    public static final int tv_redirect = R.id.tv_redirect;
    /**
     * `tv_redlub_total_saving` is spelled without the "c" used by the other `redclub` entries. The
     * field name has to stay exactly as the `R.id` entry is spelled.
     */
    public static final int tv_redlub_total_saving = R.id.tv_redlub_total_saving;
    public static final int tv_refund_status_title = R.id.tv_refund_status_title;
    public static final int tv_refund_status_value = R.id.tv_refund_status_value;
    public static final int tv_renew_days = R.id.tv_renew_days;
    public static final int tv_residence = R.id.tv_residence;
    public static final int tv_review = R.id.tv_review;
    public static final int tv_review_anaonymous = R.id.tv_review_anaonymous;
    public static final int tv_review_count;
    public static final int tv_reviews;
    public static final int tv_room_details = R.id.tv_room_details;
    public static final int tv_room_details_value = R.id.tv_room_details_value;
    public static final int tv_room_name = R.id.tv_room_name;
    public static final int tv_room_nights = R.id.tv_room_nights;
    public static final int tv_room_size = R.id.tv_room_size;
    public static final int tv_room_type;
    public static final int tv_room_type_value;
    public static final int tv_rooms = R.id.tv_rooms;
    public static final int tv_rooms_count = R.id.tv_rooms_count;
    public static final int tv_save = R.id.tv_save;
    public static final int tv_schedule_visit;
    public static final int tv_schedule_visit_des = R.id.tv_schedule_visit_des;
    public static final int tv_sec_deposit_status = R.id.tv_sec_deposit_status;
    public static final int tv_sec_instr = R.id.tv_sec_instr;
    public static final int tv_security = R.id.tv_security;
    public static final int tv_security_desc = R.id.tv_security_desc;
    public static final int tv_see_all = R.id.tv_see_all;
    public static final int tv_see_all_review = R.id.tv_see_all_review;
    public static final int tv_see_more = R.id.tv_see_more;
    public static final int tv_see_on_map;
    public static final int tv_select_area = R.id.tv_select_area;
    public static final int tv_select_area_title = R.id.tv_select_area_title;
    public static final int tv_select_bank = R.id.tv_select_bank;
    public static final int tv_set_arrival_time = R.id.tv_set_arrival_time;
    public static final int tv_set_check_out_time = R.id.tv_set_check_out_time;
    public static final int tv_set_security = R.id.tv_set_security;
    /**
     * `tv_skip` pairs in name only with `tvSkip`; the two hold different ids.
     */
    public static final int tv_skip = R.id.tv_skip;
    public static final int tv_sort = R.id.tv_sort;
    public static final int tv_sort_type = R.id.tv_sort_type;
    public static final int tv_spinner_show_reviews = R.id.tv_spinner_show_reviews;
    public static final int tv_spinner_sort_by = R.id.tv_spinner_sort_by;
    public static final int tv_stay_duration = R.id.tv_stay_duration;
    public static final int tv_stay_duration_des = R.id.tv_stay_duration_des;
    public static final int tv_step = R.id.tv_step;
    public static final int tv_step_arrival = R.id.tv_step_arrival;
    public static final int tv_step_check_in = R.id.tv_step_check_in;
    public static final int tv_step_check_out = R.id.tv_step_check_out;
    public static final int tv_step_details = R.id.tv_step_details;
    public static final int tv_step_security = R.id.tv_step_security;
    public static final int tv_sub_title = R.id.tv_sub_title;
    public static final int tv_sub_title1 = R.id.tv_sub_title1;
    public static final int tv_sub_title3 = R.id.tv_sub_title3;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int tv_support_title = R.id.tv_support_title;
    public static final int tv_switch_txt = R.id.tv_switch_txt;
    public static final int tv_tax_value;
    public static final int tv_taxes;
    public static final int tv_text_points_earned = R.id.tv_text_points_earned;
    public static final int tv_text_redclub_savings = R.id.tv_text_redclub_savings;
    public static final int tv_text_room_nights = R.id.tv_text_room_nights;
    public static final int tv_text_tier = R.id.tv_text_tier;
    public static final int tv_tier_description = R.id.tv_tier_description;
    public static final int tv_tier_title = R.id.tv_tier_title;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_tip_heading = R.id.tv_tip_heading;
    /**
     * `tv_title` is distinct from `tvTitle`, and both are distinct from `tv_tool_bar_title` and
     * `tv_toolbar_title`, which are themselves two ids.
     */
    public static final int tv_title = R.id.tv_title;
    public static final int tv_tnc_value = R.id.tv_tnc_value;
    /**
     * `tv_tool_bar_title` and `tv_toolbar_title` differ only by an underscore, yet each refers to
     * its own `R.id` entry.
     */
    public static final int tv_tool_bar_title = R.id.tv_tool_bar_title;
    public static final int tv_toolbar_title = R.id.tv_toolbar_title;
    public static final int tv_total = R.id.tv_total;
    public static final int tv_total_amount_booking_label = R.id.tv_total_amount_booking_label;
    public static final int tv_total_amount_booking_value = R.id.tv_total_amount_booking_value;
    public static final int tv_total_amount_label;
    public static final int tv_total_amount_value;
    public static final int tv_total_nights;
    public static final int tv_total_price = R.id.tv_total_price;
    public static final int tv_travel_inc = R.id.tv_travel_inc;
    public static final int tv_type = R.id.tv_type;
    public static final int tv_upgrade_room = R.id.tv_upgrade_room;
    public static final int tv_upper_room_info = R.id.tv_upper_room_info;
    public static final int tv_use_code = R.id.tv_use_code;
    public static final int tv_username = R.id.tv_username;
    public static final int tv_view_map = R.id.tv_view_map;
    public static final int tv_wifi = R.id.tv_wifi;
    public static final int tv_wifi_info = R.id.tv_wifi_info;
    public static final int tv_words = R.id.tv_words;
    public static final int tv_your_benefits = R.id.tv_your_benefits;
    /**
     * Names that start with a lowercase letter after `tv` sort after every `tv_` entry under
     * character-code order.
     */
    public static final int tvaddonAmount = R.id.tvaddonAmount;
    public static final int tvlmd = R.id.tvlmd;
    public static final int tvname;
    /**
     * The `txt` prefix starts a new group. It sorts after every `tv` name because the third letter
     * `x` comes after `v`.
     */
    public static final int txt = R.id.txt;
    public static final int txtAlert = R.id.txtAlert;
    public static final int txtAreaName = R.id.txtAreaName;
    public static final int txtBankAccountTitle;
    public static final int txtBankNameTitle;
    public static final int txtBecomeRedClubMember = R.id.txtBecomeRedClubMember;
    public static final int txtBookingType = R.id.txtBookingType;
    public static final int txtBranchCode;
    public static final int txtBranchName;
    public static final int txtBronze;
    public static final int txtBronzePoint;
    public static final int txtBuy;
    public static final int txtBuyNow;
    public static final int txtContent = R.id.txtContent;
    public static final int txtDateTime = R.id.txtDateTime;
    public static final int txtDates = R.id.txtDates;
    public static final int txtDescription = R.id.txtDescription;
    public static final int txtDiamond;
    public static final int txtDiamondPoint;
    public static final int txtEnjoyRedClubDesc = R.id.txtEnjoyRedClubDesc;
    public static final int txtEnjoyRedClubTitle = R.id.txtEnjoyRedClubTitle;
    public static final int txtExpiryDateTitle = R.id.txtExpiryDateTitle;
    public static final int txtExpiryDateValue = R.id.txtExpiryDateValue;
}
