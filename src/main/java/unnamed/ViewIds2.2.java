package unnamed;

// Resource IDs of views.
public final class ViewIds2 {
  /**
   * Every field is a compile-time constant, so javac copies its value into each class that reads
   * it. Changing a number here has no effect on classes already compiled against the old value
   * until those classes are rebuilt as well. For the same reason, any of these fields can serve as
   * a case label in a switch statement.
   */
  public static final int spinner_sort_by = 2131365060;

  /**
   * Values rise by exactly one per field, in the order the fields are written. They start at
   * 2131365060 on spinner_sort_by and end at 2131365528 on tvNo. That is 468 steps and so 469
   * fields, with no gaps and no value used twice.
   */
  public static final int splashscreen_icon_view = 2131365061;

  public static final int spline = 2131365062;

  public static final int split_action_bar = 2131365063;

  public static final int spnPeriods = 2131365064;

  /**
   * Names are ordered by plain character code: digits, then uppercase, then underscore, then
   * lowercase. That is why spnPeriods ('P') comes before spn_code ('_'). Position in this order is
   * what fixes each value, so adding a name in the middle pushes every later value up by one
   * unless all numbers are reassigned together.
   */
  public static final int spn_code = 2131365065;

  public static final int spn_gender = 2131365066;

  public static final int spn_id_type = 2131365067;

  public static final int spn_language = 2131365068;

  public static final int spn_nationality = 2131365069;

  public static final int spotLightBannerHeaderImage = 2131365070;

  public static final int spotLightBannerImage = 2131365071;

  public static final int spotLightCl = 2131365072;

  public static final int spotLightFrag = 2131365073;

  public static final int spotlightIv = 2131365074;

  public static final int spread = 2131365075;

  public static final int spread_inside = 2131365076;

  public static final int spring = 2131365077;

  public static final int square = 2131365078;

  public static final int squareImageView = 2131365079;

  public static final int square_media_image = 2131365080;

  public static final int src_atop = 2131365081;

  public static final int src_in = 2131365082;

  public static final int src_over = 2131365083;

  /**
   * The st_ names form one run, from 2131365084 here to 2131365133 on st_title_view, which is 50
   * IDs. The run is unbroken only because the names share a prefix that sorts together. Nothing
   * else groups them.
   */
  public static final int st_badge_container = 2131365084;

  public static final int st_bottom_sheet_indicator = 2131365085;

  public static final int st_cancel = 2131365086;

  public static final int st_cart_view_holder = 2131365087;

  public static final int st_center_view_holder = 2131365088;

  public static final int st_close_button = 2131365089;

  public static final int st_copy_link_image = 2131365090;

  public static final int st_copy_link_layout = 2131365091;

  public static final int st_copy_link_text = 2131365092;

  public static final int st_default_loading_view = 2131365093;

  public static final int st_divider = 2131365094;

  public static final int st_footer_view_holder = 2131365095;

  public static final int st_group_view_item = 2131365096;

  public static final int st_header_pager_view = 2131365097;

  public static final int st_header_view_holder = 2131365098;

  public static final int st_holder = 2131365099;

  public static final int st_icon = 2131365100;

  public static final int st_icon_holder = 2131365101;

  public static final int st_icon_image_view = 2131365102;

  public static final int st_icon_title_container = 2131365103;

  public static final int st_loading_layout = 2131365104;

  public static final int st_loading_layout_wrapper = 2131365105;

  public static final int st_moments_liked = 2131365106;

  public static final int st_moments_report_view = 2131365107;

  public static final int st_moments_unliked = 2131365108;

  public static final int st_navigation_left_button = 2131365109;

  public static final int st_navigation_right_button = 2131365110;

  public static final int st_navigation_view_holder = 2131365111;

  public static final int st_pin_icon_holder = 2131365112;

  public static final int st_play_pause = 2131365113;

  public static final int st_recycler_view = 2131365114;

