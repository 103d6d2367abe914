package unnamed;

/**
 * Holds only int constants and no instance state. Each field with an initializer is a compile-time
 * constant, so javac copies its value into every class that reads it. A changed value reaches
 * those classes only when they are recompiled. Such a field can also serve as a case label in a
 * switch. The initialized values run from 0x7f0a01ce to 0x7f0a039c, rise in field order and never
 * repeat.
 */
public final class ViewIds {
    public static final int btn_cancel = 0x7f0a01ce;
    public static final int btn_cancel_request = 0x7f0a01cf;
    public static final int btn_chat = 0x7f0a01d0;
    public static final int btn_chat_with_hotel = 0x7f0a01d1;
    public static final int btn_clear = 0x7f0a01d2;
    public static final int btn_clear_filter = 0x7f0a01d3;
    public static final int btn_clear_filters;
    public static final int btn_close = 0x7f0a01d5;
    public static final int btn_confirm = 0x7f0a01d6;
    public static final int btn_confirm_booking = 0x7f0a01d7;
    public static final int btn_confirm_checkin = 0x7f0a01d8;
    public static final int btn_confirm_date = 0x7f0a01d9;
    public static final int btn_continue;
    public static final int btn_create_gc = 0x7f0a01db;
    public static final int btn_decline = 0x7f0a01dc;
    public static final int btn_deny = 0x7f0a01dd;
    /**
     * btn_direction (0x7f0a01de) and btn_directions (0x7f0a01df) are two separate ids. A missing
     * or extra trailing s picks the other one.
     */
    public static final int btn_direction = 0x7f0a01de;
    public static final int btn_directions = 0x7f0a01df;
    public static final int btn_done = 0x7f0a01e0;
    public static final int btn_extend_booking = 0x7f0a01e1;
    public static final int btn_gift_pin_apply = 0x7f0a01e2;
    public static final int btn_go_to_home = 0x7f0a01e3;
    public static final int btn_got_it = 0x7f0a01e4;
    public static final int btn_guest = 0x7f0a01e5;
    public static final int btn_helpCenter = 0x7f0a01e6;
    public static final int btn_later = 0x7f0a01e7;
    public static final int btn_list_your_property = 0x7f0a01e8;
    public static final int btn_location = 0x7f0a01e9;
    public static final int btn_modify = 0x7f0a01ea;
    public static final int btn_modify_search = 0x7f0a01eb;
    public static final int btn_need_help = 0x7f0a01ec;
    public static final int btn_negative = 0x7f0a01ed;
    public static final int btn_next = 0x7f0a01ee;
    public static final int btn_online_checkin = 0x7f0a01ef;
    public static final int btn_pay_at_hotel = 0x7f0a01f0;
    public static final int btn_pay_now = 0x7f0a01f1;
    public static final int btn_positive = 0x7f0a01f2;
    public static final int btn_quick_book = 0x7f0a01f3;
    public static final int btn_rate_now = 0x7f0a01f4;
    public static final int btn_rc_add = 0x7f0a01f5;
    public static final int btn_rebook = 0x7f0a01f6;
    public static final int btn_renew = 0x7f0a01f7;
    public static final int btn_reset = 0x7f0a01f8;
    public static final int btn_room_breakfast = 0x7f0a01f9;
    public static final int btn_save = 0x7f0a01fa;
    public static final int btn_search = 0x7f0a01fb;
    public static final int btn_search_back;
    public static final int btn_see_booking = 0x7f0a01fd;
    public static final int btn_see_gift_card = 0x7f0a01fe;
    public static final int btn_select_room = 0x7f0a01ff;
    public static final int btn_send_code = 0x7f0a0200;
    public static final int btn_send_code_again = 0x7f0a0201;
    public static final int btn_send_otp = 0x7f0a0202;
    public static final int btn_share = 0x7f0a0203;
    public static final int btn_sign_in = 0x7f0a0204;
    public static final int btn_signup_now = 0x7f0a0205;
    public static final int btn_skip_cont = 0x7f0a0206;
    public static final int btn_start_exploring = 0x7f0a0207;
    public static final int btn_submit = 0x7f0a0208;
    public static final int btn_submit_checkin = 0x7f0a0209;
    public static final int btn_tap_here;
    public static final int btn_text_buy = 0x7f0a020b;
    public static final int btn_tool_bar_action = 0x7f0a020c;
    public static final int btn_tool_bar_back;
    public static final int btn_turn_on_mfa = 0x7f0a020e;
    public static final int btn_update;
    public static final int btn_upgrade_room = 0x7f0a0210;
    public static final int btn_upload_photo = 0x7f0a0211;
    public static final int btn_use_gift_card = 0x7f0a0212;
    public static final int btn_use_promo_code = 0x7f0a0213;
    public static final int btn_verify = 0x7f0a0214;
    public static final int buildingIV = 0x7f0a0215;
    public static final int businessAccountIcon = 0x7f0a0216;
    public static final int businessAccountNewTv = 0x7f0a0217;
    public static final int businessUserMessageRL = 0x7f0a0218;
    public static final int businessUserMessageTV = 0x7f0a0219;
    public static final int businessUserNameTV = 0x7f0a021a;
    public static final int button = 0x7f0a021b;
    public static final int buttonMinus = 0x7f0a021c;
    public static final int buttonPanel = 0x7f0a021d;
    public static final int buttonPlus = 0x7f0a021e;
    /**
     * button_close (0x7f0a021f) and btn_close (0x7f0a01d5) are separate ids. They are also
     * distinct from close, closeBtn, close_btn and close_button further down.
     */
    public static final int button_close = 0x7f0a021f;
    public static final int button_cont = 0x7f0a0220;
    public static final int button_continue = 0x7f0a0221;
    public static final int button_find = 0x7f0a0222;
    public static final int button_group_chat_file_download = 0x7f0a0223;
    public static final int button_group_chat_send = 0x7f0a0224;
    public static final int button_group_chat_upload = 0x7f0a0225;
    public static final int cache_measures = 0x7f0a0226;
    public static final int calendar_grid = 0x7f0a0227;
    public static final int calendar_view;
    public static final int callMeasure = 0x7f0a0229;
    public static final int callOptionsList = 0x7f0a022a;
    public static final int callUs = 0x7f0a022b;
    public static final int callUsBtn;
    public static final int call_us = 0x7f0a022d;
    public static final int cancelBookingLL = 0x7f0a022e;
    public static final int cancelBookingTV = 0x7f0a022f;
    public static final int cancelBtn = 0x7f0a0230;
    public static final int cancelHeaderTv = 0x7f0a0231;
    public static final int cancelMsgTv = 0x7f0a0232;
    public static final int cancelPendingGrp = 0x7f0a0233;
    public static final int cancelReasonTV;
    public static final int cancelReasonsRv = 0x7f0a0235;
    public static final int cancel_action = 0x7f0a0236;
    public static final int cancel_button = 0x7f0a0237;
    public static final int cancellationPolicyView;
    public static final int cancellationProtection = 0x7f0a0239;
    public static final int captchaLayout;
    public static final int captureImage = 0x7f0a023b;
    public static final int card = 0x7f0a023c;
    public static final int cardBg = 0x7f0a023d;
    public static final int cardBgImgvw = 0x7f0a023e;
    public static final int cardBgIv = 0x7f0a023f;
    public static final int cardBooking = 0x7f0a0240;
    public static final int cardHelpQuestion = 0x7f0a0241;
    /**
     * The digit in a name does not match its offset. cardView is 0x7f0a0242 and cardView4 is the
     * very next value, 0x7f0a0243, since there is no cardView1 to cardView3.
     */
    public static final int cardView = 0x7f0a0242;
    public static final int cardView4 = 0x7f0a0243;
    public static final int cardView5 = 0x7f0a0244;
    public static final int cardView6 = 0x7f0a0245;
    /**
     * Field order is plain ASCII order of the names: uppercase letters, then underscore, then
     * lowercase letters. So cardView_upgrade (0x7f0a0246) comes before card_copy_code
     * (0x7f0a0247), which comes before cardview_current (0x7f0a0251). Keep a new name in that
     * order if the values are to keep rising with the fields.
     */
    public static final int cardView_upgrade = 0x7f0a0246;
    public static final int card_copy_code = 0x7f0a0247;
    public static final int card_dis = 0x7f0a0248;
    public static final int card_dod_view = 0x7f0a0249;
    public static final int card_group_chat_message = 0x7f0a024a;
    public static final int card_holder_name = 0x7f0a024b;
    public static final int card_lyt = 0x7f0a024c;
    public static final int card_number = 0x7f0a024d;
    public static final int card_parent_lyt = 0x7f0a024e;
    public static final int card_promo_discount = 0x7f0a024f;
    public static final int card_view_deal_promo = 0x7f0a0250;
    public static final int cardview_current = 0x7f0a0251;
    public static final int carousel_linear_layout = 0x7f0a0252;
    public static final int carousel_message_relative_layout = 0x7f0a0253;
    public static final int carousel_timestamp = 0x7f0a0254;
    public static final int carryVelocity = 0x7f0a0255;
    public static final int categoryTitle = 0x7f0a0256;
    public static final int cb;
    public static final int cbFilter = 0x7f0a0258;
    public static final int cbHavePromo = 0x7f0a0259;
    public static final int cbPointRedClub = 0x7f0a025a;
    public static final int cbRedClub = 0x7f0a025b;
    public static final int cbSaveForFuture;
    public static final int cbWhatsapp = 0x7f0a025d;
    public static final int cb_amenities_filter = 0x7f0a025e;
    public static final int cb_filter = 0x7f0a025f;
    public static final int cb_join = 0x7f0a0260;
    public static final int cb_term_condition;
    public static final int center = 0x7f0a0262;
    public static final int centerCrop = 0x7f0a0263;
    public static final int centerInside = 0x7f0a0264;
    public static final int center_horizontal = 0x7f0a0265;
    public static final int center_vertical = 0x7f0a0266;
    public static final int chain = 0x7f0a0267;
    public static final int chain2 = 0x7f0a0268;
    public static final int chains = 0x7f0a0269;
    public static final int changeBtn = 0x7f0a026a;
    public static final int changeSearchBtn = 0x7f0a026b;
    /**
     * These two names differ only in case. Java names are case-sensitive, so channel_Url
     * (0x7f0a026c) and channel_url (0x7f0a026d) are two constants with different values.
     */
    public static final int channel_Url = 0x7f0a026c;
    public static final int channel_url = 0x7f0a026d;
    public static final int chatBtn;
    public static final int chatOnWhatsApp;
    public static final int chbx_ec = 0x7f0a0270;
    public static final int chbx_lc = 0x7f0a0271;
    public static final int checkBox = 0x7f0a0272;
    public static final int checkBoxPlan = 0x7f0a0273;
    /**
     * checkInDateTv (capital I, 0x7f0a0275) and checkinDateCard (lowercase i, 0x7f0a0284) follow
     * different casings. Match the exact spelling when picking a field.
     */
    public static final int checkInDateGv = 0x7f0a0274;
    public static final int checkInDateTv = 0x7f0a0275;
    public static final int checkInDayTv = 0x7f0a0276;
    public static final int checkOutDateCard = 0x7f0a0277;
    public static final int checkOutDateGv = 0x7f0a0278;
    public static final int checkOutDateTV;
    public static final int checkOutDateTitleTV;
    public static final int checkOutDateTv = 0x7f0a027b;
    public static final int checkOutDayTv = 0x7f0a027c;
    public static final int check_in_date_txt = 0x7f0a027d;
    public static final int check_in_label = 0x7f0a027e;
    public static final int check_out_date_txt = 0x7f0a027f;
    public static final int check_out_label = 0x7f0a0280;
    public static final int checkbox = 0x7f0a0281;
    public static final int checkbox_save_card = 0x7f0a0282;
    public static final int checked = 0x7f0a0283;
    public static final int checkinDateCard = 0x7f0a0284;
    public static final int checkinDateTV;
    public static final int checkinDateTitleTV;
    public static final int checkin_widget = 0x7f0a0287;
    public static final int childView = 0x7f0a0288;
    public static final int chipRemoveBtn = 0x7f0a0289;
    public static final int chipViewTitle = 0x7f0a028a;
    public static final int chipWarning = 0x7f0a028b;
    public static final int chip_img = 0x7f0a028c;
    public static final int chip_view = 0x7f0a028d;
    public static final int chk_booking_condition = 0x7f0a028e;
    public static final int chk_gift_card = 0x7f0a028f;
    public static final int chk_nationality = 0x7f0a0290;
    public static final int chk_promo_code = 0x7f0a0291;
    public static final int chk_same_above = 0x7f0a0292;
    public static final int chk_verify = 0x7f0a0293;
    public static final int chronometer = 0x7f0a0294;
    public static final int circle_center = 0x7f0a0295;
    public static final int cityListRootView = 0x7f0a0296;
    public static final int citySearchEt = 0x7f0a0297;
    public static final int citySearchTv = 0x7f0a0298;
    /**
     * The six image ids are consecutive, so citySectionImgN equals 0x7f0a0298 + N for N from 1 to
     * 6. For example, Img3 is 0x7f0a029b. That arithmetic holds only inside 1..6: N = 7 gives
     * 0x7f0a029f, which is citySectionText1.
     */
    public static final int citySectionImg1 = 0x7f0a0299;
    public static final int citySectionImg2 = 0x7f0a029a;
    public static final int citySectionImg3 = 0x7f0a029b;
    public static final int citySectionImg4 = 0x7f0a029c;
    public static final int citySectionImg5 = 0x7f0a029d;
    public static final int citySectionImg6 = 0x7f0a029e;
    /**
     * The text ids follow on directly, so citySectionTextN equals 0x7f0a029e + N for N from 1 to
     * 6. For example, Text6 is 0x7f0a02a4. N = 7 would give 0x7f0a02a5, which is clCont.
     */
    public static final int citySectionText1 = 0x7f0a029f;
    public static final int citySectionText2 = 0x7f0a02a0;
    public static final int citySectionText3 = 0x7f0a02a1;
    public static final int citySectionText4 = 0x7f0a02a2;
    public static final int citySectionText5 = 0x7f0a02a3;
    public static final int citySectionText6 = 0x7f0a02a4;
    public static final int clCont = 0x7f0a02a5;
    public static final int clFreeWithRedClubView = 0x7f0a02a6;
    public static final int clLMD = 0x7f0a02a7;
    public static final int clLoyalty = 0x7f0a02a8;
    public static final int clParent = 0x7f0a02a9;
    public static final int clPersonalizedWidget = 0x7f0a02aa;
    public static final int clRedClubBundleView = 0x7f0a02ab;
    public static final int clRedClubLoyalty = 0x7f0a02ac;
    /**
     * clRedClubLoyaltyPoint (0x7f0a02ad) and clRedClubLoyaltyPoints (0x7f0a02ae) differ by one
     * letter and are separate ids.
     */
    public static final int clRedClubLoyaltyPoint = 0x7f0a02ad;
    public static final int clRedClubLoyaltyPoints = 0x7f0a02ae;
    public static final int clRedClubLoyaltyUpgrade = 0x7f0a02af;
    public static final int clRedClubTierPurchase = 0x7f0a02b0;
    public static final int cl_add_on_banner = 0x7f0a02b1;
    public static final int cl_apart_bottom_sheet = 0x7f0a02b2;
    public static final int cl_apart_upcoming_card = 0x7f0a02b3;
    public static final int cl_loyalty_plan = 0x7f0a02b4;
    public static final int cl_main = 0x7f0a02b5;
    public static final int cl_meet_point_sheet = 0x7f0a02b6;
    public static final int cl_partial_payment = 0x7f0a02b7;
    public static final int cl_pdp_review_rating = 0x7f0a02b8;
    public static final int cl_pdp_title_header = 0x7f0a02b9;
    public static final int cl_premium = 0x7f0a02ba;
    public static final int cl_promo_saving = 0x7f0a02bb;
    public static final int cl_property_booking = 0x7f0a02bc;
    public static final int cl_property_cont = 0x7f0a02bd;
    public static final int cl_rate_main = 0x7f0a02be;
    public static final int cl_rating = 0x7f0a02bf;
    /**
     * cl_red_club_loyalty_upgrade (0x7f0a02c0) and clRedClubLoyaltyUpgrade (0x7f0a02af) spell the
     * same words in different styles, but they are two different constants.
     */
    public static final int cl_red_club_loyalty_upgrade = 0x7f0a02c0;
    public static final int cl_review_item = 0x7f0a02c1;
    public static final int cl_row;
    public static final int cl_schedule_visit_cont = 0x7f0a02c3;
    public static final int cl_stay_duration_cont = 0x7f0a02c4;
    public static final int cl_terms_condition = 0x7f0a02c5;
    public static final int cl_times_row = 0x7f0a02c6;
    public static final int cl_travel_pager_cont = 0x7f0a02c7;
    public static final int claimPromoBtn;
    public static final int claimPromoCodeBtnCv = 0x7f0a02c9;
    public static final int claimRewardBtn;
    public static final int clearBtn = 0x7f0a02cb;
    public static final int clearFilterBtn = 0x7f0a02cc;
    public static final int clear_text = 0x7f0a02cd;
    public static final int click_relative_layout = 0x7f0a02ce;
    /**
     * The five rating rows are consecutive, so clickableRatingRowN equals 0x7f0a02ce + N for N
     * from 1 to 5. N = 0 gives click_relative_layout (0x7f0a02ce) and N = 6 gives clip_horizontal
     * (0x7f0a02d4), not further rows.
     */
    public static final int clickableRatingRow1 = 0x7f0a02cf;
    public static final int clickableRatingRow2 = 0x7f0a02d0;
    public static final int clickableRatingRow3 = 0x7f0a02d1;
    public static final int clickableRatingRow4 = 0x7f0a02d2;
    public static final int clickableRatingRow5 = 0x7f0a02d3;
    public static final int clip_horizontal = 0x7f0a02d4;
    public static final int clip_vertical = 0x7f0a02d5;
    public static final int clockwise = 0x7f0a02d6;
    /**
     * close (0x7f0a02d7), closeBtn (0x7f0a02d8), close_btn (0x7f0a02dd) and close_button
     * (0x7f0a02de) all hold different values. Choosing among them by a similar name yields a
     * different id.
     */
    public static final int close = 0x7f0a02d7;
    public static final int closeBtn = 0x7f0a02d8;
    public static final int closeBtnImgVw;
    public static final int closeBusinessUserMessageIV = 0x7f0a02da;
    public static final int closeCont = 0x7f0a02db;
    public static final int closeIV;
    public static final int close_btn = 0x7f0a02dd;
    public static final int close_button = 0x7f0a02de;
    public static final int closest = 0x7f0a02df;
    public static final int code_txt;
    public static final int coin = 0x7f0a02e1;
    public static final int collapseActionView = 0x7f0a02e2;
    public static final int collapsibleToolBarLayout = 0x7f0a02e3;
    public static final int collapsing_toolbar = 0x7f0a02e4;
    public static final int column = 0x7f0a02e5;
    public static final int column_reverse = 0x7f0a02e6;
    /**
     * The com_facebook_ entries form one unbroken run, from 0x7f0a02e7 to 0x7f0a02f0. They sort
     * between column_reverse and commentDataTv because of the ASCII order of the names.
     */
    public static final int com_facebook_body_frame = 0x7f0a02e7;
    public static final int com_facebook_button_xout = 0x7f0a02e8;
    public static final int com_facebook_device_auth_instructions = 0x7f0a02e9;
    public static final int com_facebook_fragment_container = 0x7f0a02ea;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a02eb;
    public static final int com_facebook_smart_instructions_0 = 0x7f0a02ec;
    public static final int com_facebook_smart_instructions_or = 0x7f0a02ed;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a02ee;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a02ef;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a02f0;
    public static final int commentDataTv = 0x7f0a02f1;
    public static final int commentHereTV = 0x7f0a02f2;
    public static final int completeProfileBtn = 0x7f0a02f3;
    public static final int compress = 0x7f0a02f4;
    public static final int confirmBookingBtn = 0x7f0a02f5;
    public static final int confirmBtn;
    /**
     * confirmBtn1 (0x7f0a02f7) and confirm_button (0x7f0a02f8) are neighbours in value but
     * separate ids. btn_confirm (0x7f0a01d6) and confirmBookingBtn (0x7f0a02f5) are further ids
     * with similar names.
     */
    public static final int confirmBtn1 = 0x7f0a02f7;
    public static final int confirm_button = 0x7f0a02f8;
    public static final int confirmation_code = 0x7f0a02f9;
    public static final int congratulationTV = 0x7f0a02fa;
    public static final int constraint = 0x7f0a02fb;
    public static final int constraintLayout = 0x7f0a02fc;
    public static final int cont = 0x7f0a02fd;
    public static final int contactLayout = 0x7f0a02fe;
    public static final int contailerCL;
    public static final int container = 0x7f0a0300;
    public static final int containerCL = 0x7f0a0301;
    public static final int containerLoyaltyFaqs = 0x7f0a0302;
    public static final int containerLoyaltyHeaderTop = 0x7f0a0303;
    public static final int containerLoyaltyHowItWorks = 0x7f0a0304;
    public static final int containerLoyaltyHowToUse = 0x7f0a0305;
    public static final int containerLoyaltyRedClubTier = 0x7f0a0306;
    public static final int containerLoyaltyUpgradeView = 0x7f0a0307;
    public static final int containerYourBenefitsView = 0x7f0a0308;
    public static final int container_deal_of_day = 0x7f0a0309;
    public static final int container_group_channel = 0x7f0a030a;
    public static final int container_loyalty_guest_banner = 0x7f0a030b;
    public static final int container_offer = 0x7f0a030c;
    public static final int container_profile_completion_frag = 0x7f0a030d;
    public static final int container_red_club_tier = 0x7f0a030e;
    public static final int container_refer_earn = 0x7f0a030f;
    public static final int content = 0x7f0a0310;
    public static final int contentPanel = 0x7f0a0311;
    public static final int contentTxtFirst = 0x7f0a0312;
    public static final int content_box = 0x7f0a0313;
    public static final int content_frame = 0x7f0a0314;
    public static final int content_relative_layout = 0x7f0a0315;
    public static final int content_txt = 0x7f0a0316;
    public static final int content_txt_sec = 0x7f0a0317;
    public static final int contiguous = 0x7f0a0318;
    public static final int continuousVelocity = 0x7f0a0319;
    public static final int contraint_scrll_lyt = 0x7f0a031a;
    public static final int controls_shadow = 0x7f0a031b;
    public static final int controls_wrapper = 0x7f0a031c;
    public static final int contry_code_lyt = 0x7f0a031d;
    public static final int conversionTv = 0x7f0a031e;
    public static final int coordinator = 0x7f0a031f;
    public static final int copyAccTv = 0x7f0a0320;
    public static final int copyIv = 0x7f0a0321;
    public static final int copyRl;
    public static final int cos = 0x7f0a0323;
    public static final int count_first_view = 0x7f0a0324;
    public static final int count_sec_view = 0x7f0a0325;
    public static final int count_view = 0x7f0a0326;
    public static final int counterclockwise = 0x7f0a0327;
    public static final int countryAndLanguageIcon = 0x7f0a0328;
    public static final int country_code = 0x7f0a0329;
    public static final int country_name = 0x7f0a032a;
    /**
     * cover_button1 is 0x7f0a032b and cover_button2 is 0x7f0a032c. The next value up, 0x7f0a032d,
     * is cover_image, not a third button.
     */
    public static final int cover_button1 = 0x7f0a032b;
    public static final int cover_button2 = 0x7f0a032c;
    public static final int cover_image = 0x7f0a032d;
    public static final int cover_image_relative_layout = 0x7f0a032e;
    public static final int cover_linear_layout = 0x7f0a032f;
    public static final int cover_message = 0x7f0a0330;
    public static final int cover_relative_layout = 0x7f0a0331;
    public static final int cover_title = 0x7f0a0332;
    public static final int cradle = 0x7f0a0333;
    public static final int crd_bottom = 0x7f0a0334;
    public static final int crd_help = 0x7f0a0335;
    public static final int creditCardFrag = 0x7f0a0336;
    public static final int creditOrDebitInfoTv = 0x7f0a0337;
    public static final int cropInside = 0x7f0a0338;
    public static final int cropOutside = 0x7f0a0339;
    public static final int crossBtn;
    public static final int crossIV = 0x7f0a033b;
    public static final int crossIcon = 0x7f0a033c;
    public static final int crossIconIV = 0x7f0a033d;
    public static final int crossLayout = 0x7f0a033e;
    public static final int crossThreadedReply = 0x7f0a033f;
    public static final int csNpsQuestionTV = 0x7f0a0340;
    public static final int csl_last_filled_details = 0x7f0a0341;
    public static final int csv = 0x7f0a0342;
    /**
     * The call-to-action buttons are consecutive, so cta_button_N equals 0x7f0a0342 + N for N from
     * 1 to 3. N = 0 gives csv (0x7f0a0342) and N = 4 gives cta_linear_layout (0x7f0a0346).
     */
    public static final int cta_button_1 = 0x7f0a0343;
    public static final int cta_button_2 = 0x7f0a0344;
    public static final int cta_button_3 = 0x7f0a0345;
    public static final int cta_linear_layout = 0x7f0a0346;
    public static final int currencyIcon = 0x7f0a0347;
    public static final int currentPriceTv;
    public static final int currentPriceVal;
    public static final int currentState = 0x7f0a034a;
    public static final int custom = 0x7f0a034b;
    public static final int customPanel = 0x7f0a034c;
    public static final int cut = 0x7f0a034d;
    public static final int cvAddonPersonalWidget = 0x7f0a034e;
    public static final int cvEmployeeList = 0x7f0a034f;
    public static final int cvFooter = 0x7f0a0350;
    public static final int cvGreyView = 0x7f0a0351;
    public static final int cvImage = 0x7f0a0352;
    public static final int cvImageCont = 0x7f0a0353;
    public static final int cvInfoContent = 0x7f0a0354;
    public static final int cvNewTip = 0x7f0a0355;
    public static final int cvOtherAddons = 0x7f0a0356;
    public static final int cvPersonalizedProp;
    public static final int cvRcDiamond = 0x7f0a0358;
    public static final int cvRcImage = 0x7f0a0359;
    public static final int cvRecommendationAddons = 0x7f0a035a;
    public static final int cvRedClubDetails = 0x7f0a035b;
    public static final int cvTier = 0x7f0a035c;
    public static final int cvWhiteCircle = 0x7f0a035d;
    public static final int cv_addon_rc_lyt = 0x7f0a035e;
    public static final int cv_book_now_cont = 0x7f0a035f;
    public static final int cv_btn = 0x7f0a0360;
    public static final int cv_buy_button = 0x7f0a0361;
    public static final int cv_card_details = 0x7f0a0362;
    public static final int cv_confirm_date = 0x7f0a0363;
    public static final int cv_cont = 0x7f0a0364;
    public static final int cv_contact_details = 0x7f0a0365;
    public static final int cv_end_arrow = 0x7f0a0366;
    public static final int cv_filter_breakfast = 0x7f0a0367;
    public static final int cv_filter_pah = 0x7f0a0368;
    public static final int cv_filter_refundable = 0x7f0a0369;
    public static final int cv_forward = 0x7f0a036a;
    public static final int cv_gc_card_review = 0x7f0a036b;
    /**
     * cv_grey_view (0x7f0a036c) and cvGreyView (0x7f0a0351) differ only in naming style and hold
     * different values.
     */
    public static final int cv_grey_view = 0x7f0a036c;
    public static final int cv_hotel_map_item = 0x7f0a036d;
    public static final int cv_loyalty_points = 0x7f0a036e;
    public static final int cv_make_payment = 0x7f0a036f;
    public static final int cv_no_gc = 0x7f0a0370;
    public static final int cv_rating;
    public static final int cv_recepient_details = 0x7f0a0372;
    public static final int cv_review = 0x7f0a0373;
    public static final int cv_room_upgrade_lyt = 0x7f0a0374;
    public static final int cv_row;
    public static final int cv_schedule_visit = 0x7f0a0376;
    public static final int cv_select_card = 0x7f0a0377;
    public static final int cv_star = 0x7f0a0378;
    public static final int cv_start_arrow = 0x7f0a0379;
    public static final int cv_step_icon = 0x7f0a037a;
    public static final int cv_tip = 0x7f0a037b;
    public static final int cv_toolbar = 0x7f0a037c;
    public static final int cv_write_msg = 0x7f0a037d;
    public static final int dark = 0x7f0a037e;
    public static final int dash = 0x7f0a037f;
    public static final int dashedLine = 0x7f0a0380;
    public static final int dashedLineFirstVW = 0x7f0a0381;
    public static final int dashedLineSecondVW = 0x7f0a0382;
    public static final int dashedLineThirdVW = 0x7f0a0383;
    public static final int dashed_line;
    public static final int dashed_line1;
    public static final int dataBinding = 0x7f0a0386;
    public static final int date;
    public static final int dateGroupView = 0x7f0a0388;
    public static final int dateRoomView = 0x7f0a0389;
    public static final int dateTimeTitleTV = 0x7f0a038a;
    public static final int dateTitle = 0x7f0a038b;
    public static final int dateValTv = 0x7f0a038c;
    public static final int date_picker_actions = 0x7f0a038d;
    public static final int date_room_picker = 0x7f0a038e;
    public static final int datesCardView = 0x7f0a038f;
    public static final int datesRG = 0x7f0a0390;
    public static final int day_names_header_row = 0x7f0a0391;
    public static final int day_view_adapter_class = 0x7f0a0392;
    public static final int days_txt = 0x7f0a0393;
    public static final int dealDiscountCL = 0x7f0a0394;
    public static final int dealDiscountTitleTV;
    public static final int dealDiscountValueTV;
    public static final int deals_and_discount_tv = 0x7f0a0397;
    public static final int decelerate = 0x7f0a0398;
    public static final int decelerateAndComplete = 0x7f0a0399;
    public static final int decor_content_parent = 0x7f0a039a;
    public static final int deepLink = 0x7f0a039b;
    public static final int defaultStrategy = 0x7f0a039c;
}
