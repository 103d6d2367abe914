package unnamed;

/**
 * Table of int constants, one per name, read as ViewIds.name. The class is final, so no subclass
 * can add or shadow entries. Each initialized value here is distinct, so comparing an id by value
 * points back to exactly one name in this table.
 */
public final class ViewIds {

    /**
     * Constants with literal initializers are compile-time constants. Java copies their values
     * into every class that reads them, so a class compiled against an old value keeps that old
     * value until it is recompiled. Because they are constants, they can also be used as switch
     * case labels, where a duplicate value would fail to compile.
     */
    public static final int marketingPromotionFragment = 2131364124;

    /**
     * Initialized values step up by one in declaration order, and the names are in alphabetical
     * order. For example, marketingPromotionFragment is 2131364124 and marquee is 2131364125. A
     * name inserted by hand between them has no free value without renumbering the rest, which
     * runs into the recompile rule above.
     */
    public static final int marquee = 2131364125;

    public static final int masked = 2131364126;

    public static final int match_constraint = 2131364127;

    /**
     * match_constraint and match_parent are two separate entries with values 2131364127 and
     * 2131364128. Picking the wrong name changes the id silently, since both are plain ints.
     */
    public static final int match_parent = 2131364128;

    public static final int materialRippleLayout = 2131364129;

    public static final int material_clock_display = 2131364130;

    public static final int material_clock_face = 2131364131;

    public static final int material_clock_hand = 2131364132;

    public static final int material_clock_period_am_button = 2131364133;

    public static final int material_clock_period_pm_button = 2131364134;

    public static final int material_clock_period_toggle = 2131364135;

    public static final int material_hour_text_input = 2131364136;

    public static final int material_hour_tv = 2131364137;

    public static final int material_label = 2131364138;

    public static final int material_minute_text_input = 2131364139;

    public static final int material_minute_tv = 2131364140;

    public static final int material_textinput_timepicker = 2131364141;

    public static final int material_timepicker_cancel_button = 2131364142;

    public static final int material_timepicker_container = 2131364143;

    public static final int material_timepicker_mode_button = 2131364144;

    public static final int material_timepicker_ok_button = 2131364145;

    public static final int material_timepicker_view = 2131364146;

    public static final int material_value_index = 2131364147;

    public static final int matrix = 2131364148;

    public static final int maxPriceTv = 2131364149;

    public static final int media_actions = 2131364150;

    public static final int media_controller_compat_view_tag = 2131364151;

    public static final int media_image = 2131364152;

    public static final int media_layout = 2131364153;

    public static final int menuAddons = 2131364154;

    public static final int menuIcon = 2131364155;

    public static final int menuProfileIv = 2131364156;

    public static final int menuView = 2131364157;

    public static final int menu_crop = 2131364158;

    public static final int menu_loader = 2131364159;

    public static final int message;

    public static final int messageId = 2131364161;

    public static final int messageText = 2131364162;

    public static final int messageTitle = 2131364163;

    public static final int message_status_group_chat = 2131364164;

    public static final int messenger_send_button = 2131364165;

    public static final int middle = 2131364166;

    public static final int minPriceTv = 2131364167;

    public static final int minView = 2131364168;

    public static final int mini = 2131364169;

    public static final int minutePicker = 2131364170;

    public static final int minutePickerContainer = 2131364171;

    public static final int modifyBookingMessageTV;

    public static final int modifyChip = 2131364173;

    public static final int monthTxt = 2131364174;

    public static final int month_grid = 2131364175;

    public static final int month_navigation_bar = 2131364176;

    public static final int month_navigation_fragment_toggle = 2131364177;

    public static final int month_navigation_next = 2131364178;

    public static final int month_navigation_previous = 2131364179;

    public static final int month_title = 2131364180;

    public static final int more = 2131364181;

    public static final int moreFragmentLl = 2131364182;

    public static final int mostUsedImg = 2131364183;

    public static final int mostUsedRv = 2131364184;

    public static final int mostUsedTv = 2131364185;

    public static final int motion_base = 2131364186;

    public static final int mrp_price_per_night_txt = 2131364187;

    public static final int mrp_price_txt = 2131364188;

    public static final int msgTV = 2131364189;

    public static final int msv_empty_msg_text = 2131364190;

    public static final int msv_error_msg_text = 2131364191;

    public static final int msv_loading_msg_text = 2131364192;

