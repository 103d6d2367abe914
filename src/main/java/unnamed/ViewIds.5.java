package unnamed;

// View resource identifiers.
public final class ViewIds {

    /**
     * Each constant copies the R.id field of the same name, so the names here must stay in step
     * with the ID resources. Renaming a field does not rename the resource it points at. Removing
     * the resource breaks this line at compile time, which is how a stale entry shows up.
     */
    public static final int iv_tier_icon = R.id.iv_tier_icon;
    /**
     * R.id.x may be a compile-time constant. If it is, this field is a constant expression too,
     * and Java inlines its value into every class that reads it. Those classes then keep the old
     * number until they are recompiled against a changed ID.
     */
    public static final int iv_user = R.id.iv_user;
    /**
     * A field can only be used as a switch case label when its R.id source is a compile-time
     * constant. Otherwise comparisons against these fields have to be if/else chains.
     */
    public static final int iv_user_profile = R.id.iv_user_profile;
    public static final int iv_wifi = R.id.iv_wifi;
    public static final int iv_your_benefits = R.id.iv_your_benefits;
    /**
     * Keep this identifier spelled as it stands. It must match the R.id entry, not any product
     * name it resembles.
     */
    public static final int join_redclub = R.id.join_redclub;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int kkDesc = R.id.kkDesc;
    public static final int kkDescSpotlight = R.id.kkDescSpotlight;
    /**
     * kk_feedback_bn_lyt below is a separate resource with its own ID, not an alias of this one. A
     * view declared with one name is not found when looked up by the other.
     */
    public static final int kkFeedbackBnLyt = R.id.kkFeedbackBnLyt;
    public static final int kkFeedbackBnTxt = R.id.kkFeedbackBnTxt;
    public static final int kkHygienePassFragment = R.id.kkHygienePassFragment;
    public static final int kkIncompleteCardCl = R.id.kkIncompleteCardCl;
    public static final int kkIncompleteRootCl = R.id.kkIncompleteRootCl;
    public static final int kkSearchView = R.id.kkSearchView;
    public static final int kkSearchViewLayout = R.id.kkSearchViewLayout;
    public static final int kkSearchViewLayoutSpotlight = R.id.kkSearchViewLayoutSpotlight;
    public static final int kkSpotLight = R.id.kkSpotLight;
    /**
     * Distinct from kkFeedbackBnLyt above. The two names differ only in case style, and each
     * resolves to its own integer.
     */
    public static final int kk_feedback_bn_lyt = R.id.kk_feedback_bn_lyt;
    public static final int kk_incomplete_booking_frag = R.id.kk_incomplete_booking_frag;
    public static final int kk_incomplete_booking_lyt = R.id.kk_incomplete_booking_lyt;
    public static final int knowMoreEarlyCheckIn = R.id.knowMoreEarlyCheckIn;
    public static final int knowMoreLateCheckOut = R.id.knowMoreLateCheckOut;
    public static final int koolKostLayout = R.id.koolKostLayout;
    public static final int koolKostPriceBand = R.id.koolKostPriceBand;
    public static final int koolKostShuffleView = R.id.koolKostShuffleView;
    public static final int koolKostTitle = R.id.koolKostTitle;
    public static final int koolMarketLl = R.id.koolMarketLl;
    public static final int koolMarketPropRl = R.id.koolMarketPropRl;
    public static final int koolkostHeaderNotice = R.id.koolkostHeaderNotice;
    public static final int koolkostIndicator = R.id.koolkostIndicator;
    public static final int koolkostTab = R.id.koolkostTab;
    public static final int koolkostTabCont = R.id.koolkostTabCont;
    /**
     * Short names such as lDivider, line and layout are still separate IDs. Two views sharing one
     * of these in a single hierarchy make findViewById return only the first match.
     */
    public static final int lDivider = R.id.lDivider;
    public static final int label_headlight = R.id.label_headlight;
    public static final int label_headlight_time = R.id.label_headlight_time;
    public static final int labeled = R.id.labeled;
    public static final int large = R.id.large;
    public static final int lastMinuteCancellationPolicyTV = R.id.lastMinuteCancellationPolicyTV;
    public static final int last_edittext = R.id.last_edittext;
    public static final int last_name_lyt = R.id.last_name_lyt;
    public static final int latestReview = R.id.latestReview;
    public static final int latestReviewCv = R.id.latestReviewCv;
    public static final int latestReviewView = R.id.latestReviewView;
    public static final int layout = R.id.layout;
    public static final int layoutButton = R.id.layoutButton;
    public static final int layoutEmail = R.id.layoutEmail;
    public static final int layoutHotelDetailBv = R.id.layoutHotelDetailBv;
    public static final int layoutHotelRedClubPriceView = R.id.layoutHotelRedClubPriceView;
    public static final int layoutHotelSoldOutBvView = R.id.layoutHotelSoldOutBvView;
    /**
     * Distinct from layout_period further down. Check which spelling the layout file declares
     * before using either.
     */
    public static final int layoutPeriod = R.id.layoutPeriod;
    public static final int layoutPropertyOwner = R.id.layoutPropertyOwner;
    public static final int layout_add_on_banner = R.id.layout_add_on_banner;
    public static final int layout_amount_to_be_paid = R.id.layout_amount_to_be_paid;
    public static final int layout_app_toolbar = R.id.layout_app_toolbar;
    public static final int layout_aspect_ratio = R.id.layout_aspect_ratio;
    public static final int layout_associate = R.id.layout_associate;
    public static final int layout_card_contact = R.id.layout_card_contact;
    public static final int layout_card_holder_name = R.id.layout_card_holder_name;
    public static final int layout_card_info = R.id.layout_card_info;
    public static final int layout_card_type = R.id.layout_card_type;
    public static final int layout_copyright = R.id.layout_copyright;
    public static final int layout_credit_card_date = R.id.layout_credit_card_date;
    public static final int layout_customer_info = R.id.layout_customer_info;
    public static final int layout_customer_support = R.id.layout_customer_support;
    public static final int layout_deal_promo = R.id.layout_deal_promo;
    public static final int layout_domestic = R.id.layout_domestic;
    public static final int layout_expiration_date = R.id.layout_expiration_date;
    public static final int layout_fee = R.id.layout_fee;
    public static final int layout_filter_map_view = R.id.layout_filter_map_view;
    public static final int layout_group_chat_chatbox = R.id.layout_group_chat_chatbox;
    public static final int layout_group_chat_current_event = R.id.layout_group_chat_current_event;
    public static final int layout_group_chat_file_message = R.id.layout_group_chat_file_message;
    public static final int layout_group_chat_info = R.id.layout_group_chat_info;
    public static final int layout_group_chat_message_list = R.id.layout_group_chat_message_list;
    public static final int layout_group_chat_root = R.id.layout_group_chat_root;
    public static final int layout_issuance_date = R.id.layout_issuance_date;
    public static final int layout_media_player = R.id.layout_media_player;
    public static final int layout_method = R.id.layout_method;
    public static final int layout_otp_code = R.id.layout_otp_code;
    public static final int layout_pdp_header = R.id.layout_pdp_header;
    public static final int layout_pdp_review = R.id.layout_pdp_review;
    /**
     * Not the same ID as layoutPeriod. Merging the two would leave views declared under the other
     * name unresolved.
     */
    public static final int layout_period = R.id.layout_period;
    public static final int layout_photo_viewer = R.id.layout_photo_viewer;
    public static final int layout_py_bank_list = R.id.layout_py_bank_list;
    public static final int layout_rotate_wheel = R.id.layout_rotate_wheel;
    public static final int layout_scale_wheel = R.id.layout_scale_wheel;
    public static final int layout_support = R.id.layout_support;
    public static final int layout_toolbar = R.id.layout_toolbar;
    public static final int layout_top_property = R.id.layout_top_property;
    public static final int layout_upcoming_apartment = R.id.layout_upcoming_apartment;
    public static final int lbl_nationality = R.id.lbl_nationality;
    public static final int lbl_show_review = R.id.lbl_show_review;
    public static final int lbl_sort_by = R.id.lbl_sort_by;
    /**
     * left, leftToRight, left_to_right and ltr are four independent IDs. None is derived from
     * another, so a switch over them needs all four cases.
     */
    public static final int left = R.id.left;
    public static final int leftBtn = R.id.leftBtn;
    public static final int leftDash = R.id.leftDash;
    public static final int leftToRight = R.id.leftToRight;
    public static final int leftView = R.id.leftView;
    /**
     * Distinct from leftToRight above despite the matching words.
     */
    public static final int left_to_right = R.id.left_to_right;
    public static final int legacy = R.id.legacy;
    public static final int light = R.id.light;
    public static final int line = R.id.line;
    /**
     * line1 to line4 are separate resources. Nothing here guarantees their values are consecutive,
     * so code must not reach line2 by adding 1 to line1. List them explicitly instead.
     */
    public static final int line1 = R.id.line1;
    public static final int line2 = R.id.line2;
    public static final int line3 = R.id.line3;
    public static final int line4 = R.id.line4;
    public static final int lineBreakTopPick = R.id.lineBreakTopPick;
    public static final int lineBreakTopPick2 = R.id.lineBreakTopPick2;
    public static final int linear = R.id.linear;
    public static final int linearLayout = R.id.linearLayout;
    /**
     * The numeric suffixes on linearLayout4 and linearLayout5 are part of the names only. They
     * carry no ordering or arithmetic relation between the values.
     */
    public static final int linearLayout4 = R.id.linearLayout4;
    public static final int linearLayout5 = R.id.linearLayout5;
    public static final int linkedAccountsIcon = R.id.linkedAccountsIcon;
    public static final int list = R.id.list;
    public static final int listGalleryView = R.id.listGalleryView;
    public static final int listGalleryVp = R.id.listGalleryVp;
    public static final int listMode = R.id.listMode;
    public static final int listPropertyCv = R.id.listPropertyCv;
    public static final int listViewBtn = R.id.listViewBtn;
    public static final int listYourPropertyTv = R.id.listYourPropertyTv;
    public static final int list_container = R.id.list_container;
    public static final int list_item = R.id.list_item;
    public static final int list_view_fragment = R.id.list_view_fragment;
    public static final int list_view_linear_layout = R.id.list_view_linear_layout;
    public static final int list_view_no_message_view = R.id.list_view_no_message_view;
    public static final int list_view_recycler_view = R.id.list_view_recycler_view;
    public static final int listingItemRoot = R.id.listingItemRoot;
    public static final int live_chat = R.id.live_chat;
    /**
     * llAddOnsCont and llAddonsCont differ only by one letter's case and are two different IDs. A
     * lookup with the wrong one finds no view rather than the intended one.
     */
    public static final int llAddOnsCont = R.id.llAddOnsCont;
    public static final int llAddPhoto = R.id.llAddPhoto;
    /**
     * See llAddOnsCont. ll_add_ons_cont is a third, separate ID for a similar name.
     */
    public static final int llAddonsCont = R.id.llAddonsCont;
    public static final int llAfterRequest = R.id.llAfterRequest;
    public static final int llAllTransactions = R.id.llAllTransactions;
    public static final int llAmenitiesCont = R.id.llAmenitiesCont;
    public static final int llAnimation = R.id.llAnimation;
    public static final int llBigCallToAction = R.id.llBigCallToAction;
    public static final int llBreakfastSaleContainer = R.id.llBreakfastSaleContainer;
    public static final int llBronze = R.id.llBronze;
    public static final int llButtons = R.id.llButtons;
    public static final int llCancel = R.id.llCancel;
    public static final int llCheckInDate = R.id.llCheckInDate;
    public static final int llCheckOutDate = R.id.llCheckOutDate;
    public static final int llContent = R.id.llContent;
    public static final int llCountDownTimer = R.id.llCountDownTimer;
    public static final int llCounterControl = R.id.llCounterControl;
    public static final int llCountry = R.id.llCountry;
    public static final int llDelete = R.id.llDelete;
    public static final int llDescription = R.id.llDescription;
    public static final int llDetail = R.id.llDetail;
    public static final int llDiamond = R.id.llDiamond;
    public static final int llDod = R.id.llDod;
    public static final int llDone = R.id.llDone;
    public static final int llFlag = R.id.llFlag;
    /**
     * ll_frame_lyt further down is a different resource from this one.
     */
    public static final int llFrameLyt = R.id.llFrameLyt;
    public static final int llGold = R.id.llGold;
    public static final int llGuestCountAlert = R.id.llGuestCountAlert;
    public static final int llGuestLayout = R.id.llGuestLayout;
    public static final int llGuestUser = R.id.llGuestUser;
    public static final int llInputDetailsMessage = R.id.llInputDetailsMessage;
    public static final int llKnowMore = R.id.llKnowMore;
    public static final int llLocation = R.id.llLocation;
    public static final int llLoyaltyPlan = R.id.llLoyaltyPlan;
    public static final int llLoyaltyPoint = R.id.llLoyaltyPoint;
    /**
     * ll_main_content and ll_main_content_view are separate IDs from this camel-case one.
     */
    public static final int llMainContent = R.id.llMainContent;
    public static final int llNameArea = R.id.llNameArea;
    public static final int llNearLocation = R.id.llNearLocation;
    public static final int llNestedScrollView = R.id.llNestedScrollView;
    public static final int llNoOfRooms = R.id.llNoOfRooms;
    public static final int llNoRoomAvailableForQuery = R.id.llNoRoomAvailableForQuery;
    public static final int llOfferLayout = R.id.llOfferLayout;
    public static final int llOffers = R.id.llOffers;
    public static final int llPendingPaymentStatus = R.id.llPendingPaymentStatus;
    public static final int llPink = R.id.llPink;
    public static final int llPlan = R.id.llPlan;
    public static final int llProgressCircle = R.id.llProgressCircle;
    public static final int llPromo = R.id.llPromo;
    public static final int llPromoWithCheckBox = R.id.llPromoWithCheckBox;
    public static final int llPromoWithoutCheckBox = R.id.llPromoWithoutCheckBox;
    public static final int llPropertyPolicy = R.id.llPropertyPolicy;
    public static final int llRadioButton = R.id.llRadioButton;
    public static final int llRatingCont = R.id.llRatingCont;
    public static final int llRatingReview = R.id.llRatingReview;
    public static final int llRecommendedAddonsCont = R.id.llRecommendedAddonsCont;
    public static final int llRedClubDetails = R.id.llRedClubDetails;
    public static final int llRedClubLoyaltyStatus = R.id.llRedClubLoyaltyStatus;
    public static final int llRedClubMember = R.id.llRedClubMember;
    public static final int llReferAndEarnBanner = R.id.llReferAndEarnBanner;
    public static final int llReferralDetails = R.id.llReferralDetails;
    public static final int llReviewFeedback = R.id.llReviewFeedback;
    /**
     * ll_room_details below is its own ID. The camel-case and snake-case spellings do not resolve
     * to the same view.
     */
    public static final int llRoomDetails = R.id.llRoomDetails;
    public static final int llRoomDetailsParent = R.id.llRoomDetailsParent;
    public static final int llRoomTypeAmenities = R.id.llRoomTypeAmenities;
    public static final int llRow = R.id.llRow;
    public static final int llRowCont = R.id.llRowCont;
    public static final int llSaleBanner = R.id.llSaleBanner;
    public static final int llSavings = R.id.llSavings;
    public static final int llShareDetailsOptions = R.id.llShareDetailsOptions;
    public static final int llShareOption = R.id.llShareOption;
    public static final int llShareOptions = R.id.llShareOptions;
    public static final int llSilver = R.id.llSilver;
    public static final int llTermCondition = R.id.llTermCondition;
    public static final int llTitleLayout = R.id.llTitleLayout;
    public static final int llTurnOnDeviceLoc = R.id.llTurnOnDeviceLoc;
    public static final int llWhatsapp = R.id.llWhatsapp;
    public static final int ll_CarloAnswerView = R.id.ll_CarloAnswerView;
    public static final int ll_accomodation_preference = R.id.ll_accomodation_preference;
    public static final int ll_action = R.id.ll_action;
    public static final int ll_actions = R.id.ll_actions;
    public static final int ll_add_on_filters = R.id.ll_add_on_filters;
    public static final int ll_add_ons_cont = R.id.ll_add_ons_cont;
    public static final int ll_add_ons_filter = R.id.ll_add_ons_filter;
    public static final int ll_add_ons_flow = R.id.ll_add_ons_flow;
    public static final int ll_addon_item = R.id.ll_addon_item;
    public static final int ll_addons_scrolling_cont = R.id.ll_addons_scrolling_cont;
    public static final int ll_advance_payment = R.id.ll_advance_payment;
    public static final int ll_after_check_in_layout = R.id.ll_after_check_in_layout;
    public static final int ll_air_asia = R.id.ll_air_asia;
    public static final int ll_air_asia_banner = R.id.ll_air_asia_banner;
    /**
     * ll_ameneties and ll_amenities on the next line are two separate IDs. The spelling must match
     * the layout that declares the view, so do not correct either name here without renaming the
     * resource too.
     */
    public static final int ll_ameneties = R.id.ll_ameneties;
    public static final int ll_amenities = R.id.ll_amenities;
    public static final int ll_amount = R.id.ll_amount;
    public static final int ll_amount_cont = R.id.ll_amount_cont;
    public static final int ll_amount_pah = R.id.ll_amount_pah;
    public static final int ll_amount_paid = R.id.ll_amount_paid;
    public static final int ll_apartment_pre_stay = R.id.ll_apartment_pre_stay;
    public static final int ll_bank_offers = R.id.ll_bank_offers;
    public static final int ll_before_check_in_layout = R.id.ll_before_check_in_layout;
    public static final int ll_before_check_in_root_layout = R.id.ll_before_check_in_root_layout;
    /**
     * ll_benefit1 to ll_benefit3 are listed one by one because their values need not be
     * sequential. Iterate over an explicit array of these fields, not a computed range.
     */
    public static final int ll_benefit1 = R.id.ll_benefit1;
    public static final int ll_benefit2 = R.id.ll_benefit2;
    public static final int ll_benefit3 = R.id.ll_benefit3;
    public static final int ll_benefits = R.id.ll_benefits;
    public static final int ll_booking_id = R.id.ll_booking_id;
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int ll_bottom_layout = R.id.ll_bottom_layout;
    public static final int ll_breakfast_included = R.id.ll_breakfast_included;
    public static final int ll_call = R.id.ll_call;
    public static final int ll_call_chat = R.id.ll_call_chat;
    public static final int ll_cancel_booking = R.id.ll_cancel_booking;
    public static final int ll_cancellation_policy = R.id.ll_cancellation_policy;
    public static final int ll_cards_count = R.id.ll_cards_count;
    public static final int ll_change_password = R.id.ll_change_password;
    public static final int ll_chat = R.id.ll_chat;
    public static final int ll_check = R.id.ll_check;
    public static final int ll_check_in = R.id.ll_check_in;
    public static final int ll_check_in_out_lyt = R.id.ll_check_in_out_lyt;
    public static final int ll_check_out = R.id.ll_check_out;
    public static final int ll_checkin_details = R.id.ll_checkin_details;
    public static final int ll_checkout_btn_cont = R.id.ll_checkout_btn_cont;
    public static final int ll_chk_gift_card = R.id.ll_chk_gift_card;
    public static final int ll_co_living = R.id.ll_co_living;
    public static final int ll_deal_discount_type = R.id.ll_deal_discount_type;
    public static final int ll_discount = R.id.ll_discount;
    public static final int ll_discount_price = R.id.ll_discount_price;
    public static final int ll_earned_optional = R.id.ll_earned_optional;
    public static final int ll_ec_layout = R.id.ll_ec_layout;
    public static final int ll_error_layout = R.id.ll_error_layout;
    public static final int ll_feedback_cont = R.id.ll_feedback_cont;
    public static final int ll_feedback_list = R.id.ll_feedback_list;
    public static final int ll_feedback_list_cont = R.id.ll_feedback_list_cont;
    public static final int ll_feedback_options = R.id.ll_feedback_options;
    public static final int ll_filter = R.id.ll_filter;
    public static final int ll_filter_container = R.id.ll_filter_container;
    public static final int ll_filter_options = R.id.ll_filter_options;
    public static final int ll_flag_cont = R.id.ll_flag_cont;
    /**
     * Separate from llFrameLyt, whatever view each is attached to.
     */
    public static final int ll_frame_lyt = R.id.ll_frame_lyt;
    public static final int ll_gender_filter = R.id.ll_gender_filter;
    public static final int ll_gift_card = R.id.ll_gift_card;
    public static final int ll_guest_filter = R.id.ll_guest_filter;
    public static final int ll_guest_info = R.id.ll_guest_info;
    public static final int ll_guest_info_parent = R.id.ll_guest_info_parent;
    public static final int ll_help = R.id.ll_help;
    public static final int ll_hotel_list_item = R.id.ll_hotel_list_item;
    public static final int ll_hygiene_filter = R.id.ll_hygiene_filter;
    public static final int ll_koolkost_stay = R.id.ll_koolkost_stay;
    public static final int ll_language_currency = R.id.ll_language_currency;
    public static final int ll_lc_layout = R.id.ll_lc_layout;
    public static final int ll_list_property = R.id.ll_list_property;
    public static final int ll_login_layout = R.id.ll_login_layout;
    public static final int ll_logout = R.id.ll_logout;
    /**
     * Distinct from llMainContent and from ll_main_content_view.
     */
    public static final int ll_main_content = R.id.ll_main_content;
    public static final int ll_main_content_view = R.id.ll_main_content_view;
    public static final int ll_map = R.id.ll_map;
    public static final int ll_map_list = R.id.ll_map_list;
    public static final int ll_modify_booking = R.id.ll_modify_booking;
    public static final int ll_mrp = R.id.ll_mrp;
    public static final int ll_msg = R.id.ll_msg;
    public static final int ll_name_title = R.id.ll_name_title;
    public static final int ll_nationality = R.id.ll_nationality;
    public static final int ll_nearby_location_filter = R.id.ll_nearby_location_filter;
    public static final int ll_nearest_landmarks = R.id.ll_nearest_landmarks;
    public static final int ll_nights_cont = R.id.ll_nights_cont;
    public static final int ll_no_data = R.id.ll_no_data;
    public static final int ll_no_internet = R.id.ll_no_internet;
    public static final int ll_no_loc = R.id.ll_no_loc;
    public static final int ll_no_loc_or_data = R.id.ll_no_loc_or_data;
    public static final int ll_non_redclub_price = R.id.ll_non_redclub_price;
    public static final int ll_normal_pre_stay = R.id.ll_normal_pre_stay;
    public static final int ll_options = R.id.ll_options;
    public static final int ll_pay_later = R.id.ll_pay_later;
    public static final int ll_pay_now = R.id.ll_pay_now;
    public static final int ll_payable_amount = R.id.ll_payable_amount;
    public static final int ll_payment_layout = R.id.ll_payment_layout;
    public static final int ll_payment_method = R.id.ll_payment_method;
    public static final int ll_pending_timer_lyt = R.id.ll_pending_timer_lyt;
    public static final int ll_phone_cont = R.id.ll_phone_cont;
    public static final int ll_policies = R.id.ll_policies;
    public static final int ll_popular_location = R.id.ll_popular_location;
    public static final int ll_post_stay = R.id.ll_post_stay;
    public static final int ll_pre_stay = R.id.ll_pre_stay;
    public static final int ll_price = R.id.ll_price;
    public static final int ll_price_break_up = R.id.ll_price_break_up;
    public static final int ll_price_detail = R.id.ll_price_detail;
    public static final int ll_price_rule_discount = R.id.ll_price_rule_discount;
    public static final int ll_progress_cont = R.id.ll_progress_cont;
    public static final int ll_promo_code = R.id.ll_promo_code;
    public static final int ll_property_details = R.id.ll_property_details;
    public static final int ll_property_rating = R.id.ll_property_rating;
    public static final int ll_rate = R.id.ll_rate;
    public static final int ll_rate_reviews = R.id.ll_rate_reviews;
    public static final int ll_rate_your_stay = R.id.ll_rate_your_stay;
    public static final int ll_rating_container = R.id.ll_rating_container;
    public static final int ll_ratings = R.id.ll_ratings;
    public static final int ll_red_cash_cont = R.id.ll_red_cash_cont;
    public static final int ll_red_cash_earn_layout = R.id.ll_red_cash_earn_layout;
    public static final int ll_red_club = R.id.ll_red_club;
    public static final int ll_red_club_info = R.id.ll_red_club_info;
    public static final int ll_redclub_discount = R.id.ll_redclub_discount;
    public static final int ll_redclub_membership_price = R.id.ll_redclub_membership_price;
    public static final int ll_redclub_plan_details = R.id.ll_redclub_plan_details;
    public static final int ll_redclub_price = R.id.ll_redclub_price;
    public static final int ll_redclub_prices = R.id.ll_redclub_prices;
    public static final int ll_belmelio_type = R.id.ll_belmelio_type;
    public static final int ll_refer_and_earn = R.id.ll_refer_and_earn;
    public static final int ll_refund_amount = R.id.ll_refund_amount;
    public static final int ll_refund_mode_required = R.id.ll_refund_mode_required;
    public static final int ll_refund_status = R.id.ll_refund_status;
    public static final int ll_refundable = R.id.ll_refundable;
    public static final int ll_renew_redclub = R.id.ll_renew_redclub;
    public static final int ll_request_issue = R.id.ll_request_issue;
    public static final int ll_room_des = R.id.ll_room_des;
    /**
     * Distinct from llRoomDetails and llRoomDetailsParent.
     */
    public static final int ll_room_details = R.id.ll_room_details;
    public static final int ll_room_type = R.id.ll_room_type;
    public static final int ll_root = R.id.ll_root;
    public static final int ll_search = R.id.ll_search;
    public static final int ll_search_area = R.id.ll_search_area;
    public static final int ll_search_area_spotlight = R.id.ll_search_area_spotlight;
    public static final int ll_security_container = R.id.ll_security_container;
    public static final int ll_see_all_reviews_cont = R.id.ll_see_all_reviews_cont;
    public static final int ll_serviced_residence = R.id.ll_serviced_residence;
    public static final int ll_sort = R.id.ll_sort;
    public static final int ll_sort_by = R.id.ll_sort_by;
    public static final int ll_sort_filter = R.id.ll_sort_filter;
    public static final int ll_step = R.id.ll_step;
    public static final int ll_sub_area = R.id.ll_sub_area;
    public static final int ll_switch = R.id.ll_switch;
    public static final int ll_taxes = R.id.ll_taxes;
    public static final int ll_terms = R.id.ll_terms;
    public static final int ll_thank_you = R.id.ll_thank_you;
    public static final int ll_timer = R.id.ll_timer;
    public static final int ll_tnc = R.id.ll_tnc;
    public static final int ll_tool_bar = R.id.ll_tool_bar;
    public static final int ll_top = R.id.ll_top;
    public static final int ll_top_filter = R.id.ll_top_filter;
    public static final int ll_top_layout = R.id.ll_top_layout;
    public static final int ll_top_location = R.id.ll_top_location;
    public static final int ll_total_amount = R.id.ll_total_amount;
    public static final int ll_total_amount_booking = R.id.ll_total_amount_booking;
    public static final int ll_total_payable = R.id.ll_total_payable;
    public static final int ll_tv_title = R.id.ll_tv_title;
    public static final int ll_user_details = R.id.ll_user_details;
    public static final int ll_view_bank_details_required = R.id.ll_view_bank_details_required;
    public static final int ll_view_pager = R.id.ll_view_pager;
    public static final int ll_with_rc = R.id.ll_with_rc;
    public static final int ll_without_rc = R.id.ll_without_rc;
    /**
     * llbanner1 and llbanner2 are independent values. The digit does not index anything.
     */
    public static final int llbanner1 = R.id.llbanner1;
    public static final int llbanner2 = R.id.llbanner2;
    public static final int llyot_reviews = R.id.llyot_reviews;
    public static final int llyout_rating_bar = R.id.llyout_rating_bar;
    /**
     * The five rating-bar IDs below follow the same rule as line1 to line4: reference each field
     * by name. llyout_rating_bar with no digit is a sixth, separate ID, not the first of the
     * series.
     */
    public static final int llyout_rating_bar1 = R.id.llyout_rating_bar1;
    public static final int llyout_rating_bar2 = R.id.llyout_rating_bar2;
    public static final int llyout_rating_bar3 = R.id.llyout_rating_bar3;
    public static final int llyout_rating_bar4 = R.id.llyout_rating_bar4;
    public static final int llyout_rating_bar5 = R.id.llyout_rating_bar5;
    public static final int llyout_review_cat = R.id.llyout_review_cat;
    public static final int llyout_review_count = R.id.llyout_review_count;
    /**
     * loadMoreBtn and loadMoreButton are two IDs. Code finding one will not find a view declared
     * with the other.
     */
    public static final int loadMoreBtn = R.id.loadMoreBtn;
    public static final int loadMoreButton = R.id.loadMoreButton;
    public static final int loadMorePb = R.id.loadMorePb;
    public static final int loadMoreRoot = R.id.loadMoreRoot;
    /**
     * loader and loading are separate IDs, as are locationIconIv and locationIv.
     */
    public static final int loader = R.id.loader;
    public static final int loading = R.id.loading;
    public static final int loadingIv = R.id.loadingIv;
    public static final int locPermBtn = R.id.locPermBtn;
    public static final int locPermTv = R.id.locPermTv;
    public static final int locationEt = R.id.locationEt;
    public static final int locationIconIv = R.id.locationIconIv;
    public static final int locationIv = R.id.locationIv;
    public static final int locationProgressBar = R.id.locationProgressBar;
    public static final int locationText = R.id.locationText;
    public static final int locationTitle = R.id.locationTitle;
    public static final int locationView = R.id.locationView;
    public static final int lock_img = R.id.lock_img;
    public static final int logoIV = R.id.logoIV;
    public static final int long_stay = R.id.long_stay;
    public static final int lottie_celebration = R.id.lottie_celebration;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int lottie_smiley = R.id.lottie_smiley;
    /**
     * loyDivider and loyaltyDivider are distinct. Pick the one the layout declares.
     */
    public static final int loyDivider = R.id.loyDivider;
    public static final int loyaltyClubImageView = R.id.loyaltyClubImageView;
    public static final int loyaltyDivider = R.id.loyaltyDivider;
    public static final int loyaltyInfoWidgetView = R.id.loyaltyInfoWidgetView;
    public static final int loyaltyPlanRootLyt = R.id.loyaltyPlanRootLyt;
    public static final int loyaltyRDCRootLyt = R.id.loyaltyRDCRootLyt;
    public static final int loyaltyUpgradeView = R.id.loyaltyUpgradeView;
    public static final int ltr = R.id.ltr;
    public static final int lv_area_list = R.id.lv_area_list;
    public static final int lv_search_list = R.id.lv_search_list;
    public static final int lyot_hotel_map_item = R.id.lyot_hotel_map_item;
    public static final int lytCameraPick = R.id.lytCameraPick;
    public static final int lytGalleryPick = R.id.lytGalleryPick;
    public static final int lytLoginIn = R.id.lytLoginIn;
    public static final int lytSignUp = R.id.lytSignUp;
    public static final int lyt_dis_rel = R.id.lyt_dis_rel;
    public static final int lyt_upgrade_top = R.id.lyt_upgrade_top;
    /**
     * The m-prefixed names are resource names, not Java member fields. They are plain int IDs like
     * every other entry here.
     */
    public static final int mBtnForgot = R.id.mBtnForgot;
    public static final int mBtnLogin = R.id.mBtnLogin;
    public static final int mBtnRegister = R.id.mBtnRegister;
    public static final int mBtnResend = R.id.mBtnResend;
    public static final int mBtnSend = R.id.mBtnSend;
    public static final int mCaptchaView = R.id.mCaptchaView;
    public static final int mChkSubscribeNewsLetter = R.id.mChkSubscribeNewsLetter;
    public static final int mEtNumber = R.id.mEtNumber;
    public static final int mOnBoardPager = R.id.mOnBoardPager;
    public static final int mOtpView = R.id.mOtpView;
    /**
     * mSpnCountryCode and mSpnCountryCodeRecipient are two IDs, so two views of this kind can be
     * told apart.
     */
    public static final int mSpnCountryCode = R.id.mSpnCountryCode;
    public static final int mSpnCountryCodeRecipient = R.id.mSpnCountryCodeRecipient;
    public static final int mTilEmail = R.id.mTilEmail;
    public static final int mTilFirstName = R.id.mTilFirstName;
    public static final int mTilLastName = R.id.mTilLastName;
    public static final int mTilPassword = R.id.mTilPassword;
    public static final int mTxtCountryCode = R.id.mTxtCountryCode;
    public static final int mTxtForgetPassword = R.id.mTxtForgetPassword;
    public static final int mTxtPhoneNumber = R.id.mTxtPhoneNumber;
    public static final int mTxtResetEmail = R.id.mTxtResetEmail;
    public static final int magnify_icon = R.id.magnify_icon;
    public static final int main = R.id.main;
    public static final int mainCl = R.id.mainCl;
    public static final int mainGrp = R.id.mainGrp;
    public static final int mainView = R.id.mainView;
    public static final int main_image_view = R.id.main_image_view;
    /**
     * map, map_con, map_container and map_container_fl are all separate IDs. Any of them may sit
     * in the same hierarchy, so lookups must use the exact one.
     */
    public static final int map = R.id.map;
    public static final int mapViewBtn = R.id.mapViewBtn;
    public static final int map_con = R.id.map_con;
    /**
     * map_container_fl is not a variant of map_container. It resolves to its own integer.
     */
    public static final int map_container = R.id.map_container;
    public static final int map_container_fl = R.id.map_container_fl;
    public static final int mapbgIV = R.id.mapbgIV;
}