  public static final int st_seek_backward_text = 2131365115;

  public static final int st_seek_bar = 2131365116;

  public static final int st_seek_bar_time = 2131365117;

  public static final int st_seek_forward_text = 2131365118;

  public static final int st_share_button = 2131365119;

  public static final int st_share_link_via_layout = 2131365120;

  public static final int st_share_link_via_text = 2131365121;

  public static final int st_share_screenshot_via_layout = 2131365122;

  public static final int st_share_screenshot_via_text = 2131365123;

  public static final int st_space_view = 2131365124;

  public static final int st_sponsored_text = 2131365125;

  public static final int st_story_group_badge = 2131365126;

  public static final int st_storyly_dialog_layout = 2131365127;

  public static final int st_storyly_group_recycler_view = 2131365128;

  public static final int st_storyly_layer_view = 2131365129;

  public static final int st_storyly_list_recycler_view = 2131365130;

  public static final int st_storyly_title = 2131365131;

  public static final int st_title = 2131365132;

  public static final int st_title_view = 2131365133;

  /**
   * Names starting "sta" to "sti" sort after "st_" and before "stm", so these fields separate the
   * st_ run from the stm_ run. The stm_ names resume at 2131365155.
   */
  public static final int standard = 2131365134;

  public static final int star = 2131365135;

  public static final int start = 2131365136;

  public static final int startBookingBtn = 2131365137;

  public static final int startDateRB = 2131365138;

  public static final int startHorizontal = 2131365139;

  public static final int startToEnd = 2131365140;

  public static final int startVertical = 2131365141;

  /**
   * state_aspect_ratio, state_rotate and state_scale hold 2131365142 to 2131365144 only because
   * their names sort next to each other. Renaming one of them could move it away from the others.
   */
  public static final int state_aspect_ratio = 2131365142;

  public static final int state_rotate = 2131365143;

  public static final int state_scale = 2131365144;

  public static final int staticLayout = 2131365145;

  public static final int staticPostLayout = 2131365146;

  public static final int statusIcon = 2131365147;

  public static final int statusInput = 2131365148;

  public static final int statusMsgTV = 2131365149;

  public static final int status_bar_latest_event_content = 2131365150;

  public static final int stayDurationChipGrp = 2131365151;

  public static final int stayDurationChipGrpHs = 2131365152;

  public static final int stayDurationTitle = 2131365153;

  public static final int stickyContainer = 2131365154;

  public static final int stm_close_button = 2131365155;

  public static final int stm_header_linear_layout = 2131365156;

  public static final int stm_header_pager_view = 2131365157;

  public static final int stm_icon_image_view = 2131365158;

  public static final int stm_icon_title_container = 2131365159;

  public static final int stm_options_button = 2131365160;

  public static final int stm_passed_time_view = 2131365161;

  public static final int stm_title_linear_layout = 2131365162;

  public static final int stm_title_view = 2131365163;

  public static final int stop = 2131365164;

  public static final int storyly_view = 2131365165;

  public static final int stretch = 2131365166;

  public static final int subTitle = 2131365167;

  /**
   * subTitle2TV sorts before subTitleTV because the digit '2' precedes 'T', so it takes the lower
   * value, 2131365168.
   */
  public static final int subTitle2TV = 2131365168;

  public static final int subTitleTV = 2131365169;

  /**
   * subTitleTV (2131365169) and subTitleTv (2131365170) differ only in letter case, yet they are
   * separate IDs. A lookup using one never matches a view declared under the other.
   */
  public static final int subTitleTv = 2131365170;

  public static final int sub_area_group = 2131365171;

  public static final int submenuarrow = 2131365172;

  public static final int submitArrivalBtn = 2131365173;

  public static final int submitBtn = 2131365174;

  public static final int submitFeedbackTv = 2131365175;

  public static final int submit_area = 2131365176;

  public static final int successGreenTickIV = 2131365177;

  public static final int successTitle = 2131365178;