    public static final int msv_network_msg_text = 2131364193;

    public static final int mtrl_anchor_parent = 2131364194;

    /**
     * The mtrl_calendar_ entries run consecutively from 2131364195 to 2131364202, and the
     * mtrl_picker_ entries from 2131364207 to 2131364215. Each group's values follow the
     * alphabetical order of its names.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131364195;

    public static final int mtrl_calendar_days_of_week = 2131364196;

    public static final int mtrl_calendar_frame = 2131364197;

    public static final int mtrl_calendar_main_pane = 2131364198;

    public static final int mtrl_calendar_months = 2131364199;

    public static final int mtrl_calendar_selection_frame = 2131364200;

    public static final int mtrl_calendar_text_input_frame = 2131364201;

    public static final int mtrl_calendar_year_selector_frame = 2131364202;

    public static final int mtrl_card_checked_layer_id = 2131364203;

    public static final int mtrl_child_content_container = 2131364204;

    public static final int mtrl_internal_children_alpha_tag = 2131364205;

    public static final int mtrl_motion_snapshot_view = 2131364206;

    public static final int mtrl_picker_fullscreen = 2131364207;

    public static final int mtrl_picker_header = 2131364208;

    public static final int mtrl_picker_header_selection_text = 2131364209;

    public static final int mtrl_picker_header_title_and_selection = 2131364210;

    public static final int mtrl_picker_header_toggle = 2131364211;

    public static final int mtrl_picker_text_input_date = 2131364212;

    public static final int mtrl_picker_text_input_range_end = 2131364213;

    public static final int mtrl_picker_text_input_range_start = 2131364214;

    public static final int mtrl_picker_title_text = 2131364215;

    public static final int mtrl_view_tag_bottom_padding = 2131364216;

    public static final int multi_state_view = 2131364217;

    public static final int multiply = 2131364218;

    public static final int muteNotification = 2131364219;

    public static final int myAppInboxLL = 2131364220;

    public static final int myRewardBtn;

    public static final int my_contatiner = 2131364222;

    public static final int name = 2131364223;

    public static final int nameCont = 2131364224;

    public static final int nameEt = 2131364225;

    public static final int nameLayout = 2131364226;

    public static final int nameSection = 2131364227;

    public static final int nameTitle = 2131364228;

    public static final int nameView = 2131364229;

    public static final int name_linear_lyt = 2131364230;

    public static final int name_txt = 2131364231;

    public static final int nationalityIcon = 2131364232;

    public static final int nav_bar_lyt = 2131364233;

    public static final int navigation_bar_item_active_indicator_view = 2131364234;

    public static final int navigation_bar_item_icon_container = 2131364235;

    public static final int navigation_bar_item_icon_view = 2131364236;

    public static final int navigation_bar_item_labels_group = 2131364237;

    public static final int navigation_bar_item_large_label_view = 2131364238;

    public static final int navigation_bar_item_small_label_view = 2131364239;

    public static final int navigation_header_container = 2131364240;

    public static final int nearByAreaCb = 2131364241;

    public static final int nearByAreaDist = 2131364242;

    public static final int nearByAreaLayout = 2131364243;

    public static final int nearByAreaName = 2131364244;

    public static final int nearByAreaRv = 2131364245;

    public static final int nearByAreaTitle = 2131364246;

    public static final int nearByIcon = 2131364247;

    public static final int nearByLocSeperator = 2131364248;

    public static final int nearBysearchChipButton = 2131364249;

    public static final int nearMeDivider = 2131364250;

    public static final int nearMeRoot = 2131364251;

    public static final int nearMeTv = 2131364252;

    public static final int near_by_properties = 2131364253;

    public static final int near_by_properties_soldout = 2131364254;

    public static final int nestedScrollLayout;

    /**
     * nestedScrollView (2131364256), nestedScrollView2 (2131364257) and nested_scroll_view
     * (2131364258) are three separate ids. Lookups by one of them will not find a view tagged with
     * another.
     */
    public static final int nestedScrollView = 2131364256;

    public static final int nestedScrollView2 = 2131364257;

    public static final int nested_scroll_view = 2131364258;

    public static final int network = 2131364259;

    public static final int never = 2131364260;

    public static final int neverCompleteToEnd = 2131364261;

    public static final int neverCompleteToStart = 2131364262;

    public static final int never_display = 2131364263;

    public static final int newDetailsBookingPriceTV;

    public static final int newDetailsBookingPriceTitleTV;

    public static final int newDetailsCheckInDateTV;

    public static final int newDetailsCheckinTitleTV;

    public static final int newDetailsTitleTV;

    public static final int newDiscIcon = 2131364269;

    public static final int newListingRoot = 2131364270;

    public static final int newPayableAmountCL = 2131364271;

    public static final int newPayableAmountTV;

    public static final int newPayableAmountValueTV;

    public static final int newPropertyTv;

    public static final int nextBtn = 2131364275;

    public static final int nextDateRB = 2131364276;

    public static final int nextIcon = 2131364277;

    public static final int nextTV = 2131364278;

    public static final int nightCountTV;

    public static final int noBtn;

    public static final int noCb;

    public static final int noDataFilterIv = 2131364282;

    public static final int noDataFoundRoot = 2131364283;

    public static final int noDataFoundView = 2131364284;

    public static final int noDataIv = 2131364285;

    public static final int noDataLayout = 2131364286;

    public static final int noDataSummary = 2131364287;

    public static final int noDataTitle = 2131364288;

    public static final int noInternetCl = 2131364289;

    public static final int noInternetTitle = 2131364290;

    public static final int noNetworkImg = 2131364291;

    public static final int noOfNights = 2131364292;

    public static final int noOfNightsTv = 2131364293;

    public static final int noPermissionSubTitle;

    public static final int noPermissionTitle;

    public static final int noPermissionViewConatinerCL;

    public static final int noRewardIv = 2131364297;

    public static final int noRewardSummaryTv;

    public static final int noRewardTitleTv;

    public static final int noRewardView;

    public static final int noScroll = 2131364301;

    public static final int noShowPolicyTV = 2131364302;

    public static final int noState = 2131364303;

    public static final int noTitle;

    public static final int noWishlistIv = 2131364305;

    public static final int noWishlistSummaryTv;

    public static final int noWishlistTv;

    public static final int noWishlistView;

    public static final int no_message_view = 2131364309;

    public static final int nonExistent = 2131364310;

    public static final int non_redclub_member_txt = 2131364311;

    public static final int none = 2131364312;

    public static final int normal = 2131364313;

    public static final int north = 2131364314;

    public static final int notNowBtn = 2131364315;

    public static final int notSureAboutDatesTV;

    public static final int notificatioIcon = 2131364317;

    public static final int notificationBadge;

    public static final int notificationBanner = 2131364319;

    public static final int notificationCL = 2131364320;

    public static final int notificationCV = 2131364321;

    public static final int notificationContainer = 2131364322;

    /**
     * notificationImg, notificationTitle and notificationToolbar each have their own value in the
     * 2131364323 to 2131364330 run. Code that walks this run by arithmetic, rather than by name,
     * would break if entries were reordered.
     */
    public static final int notificationImg = 2131364323;

    public static final int notificationScreenDesc = 2131364324;

    public static final int notificationScreenImage = 2131364325;

    public static final int notificationScreenTitle = 2131364326;

    public static final int notificationSwitch = 2131364327;

    public static final int notificationTbCL = 2131364328;

    public static final int notificationTitle = 2131364329;

    public static final int notificationToolbar = 2131364330;

    public static final int notification_background = 2131364331;

    public static final int notification_main_column = 2131364332;

    public static final int notification_main_column_container = 2131364333;

    public static final int notifications_badge = 2131364334;

    public static final int nowrap = 2131364335;

    public static final int npsWidget = 2131364336;

    public static final int number_email_lyt;

    public static final int off = 2131364338;

    public static final int offerFragmentContainer = 2131364339;

    public static final int offerIv = 2131364340;

    public static final int offersStrip = 2131364341;

    public static final int oldDetailsBookingPriceTV;

    public static final int oldDetailsBookingPriceTitleTV;

    public static final int oldDetailsCheckInDateTV;

    public static final int oldDetailsCheckInTitleTV;

    public static final int oldDetailsTitleTV;

    public static final int on = 2131364347;

    public static final int onAttachStateChangeListener = 2131364348;

    public static final int onBoardIndicator;

    public static final int onBoardingImg = 2131364350;

    public static final int onDateChanged = 2131364351;

    public static final int onInterceptTouchReturnSwipe = 2131364352;

    public static final int one = 2131364353;