  public static final int summary = 2131365179;

  public static final int supportScrollUp = 2131365180;

  public static final int surface = 2131365181;

  public static final int surface_view = 2131365182;

  public static final int sv = 2131365183;

  public static final int svRoomTypeAdapter = 2131365184;

  public static final int swipe_refresh_layout = 2131365185;

  public static final int switchAnonymous = 2131365186;

  public static final int switchBtn = 2131365187;

  public static final int switchTitle = 2131365188;

  public static final int switchTv = 2131365189;

  public static final int switchView = 2131365190;

  /**
   * tabLayout (2131365191) and tab_layout (2131365194) are different IDs even though the names
   * read alike. Other names sort between them because 'M' and '_' precede the lowercase 'r' of
   * tabs.
   */
  public static final int tabLayout = 2131365191;

  public static final int tabMode = 2131365192;

  public static final int tab_koolkost_booking = 2131365193;

  public static final int tab_layout = 2131365194;

  public static final int tab_belmelio_booking = 2131365195;

  public static final int tab_switcher_lyt = 2131365196;

  public static final int tabs = 2131365197;

  public static final int tagLineIv = 2131365198;

  public static final int tagLineSummaryTv = 2131365199;

  public static final int tagLineTitleTv = 2131365200;

  public static final int tagNameTv = 2131365201;

  public static final int tagTitle = 2131365202;

  /**
   * tag_IV sorts ahead of tag_accessibility_actions because uppercase 'I' precedes lowercase 'a',
   * so tag_IV takes 2131365203.
   */
  public static final int tag_IV = 2131365203;

  public static final int tag_accessibility_actions = 2131365204;

  public static final int tag_accessibility_clickable_spans = 2131365205;

  public static final int tag_accessibility_heading = 2131365206;

  public static final int tag_accessibility_pane_title = 2131365207;

  public static final int tag_clock = 2131365208;

  public static final int tag_lyt = 2131365209;

  public static final int tag_on_apply_window_listener = 2131365210;

  public static final int tag_on_receive_content_listener = 2131365211;

  public static final int tag_on_receive_content_mime_types = 2131365212;

  public static final int tag_screen_reader_focusable = 2131365213;

  public static final int tag_state_description = 2131365214;

  public static final int tag_timer = 2131365215;

  public static final int tag_transition_group = 2131365216;

  public static final int tag_unhandled_key_event_manager = 2131365217;

  public static final int tag_unhandled_key_listeners = 2131365218;

  public static final int tag_window_insets_animation_callback = 2131365219;

  public static final int takeDealBtn = 2131365220;

  public static final int taxInfoRoot = 2131365221;

  public static final int taxInfoSummary = 2131365222;

  public static final int taxInfoTitle = 2131365223;

  public static final int tb_corporate_normal = 2131365224;

  public static final int technicalPartnerTagIv = 2131365225;

  public static final int temp_img_hotel = 2131365226;

  public static final int template_layout = 2131365227;

  public static final int termsAndConditionsTv = 2131365228;

  public static final int terrain = 2131365229;

  public static final int testimonial_pager = 2131365230;

  public static final int testimonial_view = 2131365231;

  /**
   * A name that is a prefix of another sorts first. That is why text (2131365232) precedes text2
   * (2131365233) and every longer "text..." name.
   */
  public static final int text = 2131365232;

  public static final int text2 = 2131365233;

  public static final int textEnd = 2131365234;

  public static final int textItem = 2131365235;

  public static final int textSpacerNoButtons = 2131365236;

  public static final int textSpacerNoTitle = 2131365237;

  public static final int textStart = 2131365238;

  public static final int textTop = 2131365239;

  public static final int textView = 2131365240;

  public static final int textWatcher = 2131365241;

  public static final int text_amount = 2131365242;

  public static final int text_card_holder_name = 2131365243;

  public static final int text_card_number = 2131365244;

  public static final int text_card_type = 2131365245;