    public static final int oneWayImg = 2131364354;

    public static final int open_graph = 2131364355;

    public static final int otaBgIv;

    public static final int otherDetaiLl = 2131364357;

    public static final int otherET;

    public static final int otherReasonsEt = 2131364359;

    public static final int other_edittxt;

    public static final int other_options = 2131364361;

    /**
     * otpView (2131364362) and otp_view (2131364363) differ only in naming style but carry
     * different values. Code and layouts must agree on which one they use.
     */
    public static final int otpView = 2131364362;

    public static final int otp_view = 2131364363;

    public static final int outer = 2131364364;

    public static final int outline = 2131364365;

    public static final int outward = 2131364366;

    public static final int overLay = 2131364367;

    public static final int overLayLine = 2131364368;

    public static final int overflowMenuIcon = 2131364369;

    public static final int overlayPurchased = 2131364370;

    public static final int overlaySoldOut;

    public static final int overlayView = 2131364372;

    public static final int overshoot = 2131364373;

    public static final int pInstructionList = 2131364374;

    public static final int pInstructionNameTv = 2131364375;

    public static final int packed = 2131364376;

    public static final int page = 2131364377;

    public static final int pageTv = 2131364378;

    public static final int page_offer = 2131364379;

    public static final int pager = 2131364380;

    public static final int pager_bookings = 2131364381;

    public static final int pager_carousal;

    public static final int parallax = 2131364383;

    public static final int parent = 2131364384;

    public static final int parentCl = 2131364385;

    public static final int parentContainer = 2131364386;

    public static final int parentPanel = 2131364387;

    public static final int parentRelative = 2131364388;

    public static final int parentView = 2131364389;

    public static final int parent_constraint_lyt = 2131364390;

    public static final int parent_matrix = 2131364391;

    public static final int passwordEt = 2131364392;

    public static final int passwordHintTV;

    public static final int passwordTitle = 2131364394;

    public static final int passwordView = 2131364395;

    public static final int password_toggle = 2131364396;

    public static final int path = 2131364397;

    public static final int pathRelative = 2131364398;

    public static final int payAtStoreFrag = 2131364399;

    public static final int payNowLL = 2131364400;

    public static final int payNowScrollView = 2131364401;

    public static final int payNowTV = 2131364402;

    /**
     * paySection1 through paySection5 run from 2131364403 to 2131364407, one apart in suffix
     * order. paySectionN equals paySection1 + (N - 1) only while this declaration order holds; for
     * example, paySection3 = 2131364403 + 2 = 2131364405.
     */
    public static final int paySection1 = 2131364403;

    public static final int paySection2 = 2131364404;

    public static final int paySection3 = 2131364405;

    public static final int paySection4 = 2131364406;

    public static final int paySection5 = 2131364407;

    public static final int paymentErrorIv = 2131364408;

    public static final int paymentInstructionImg = 2131364409;

    public static final int paymentInstructionRoot = 2131364410;

    public static final int paymentInstructionTypeRv = 2131364411;

    public static final int paymentInstructionsTitle = 2131364412;

    public static final int paymentMethodTimeTv = 2131364413;

    public static final int paymentOptionCb = 2131364414;

    public static final int paymentOptionGrp1 = 2131364415;

    public static final int paymentOptionImg = 2131364416;

    public static final int paymentOptionLink = 2131364417;

    public static final int paymentOptionNameTv = 2131364418;

    public static final int paymentOptionRl = 2131364419;

    /**
     * paymentOptionRv (2131364420) and paymentOptionRv1 (2131364421) are separate ids. The same
     * pairing holds for paymentTncTv and paymentTncTv1, paymentTypeImg and paymentTypeImg1, and
     * paymentTypeTv and paymentTypeTv1. The numeric suffix is part of the name, not an index into
     * the base id.
     */
    public static final int paymentOptionRv = 2131364420;

    public static final int paymentOptionRv1 = 2131364421;

    public static final int paymentTimeBg = 2131364422;

    public static final int paymentTimerGrp = 2131364423;

    public static final int paymentTimerTv = 2131364424;

    public static final int paymentTncTv = 2131364425;

    public static final int paymentTncTv1 = 2131364426;

    public static final int paymentTypeIcon = 2131364427;

    public static final int paymentTypeImg = 2131364428;

    public static final int paymentTypeImg1 = 2131364429;

    public static final int paymentTypeTv = 2131364430;

    public static final int paymentTypeTv1 = 2131364431;

    public static final int payment_method = 2131364432;

    public static final int pbCardLayout;

    public static final int pbCardView = 2131364434;

    public static final int pbLoading;

    public static final int pbSummary = 2131364436;

    public static final int pbText;

    public static final int pb_apply_gift_card = 2131364438;

    public static final int pb_apply_promo = 2131364439;

    public static final int peekHeight = 2131364440;

    public static final int percent = 2131364441;

    public static final int personalizedPropIcon = 2131364442;

    public static final int phoneEt = 2131364443;

    public static final int phoneLl = 2131364444;

    public static final int phoneNumberLayout = 2131364445;

    public static final int phonePrefix = 2131364446;

    public static final int phonePrefixEt = 2131364447;

    public static final int phoneTitle = 2131364448;

    public static final int phoneVerifyGrp = 2131364449;

    public static final int phoneVerifyView = 2131364450;

    public static final int phoneView = 2131364451;

    public static final int phone_number_edittext;

    public static final int phone_number_lyt;

    public static final int piggyBankIV = 2131364454;

    public static final int pin = 2131364455;

    /**
     * The places_autocomplete_ entries run consecutively from 2131364456 to 2131364473, eighteen
     * values in alphabetical order by suffix.
     */
    public static final int places_autocomplete_back_button = 2131364456;

    public static final int places_autocomplete_clear_button = 2131364457;

    public static final int places_autocomplete_content = 2131364458;

    public static final int places_autocomplete_error_message = 2131364459;

    public static final int places_autocomplete_list = 2131364460;

    public static final int places_autocomplete_powered_by_google = 2131364461;

    public static final int places_autocomplete_powered_by_google_separator = 2131364462;

    public static final int places_autocomplete_prediction_primary_text = 2131364463;

    public static final int places_autocomplete_prediction_secondary_text = 2131364464;

    public static final int places_autocomplete_progress = 2131364465;

    public static final int places_autocomplete_sad_cloud = 2131364466;

    public static final int places_autocomplete_search_bar = 2131364467;

    public static final int places_autocomplete_search_bar_container = 2131364468;

    public static final int places_autocomplete_search_bar_separator = 2131364469;

    public static final int places_autocomplete_search_button = 2131364470;

    public static final int places_autocomplete_search_input = 2131364471;

    public static final int places_autocomplete_try_again = 2131364472;

    public static final int places_autocomplete_try_again_progress = 2131364473;

    public static final int play;

    public static final int playerView;

    public static final int pmRootView = 2131364476;

    public static final int pnMotionLayout = 2131364477;

    public static final int pnShimmerView = 2131364478;

    public static final int pointsEarnedDescTv = 2131364479;

    public static final int pointsEarnedWithTierInfoCardView = 2131364480;

    public static final int pointsExpiringInfoTv = 2131364481;

    public static final int pointsExpiringInfoView = 2131364482;

    public static final int pointsIcon = 2131364483;

    public static final int pointsInfoCardView = 2131364484;

    public static final int pointsTextTv = 2131364485;

    public static final int pointsTv = 2131364486;

    public static final int popularAreaLayout = 2131364487;

    public static final int popularAreaWidget = 2131364488;

    public static final int popularAreaWidgetLayout = 2131364489;

    public static final int popularLocations = 2131364490;

    public static final int popularTv = 2131364491;

    public static final int popular_areas = 2131364492;

    public static final int position = 2131364493;

    public static final int postLayout = 2131364494;

    public static final int posterIV = 2131364495;

    public static final int ppRootView = 2131364496;

    public static final int ppShimmerView = 2131364497;

    public static final int premiumLl = 2131364498;

    public static final int premiumPlusLl = 2131364499;

    public static final int premiumPlusPropRl = 2131364500;

    public static final int premiumPropRl = 2131364501;

    public static final int pressReleaseTv = 2131364502;

    public static final int pressed = 2131364503;

    public static final int prevTV = 2131364504;

    public static final int previousBtn = 2131364505;

    public static final int previousPayableAmountCL = 2131364506;

    public static final int previousPayableAmountTV;

    public static final int previousPayableAmountValueTV;

    public static final int price = 2131364509;

    public static final int priceBandLl;

    public static final int priceCL;

    public static final int priceError;