  public static final int text_email = 2131365246;

  public static final int text_estimated_amount = 2131365247;

  public static final int text_estimated_amount_label = 2131365248;

  public static final int text_expiration_date = 2131365249;

  public static final int text_fee = 2131365250;

  public static final int text_group_chat_current_event = 2131365251;

  public static final int text_group_chat_date = 2131365252;

  public static final int text_group_chat_edited = 2131365253;

  public static final int text_group_chat_file_name = 2131365254;

  public static final int text_group_chat_message = 2131365255;

  public static final int text_group_chat_new_message = 2131365256;

  public static final int text_group_chat_nickname = 2131365257;

  public static final int text_group_chat_time = 2131365258;

  public static final int text_input_end_icon = 2131365259;

  public static final int text_input_error_icon = 2131365260;

  public static final int text_input_start_icon = 2131365261;

  public static final int text_issuance_date = 2131365262;

  public static final int text_message = 2131365263;

  public static final int text_order_no = 2131365264;

  public static final int text_paid_by = 2131365265;

  public static final int text_payment = 2131365266;

  public static final int text_payment_code = 2131365267;

  public static final int text_period = 2131365268;

  public static final int text_phone = 2131365269;

  public static final int text_total = 2131365270;

  public static final int text_url_preview_description = 2131365271;

  public static final int text_url_preview_site_name = 2131365272;

  public static final int text_url_preview_title = 2131365273;

  /**
   * Do not derive one ID from another by adding an offset. text_view_crop, text_view_rotate and
   * text_view_scale are 2131365274, 2131365275 and 2131365276 only because of how their names
   * sort.
   */
  public static final int text_view_crop = 2131365274;

  public static final int text_view_rotate = 2131365275;

  public static final int text_view_scale = 2131365276;

  public static final int textinput_counter = 2131365277;

  public static final int textinput_error = 2131365278;

  public static final int textinput_helper_text = 2131365279;

  public static final int textinput_placeholder = 2131365280;

  public static final int textinput_prefix_text = 2131365281;

  public static final int textinput_suffix_text = 2131365282;

  public static final int texture_view = 2131365283;

  public static final int thankYouIV = 2131365284;

  public static final int thank_heading = 2131365285;

  public static final int thank_lyt_new_user = 2131365286;

  public static final int thank_sub_header = 2131365287;

  public static final int thirdArrow = 2131365288;

  public static final int third_service_img = 2131365289;

  public static final int threadParentChatMessage = 2131365290;

  public static final int ticketGrp = 2131365291;

  public static final int ticketIv = 2131365292;

  public static final int tierIcon = 2131365293;

  public static final int tierNameCL = 2131365294;

  public static final int tierNameTv = 2131365295;

  public static final int tilClientId = 2131365296;

  public static final int time = 2131365297;

  public static final int timeLineView = 2131365298;

  public static final int timeTitle = 2131365299;

  public static final int timeline = 2131365300;

  public static final int timelive_gc_details = 2131365301;

  public static final int timelive_gc_purchase = 2131365302;

  public static final int timelive_gc_select = 2131365303;

  public static final int timerView = 2131365304;

  public static final int timestamp = 2131365305;

  public static final int timestamp_linear_layout = 2131365306;

  public static final int timestamp_relative_layout = 2131365307;

  public static final int title = 2131365308;

  public static final int titleAccount = 2131365309;

  public static final int titleDividerNoCustom = 2131365310;

  public static final int titleEarnWithBelmelio = 2131365311;

  public static final int titleImage = 2131365312;

  public static final int titleInformation = 2131365313;

  public static final int titleSettings = 2131365314;

  public static final int titleSupport = 2131365315;

  public static final int titleTV = 2131365316;

  /**
   * titleTV (2131365316) and titleTv (2131365317) differ only in case and hold distinct values,
   * the same as subTitleTV and subTitleTv.
   */
  public static final int titleTv = 2131365317;