    public static final int priceFl = 2131364513;

    /**
     * priceLayout (2131364514) and price_layout (2131364524) are separate ids ten apart. Renaming
     * one to the other's spelling would collide with an existing constant and fail to compile.
     */
    public static final int priceLayout = 2131364514;

    public static final int priceMayVaryTV;

    public static final int priceNegotiationTitle;

    public static final int priceView = 2131364517;

    public static final int priceView1 = 2131364518;

    public static final int priceView2 = 2131364519;

    public static final int priceView3;

    public static final int price_band_frag = 2131364521;

    public static final int price_band_layout = 2131364522;

    public static final int price_cont = 2131364523;

    public static final int price_layout = 2131364524;

    public static final int privacyPoliciesTv = 2131364525;

    public static final int prl_clean_washrooms = 2131364526;

    public static final int prl_free_wifi = 2131364527;

    public static final int prl_mineral_water = 2131364528;

    public static final int prl_satellite_tv = 2131364529;

    public static final int prl_spotless_linen = 2131364530;

    public static final int prl_toiletries = 2131364531;

    public static final int profileCompletePercentTV = 2131364532;

    public static final int profileCompleteRootCl = 2131364533;

    public static final int profileCompleteWidgetFragment = 2131364534;

    public static final int profileCompletionTv = 2131364535;

    public static final int profileDiscountInfo = 2131364536;

    public static final int profileDiscountMsgTv = 2131364537;

    public static final int profileFaqTv = 2131364538;

    public static final int profileImgUrl = 2131364539;

    public static final int profileInfoBg = 2131364540;

    public static final int profileItemRv = 2131364541;

    /**
     * profileProgressBar (2131364542) and profileprogressBar (2131364550) differ only in letter
     * case. Java names are case-sensitive, so these are two fields with different values, and a
     * one-letter typo still compiles but selects the other id.
     */
    public static final int profileProgressBar = 2131364542;

    public static final int profileRootView = 2131364543;

    public static final int profileScrollView = 2131364544;

    public static final int profileSection = 2131364545;

    public static final int profileShimmerView = 2131364546;

    public static final int profileSummary = 2131364547;

    public static final int profileView = 2131364548;

    public static final int profile_image = 2131364549;

    public static final int profileprogressBar = 2131364550;

    public static final int progress = 2131364551;

    public static final int progressBar;

    public static final int progressBar2;

    public static final int progressBarCircle = 2131364554;

    /**
     * progressBarCircle (2131364554), progressBarCircular (2131364555) and progress_circular
     * (2131364558) are three distinct ids despite the similar names.
     */
    public static final int progressBarCircular = 2131364555;

    public static final int progressTv = 2131364556;

    public static final int progress_bar;

    public static final int progress_circular = 2131364558;

    public static final int progress_feedback;

    public static final int progress_horizontal = 2131364560;

    public static final int promoCodeBannerImg;

    public static final int promoCodeEt;

    public static final int promoCodeSummary;

    public static final int promoIcon = 2131364564;

    public static final int promoListRv;

    public static final int promoName = 2131364566;

    public static final int promoSection = 2131364567;

    public static final int promoSummary = 2131364568;

    /**
     * promoTitle (2131364569) and promo_title (2131364573) are separate ids. The same holds for
     * promoName and promoSummary against promo_msg and promo_detail_lyt: none of these share a
     * value.
     */
    public static final int promoTitle = 2131364569;

    public static final int promo_detail_lyt = 2131364570;

    public static final int promo_detail_lyt_sec = 2131364571;

    public static final int promo_msg = 2131364572;

    public static final int promo_title = 2131364573;

    public static final int promo_title_lyt = 2131364574;

    public static final int promosToolBar = 2131364575;

    public static final int promotion_lyt = 2131364576;

    public static final int propCl;

    public static final int propFeedbackTitleTv = 2131364578;

    public static final int propTagIv = 2131364579;

    public static final int propertyAddressTv = 2131364580;

    public static final int propertyBrand = 2131364581;

    public static final int propertyCategoryFrag = 2131364582;

    public static final int propertyCategoryRoot = 2131364583;

    /**
     * This is the largest value in the table, 2131364584. All values are positive and below
     * Integer.MAX_VALUE (2147483647), about 16 million away, so adding one to any of them cannot
     * overflow an int.
     */
    public static final int propertyCategoryRv = 2131364584;

}