  public static final int title_footer = 2131365318;

  public static final int title_template = 2131365319;

  public static final int tncCardView = 2131365320;

  public static final int tncTV = 2131365321;

  public static final int tncTitleTV = 2131365322;

  public static final int toggle = 2131365323;

  public static final int tool = 2131365324;

  public static final int toolbar = 2131365325;

  public static final int toolbarBtnSkip = 2131365326;

  public static final int toolbarCont = 2131365327;

  public static final int toolbarHead = 2131365328;

  public static final int toolbarImage = 2131365329;

  public static final int toolbar_layout = 2131365330;

  public static final int toolbar_title = 2131365331;

  public static final int top = 2131365332;

  public static final int topBenefitIndicator = 2131365333;

  public static final int topImg = 2131365334;

  public static final int topLayout = 2131365335;

  public static final int topLine = 2131365336;

  public static final int topLocationIcon = 2131365337;

  public static final int topNavBar = 2131365338;

  public static final int topPanel = 2131365339;

  public static final int topPickIv = 2131365340;

  public static final int topPickSummary = 2131365341;

  public static final int topPickTitle = 2131365342;

  public static final int topPropertyDetails = 2131365343;

  public static final int topPropertyHeader = 2131365344;

  public static final int topPropertyRoot = 2131365345;

  public static final int topPropertyTv = 2131365346;

  /**
   * topSep (2131365347) and top_sep (2131365355) are distinct IDs eight apart. Every camel-case
   * "top" name sorts before the underscore forms.
   */
  public static final int topSep = 2131365347;

  public static final int topView = 2131365348;

  public static final int topView2 = 2131365349;

  public static final int top_barrier = 2131365350;

  public static final int top_bg = 2131365351;

  public static final int top_dod_lyt = 2131365352;

  public static final int top_info_lyt = 2131365353;

  public static final int top_lyt = 2131365354;

  public static final int top_sep = 2131365355;

  public static final int top_to_bottom = 2131365356;

  public static final int totalPahTV = 2131365357;

  public static final int totalPayableAmountTV = 2131365358;

  public static final int totalPayableLL = 2131365359;

  public static final int totalPayableTitleTV = 2131365360;

  public static final int totalRefundAmountTv = 2131365361;

  public static final int totalRefundTv = 2131365362;

  public static final int totalStayCountTv = 2131365363;

  public static final int total_amount_txt = 2131365364;

  public static final int total_amt_label = 2131365365;

  public static final int total_amt_txt = 2131365366;

  public static final int total_payable_txt = 2131365367;

  public static final int touch_outside = 2131365368;

  public static final int trackRefundCl = 2131365369;

  public static final int trackRefundIv = 2131365370;

  public static final int trackRefundView = 2131365371;

  public static final int transitionToEnd = 2131365372;

  public static final int transitionToStart = 2131365373;

  public static final int transition_current_scene = 2131365374;

  public static final int transition_layout_save = 2131365375;

  public static final int transition_position = 2131365376;

  public static final int transition_scene_layoutid_cache = 2131365377;

  public static final int transition_transform = 2131365378;

  public static final int travelStoryFragmentContainer = 2131365379;

  public static final int travel_purpose_widget = 2131365380;

  public static final int travel_stories = 2131365381;

  public static final int travel_stories_pager = 2131365382;

  public static final int triangle = 2131365383;

  public static final int ttlm_container_id = 2131365384;

  public static final int turnOnLocBtn = 2131365385;

  /**
   * tv21, tv22 and tv31 come before tvActionBtn because digits precede uppercase letters. They
   * therefore take the first three tv values, 2131365386 to 2131365388.
   */
  public static final int tv21 = 2131365386;

  public static final int tv22 = 2131365387;

  public static final int tv31 = 2131365388;

  public static final int tvActionBtn = 2131365389;

  public static final int tvActionButton = 2131365390;

  public static final int tvActionName = 2131365391;

  public static final int tvActualAmount = 2131365392;

  public static final int tvAdd = 2131365393;

  /**
   * tvAdd comes before tvAddToMyBooking, which comes before tvAddonTitle. The shorter name sorts
   * first, and uppercase 'T' precedes lowercase 'o'.
   */
  public static final int tvAddToMyBooking = 2131365394;

  public static final int tvAddonTitle = 2131365395;

  public static final int tvAfterRequestMessage = 2131365396;

  public static final int tvAllPromos = 2131365397;

  public static final int tvAmenities = 2131365398;

  public static final int tvAmenitiesNotIncluded = 2131365399;

  public static final int tvAmount = 2131365400;

  public static final int tvAmountDes = 2131365401;

  public static final int tvAmountLabel = 2131365402;

  public static final int tvAnd = 2131365403;

  public static final int tvAndTxt = 2131365404;

  public static final int tvAnonymous = 2131365405;

  public static final int tvAnswer = 2131365406;

  public static final int tvAnyQuestion = 2131365407;

  public static final int tvApplyCode = 2131365408;

  public static final int tvAskQuestion = 2131365409;

  public static final int tvAvailablePromos = 2131365410;

  public static final int tvAvailableRoomType = 2131365411;

  public static final int tvBankAccountNumber = 2131365412;

  public static final int tvBankName = 2131365413;

  public static final int tvBankOffer = 2131365414;

  public static final int tvBankOffers = 2131365415;

  public static final int tvBeforeRequestMessage = 2131365416;

  public static final int tvBestDeal = 2131365417;

  public static final int tvBestSellerTag = 2131365418;

  public static final int tvBookSiteVisit = 2131365419;

  public static final int tvBookSiteVisit2 = 2131365420;

  public static final int tvBookingComplTxt = 2131365421;

  public static final int tvBreakup = 2131365422;

  public static final int tvCancel = 2131365423;

  public static final int tvCancellationCharges = 2131365424;

  public static final int tvCancellationPolicy = 2131365425;

  public static final int tvCancellationPolicyHeader = 2131365426;

  public static final int tvCancellationPolicyHeader2 = 2131365427;

  public static final int tvCategory = 2131365428;

  public static final int tvChangeSearch = 2131365429;

  public static final int tvChargableAmenities = 2131365430;

  public static final int tvCheckIn = 2131365431;

  public static final int tvCheckInMonthYear = 2131365432;

  public static final int tvCheckOut = 2131365433;

  public static final int tvCheckOutMonthYear = 2131365434;

  public static final int tvCityDate = 2131365435;

  public static final int tvClearAll = 2131365436;

  public static final int tvClose = 2131365437;

  public static final int tvCongratulation = 2131365438;

  public static final int tvContAcc = 2131365439;

  public static final int tvContEmail = 2131365440;

  public static final int tvContentMsg = 2131365441;

  public static final int tvCopyCode = 2131365442;

  public static final int tvCountDownTimerLabel = 2131365443;

  public static final int tvCountDownTimerValue = 2131365444;

  public static final int tvCounter = 2131365445;

  public static final int tvCountryCode = 2131365446;

  public static final int tvCouponCode = 2131365447;

  public static final int tvDate = 2131365448;

  public static final int tvDateTitle = 2131365449;

  public static final int tvDelete = 2131365450;

  public static final int tvDes = 2131365451;

  public static final int tvDesc = 2131365452;

  public static final int tvDescp = 2131365453;

  public static final int tvDescription = 2131365454;

  public static final int tvDeviceLoc = 2131365455;

  public static final int tvDiscPercent = 2131365456;

  public static final int tvDiscount = 2131365457;

  public static final int tvDiscp = 2131365458;

  public static final int tvDone = 2131365459;

  public static final int tvEarlyCheckIn = 2131365460;

  public static final int tvEdit = 2131365461;

  public static final int tvEmailOtp = 2131365462;

  public static final int tvEmoji = 2131365463;

  public static final int tvEmptyMsg = 2131365464;

  public static final int tvEnterOtp = 2131365465;

  public static final int tvError = 2131365466;

  public static final int tvErrorFirst = 2131365467;

  public static final int tvErrorLast = 2131365468;

  public static final int tvErrorPhone = 2131365469;

  public static final int tvExpiryDate = 2131365470;

  public static final int tvExtendedCheckoutTime = 2131365471;

  public static final int tvExtraCharges = 2131365472;

  public static final int tvFavourite = 2131365473;

  public static final int tvFeedbackDescription = 2131365474;

  public static final int tvFeedbackQuestion = 2131365475;

  public static final int tvFirstName = 2131365476;

  public static final int tvFlashSaleLabelHomePage = 2131365477;

  public static final int tvFoodType = 2131365478;

  public static final int tvGetOtp = 2131365479;

  public static final int tvGotIt = 2131365480;

  public static final int tvGuestCount = 2131365481;

  public static final int tvGuestCountAlert = 2131365482;

  public static final int tvGuestLabel = 2131365483;

  public static final int tvGuestRoomNight = 2131365484;

  public static final int tvHeader = 2131365485;

  public static final int tvHeading = 2131365486;

  public static final int tvHostedName = 2131365487;

  public static final int tvHotelActualName = 2131365488;

  public static final int tvHotelName = 2131365489;

  public static final int tvImageCount = 2131365490;

  public static final int tvLabel = 2131365491;

  /**
   * tvLabel (2131365491) sorts before tvLabel1 to tvLabel3 (2131365492 to 2131365494) because the
   * shorter name comes first. The numbered ones then follow in digit order.
   */
  public static final int tvLabel1 = 2131365492;

  public static final int tvLabel2 = 2131365493;

  public static final int tvLabel3 = 2131365494;

  public static final int tvLabelAllTransactions = 2131365495;

  public static final int tvLabelExtendedCheckoutTime = 2131365496;

  public static final int tvLabelExtraCharges = 2131365497;

  public static final int tvLabelFilterTransactions = 2131365498;

  public static final int tvLabelLateCheckout = 2131365499;

  public static final int tvLastName = 2131365500;

  public static final int tvLastPurchase = 2131365501;

  public static final int tvLateCheckOut = 2131365502;

  public static final int tvLateCheckoutAccepted = 2131365503;

  public static final int tvLateCheckoutDate = 2131365504;

  public static final int tvLblHng = 2131365505;

  public static final int tvLblInfo = 2131365506;

  public static final int tvLblKnwMr = 2131365507;

  public static final int tvLblKnwMrBk = 2131365508;

  public static final int tvLblNme = 2131365509;

  public static final int tvLink = 2131365510;

  public static final int tvLoyaltyMsg = 2131365511;

  public static final int tvLoyaltyPlanAmt = 2131365512;

  public static final int tvLoyaltyPlanTitle = 2131365513;

  public static final int tvLoyaltyRedCashMsg = 2131365514;

  public static final int tvLoyaltySavedPoints = 2131365515;

  public static final int tvMenuItem = 2131365516;

  public static final int tvMessage = 2131365517;

  public static final int tvMinLMD = 2131365518;

  public static final int tvMinValLMD = 2131365519;

  public static final int tvMinus = 2131365520;

  public static final int tvModifyMsg = 2131365521;

  public static final int tvModifySearch = 2131365522;

  public static final int tvMonthRange = 2131365523;

  public static final int tvName = 2131365524;

  public static final int tvNearLandMarks = 2131365525;

  public static final int tvNetAmt = 2131365526;

  public static final int tvNewUsrPromo = 2131365527;

  /**
   * This is the highest value in the class. It fits in an int with 16118119 to spare below
   * 2147483647, so none of these IDs can overflow. Every value here is positive, so none of them
   * equals 0.
   */
  public static final int tvNo = 2131365528;
}
