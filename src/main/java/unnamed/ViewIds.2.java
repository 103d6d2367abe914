package unnamed;

/**
 * Holds one int per view name. The values that are assigned rise by exactly one per declared name,
 * in file order, starting at ALT. No two of them repeat, so each value maps back to a single name.
 * Names are sorted by character code. That puts upper-case names before lower-case ones and "_10"
 * before "_2". If a name is added in the middle and the step of one is kept, every later name's
 * value shifts.
 */
public final class ViewIds {
  /**
   * Base of the sequence. A name's value is this number plus its zero-based position in the file.
   * For example, aboutDescTV is the fifteenth name, so it is 2131361792 + 14 = 2131361806. Each
   * initializer is a constant expression on a static final int, so the compiler copies the number
   * into every class that reads it. After a value changes here, those classes must be recompiled
   * or they keep the old number.
   */
  public static final int ALT = 2131361792;

  /**
   * BOTTOM_END (2131361793) and the lower-case bottom further down (2131362140) are separate
   * fields. Case matters both to the name and to where it sorts.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  public static final int TOP_START = 2131361805;

  /**
   * First lower-case name. It directly follows TOP_START (2131361805) because every upper-case
   * letter sorts before every lower-case one.
   */
  public static final int aboutDescTV = 2131361806;

  public static final int aboutIV = 2131361807;

  public static final int aboutLL = 2131361808;

  public static final int aboutBelmelioTv = 2131361809;

  public static final int aboutTitleTV = 2131361810;

  public static final int accHolderErrTxt;

  public static final int accHolderNameTitle;

  public static final int accHolderNameVal;

  public static final int accNumberTitle = 2131361814;

  public static final int accNumberTv = 2131361815;

  public static final int accSection1 = 2131361816;

  public static final int accSection2 = 2131361817;

  public static final int accSection3 = 2131361818;

  public static final int accSection4 = 2131361819;

  public static final int accSection6 = 2131361820;

  public static final int accelerate = 2131361821;

  public static final int accessibility_action_clickable_span = 2131361822;

  /**
   * The numeric suffix is not an offset. The 32 names _0 to _31 occupy 2131361823 to 2131361854 in
   * string order, so _2 is 2131361835, not _0 + 2. Look these up by name rather than computing
   * them from the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131361823;

  public static final int accessibility_custom_action_1 = 2131361824;

  public static final int accessibility_custom_action_10 = 2131361825;

  public static final int accessibility_custom_action_11 = 2131361826;

  public static final int accessibility_custom_action_12 = 2131361827;

  public static final int accessibility_custom_action_13 = 2131361828;

  public static final int accessibility_custom_action_14 = 2131361829;

  public static final int accessibility_custom_action_15 = 2131361830;

  public static final int accessibility_custom_action_16 = 2131361831;

  public static final int accessibility_custom_action_17 = 2131361832;

  public static final int accessibility_custom_action_18 = 2131361833;

  public static final int accessibility_custom_action_19 = 2131361834;

  public static final int accessibility_custom_action_2 = 2131361835;

  public static final int accessibility_custom_action_20 = 2131361836;

  public static final int accessibility_custom_action_21 = 2131361837;

  public static final int accessibility_custom_action_22 = 2131361838;

  public static final int accessibility_custom_action_23 = 2131361839;

  public static final int accessibility_custom_action_24 = 2131361840;

  public static final int accessibility_custom_action_25 = 2131361841;

  public static final int accessibility_custom_action_26 = 2131361842;

  public static final int accessibility_custom_action_27 = 2131361843;

  public static final int accessibility_custom_action_28 = 2131361844;

  public static final int accessibility_custom_action_29 = 2131361845;

  public static final int accessibility_custom_action_3 = 2131361846;

  public static final int accessibility_custom_action_30 = 2131361847;

  public static final int accessibility_custom_action_31 = 2131361848;

  public static final int accessibility_custom_action_4 = 2131361849;

  public static final int accessibility_custom_action_5 = 2131361850;

  public static final int accessibility_custom_action_6 = 2131361851;

  public static final int accessibility_custom_action_7 = 2131361852;

  public static final int accessibility_custom_action_8 = 2131361853;

  /**
   * _9 sorts last in its group and has the group's highest value, 2131361854, although _31 has the
   * larger suffix.
   */
  public static final int accessibility_custom_action_9 = 2131361854;

  public static final int action = 2131361855;

  public static final int action0 = 2131361856;

  public static final int actionBtn;

  /**
   * Names with a capital after "action" come before the underscored ones. An underscore sorts
   * after upper-case letters and before lower-case ones, so actionUp precedes action_bar, and
   * action_text precedes actions.
   */
  public static final int actionDown = 2131361858;

  public static final int actionDownUp = 2131361859;

  public static final int actionLL = 2131361860;

  public static final int actionUp = 2131361861;

  public static final int action_bar = 2131361862;

  public static final int action_bar_activity_content = 2131361863;

  public static final int action_bar_container = 2131361864;

  public static final int action_bar_root = 2131361865;

  public static final int action_bar_spinner = 2131361866;

  public static final int action_bar_subtitle = 2131361867;

  public static final int action_bar_title = 2131361868;

  public static final int action_bookings = 2131361869;

  /**
   * action_btn (2131361870) and action_button (2131361872) are separate fields from each other and
   * from actionBtn. Neither the underscore nor the longer spelling makes two names equivalent.
   */
  public static final int action_btn = 2131361870;

  public static final int action_btn_txt = 2131361871;

  public static final int action_button = 2131361872;

  public static final int action_container = 2131361873;

  public static final int action_context_bar = 2131361874;

  public static final int action_divider = 2131361875;

  public static final int action_help = 2131361876;

  public static final int action_image = 2131361877;

  public static final int action_menu_divider = 2131361878;

  public static final int action_menu_presenter = 2131361879;

  public static final int action_mode_bar = 2131361880;

  public static final int action_mode_bar_stub = 2131361881;

  public static final int action_mode_close_button = 2131361882;

  public static final int action_offers = 2131361883;

  public static final int action_red_club = 2131361884;

  public static final int action_search = 2131361885;

  public static final int action_text = 2131361886;

  public static final int actions = 2131361887;

  public static final int activityTitle = 2131361888;

  public static final int activity_about_property = 2131361889;

  public static final int activity_chooser_view_content = 2131361890;

  public static final int activity_date_room_picker = 2131361891;

  public static final int activity_language_chooser = 2131361892;

  public static final int activity_main = 2131361893;

  public static final int activity_on_board = 2131361894;

  public static final int activity_belmelio_services = 2131361895;

  public static final int add = 2131361896;

  public static final int addArrivalLocIconIV = 2131361897;

  public static final int addArrivalLocSubTitleTV = 2131361898;

  public static final int addArrivalLocTitleTV = 2131361899;

  public static final int addMobFragment = 2131361900;

  public static final int addMobLyt = 2131361901;

  public static final int addOnDesc = 2131361902;

  public static final int addOnHeading = 2131361903;

  public static final int addOnHomeReviewCl = 2131361904;

  public static final int addOnIv = 2131361905;

  public static final int addOnReviewCl = 2131361906;

  public static final int addOnsFragment = 2131361907;

  public static final int addOnsFragmentCancellation = 2131361908;

  public static final int addOnsFragmentFood = 2131361909;

  public static final int addOnsFragmentInsurance = 2131361910;

  public static final int addOnsFragmentOther = 2131361911;

  public static final int addOnsFragmentRecommendation = 2131361912;

  public static final int addOnsFragmentRedAssured = 2131361913;

  public static final int addOnsFragmentTip = 2131361914;

  public static final int addOnsRV;

  public static final int addRemove = 2131361916;

  public static final int add_on_review_ll = 2131361917;

  public static final int addonsCont = 2131361918;

  public static final int addressIcon = 2131361919;

  public static final int adjust_height = 2131361920;

  public static final int adjust_width = 2131361921;

  public static final int advancePaymentLabel = 2131361922;

  public static final int advancePaymentLayout = 2131361923;

  public static final int advancePaymentValue = 2131361924;

  public static final int advancePaymentView = 2131361925;

  public static final int alertTitle = 2131361926;

  public static final int align = 2131361927;

  public static final int aligned = 2131361928;

  public static final int all = 2131361929;

  public static final int allCitiesIV = 2131361930;

  public static final int allCitiesTitle = 2131361931;

  public static final int allCitiesTitleLayout = 2131361932;

  public static final int allFacilitiesFragmentContainer = 2131361933;

  public static final int allLocalitiesTitle = 2131361934;

  public static final int allReferralRewardRv;

  public static final int allRewardBtn = 2131361936;

  public static final int allStates = 2131361937;

  public static final int allUnclaimedRewardTitle = 2131361938;

  public static final int allUnclaimedRewardView = 2131361939;

  public static final int all_bookings_view = 2131361940;

  public static final int all_faq_view = 2131361941;

  public static final int all_inclusive_txt = 2131361942;

  public static final int allowNotificationButton = 2131361943;

  public static final int alreadyCheckinBtn = 2131361944;

  public static final int alreadyCheckinTV = 2131361945;

  public static final int always = 2131361946;

  public static final int amenitiesLayout = 2131361947;

  public static final int amenitiesTv = 2131361948;

  /**
   * amenitiesTv (2131361948) and amenities_tv (2131361950) are different fields. The underscore
   * sorts after 'T' and before lower-case letters, which places amenities_sep and amenities_tv
   * between amenitiesTv and amenity1.
   */
  public static final int amenities_sep = 2131361949;

  public static final int amenities_tv = 2131361950;

  public static final int amenity1 = 2131361951;

  public static final int amenity2 = 2131361952;

  public static final int amenity3 = 2131361953;

  public static final int amenityIcon1 = 2131361954;

  public static final int amenityIcon2 = 2131361955;

  public static final int amenityIcon3 = 2131361956;

  public static final int amenityTitle1 = 2131361957;

  public static final int amenityTitle2 = 2131361958;

  public static final int amenityTitle3 = 2131361959;

  public static final int amount = 2131361960;

  public static final int amountLayout = 2131361961;

  public static final int amountPerMonth = 2131361962;

  public static final int amountTitle = 2131361963;

  public static final int amountTopGrp = 2131361964;

  public static final int amount_lyt = 2131361965;

  public static final int amu_text = 2131361966;

  public static final int animateToEnd = 2131361967;

  public static final int animateToStart = 2131361968;

  public static final int animationGroup = 2131361969;

  public static final int animationIv = 2131361970;

  public static final int animationSummary = 2131361971;

  public static final int animationTitle = 2131361972;

  public static final int antiClockwise = 2131361973;

  public static final int anticipate = 2131361974;

  public static final int apartmentRow = 2131361975;

  public static final int apartmentStepsLl = 2131361976;

  public static final int appBottombar = 2131361977;

  public static final int appInboxCountTV = 2131361978;

  public static final int appInboxTv = 2131361979;

  public static final int appToolbar = 2131361980;

  public static final int app_bar = 2131361981;

  public static final int app_bottom_bar = 2131361982;

  public static final int app_toolbar;

  public static final int appbarLayout = 2131361984;

  public static final int arc = 2131361985;

  public static final int areaListHeader = 2131361986;

  public static final int areaListRv = 2131361987;

  public static final int areaName;

  public static final int areaNameTv = 2131361989;

  public static final int arrowImg = 2131361990;

  public static final int arrowImg1 = 2131361991;

  public static final int arrowIv = 2131361992;

  public static final int asConfigured = 2131361993;

  public static final int async = 2131361994;

  public static final int atKoolKostTv = 2131361995;

  public static final int atReddorzTv = 2131361996;

  public static final int auto = 2131361997;

  public static final int autoComplete = 2131361998;

  public static final int autoCompleteToEnd = 2131361999;

  public static final int autoCompleteToStart = 2131362000;

  public static final int automatic = 2131362001;

  public static final int availabilityIv = 2131362002;

  public static final int b1 = 2131362003;

  public static final int b2 = 2131362004;

  /**
   * backBtn (2131362005) and backButton (2131362006) hold different values, so one cannot stand in
   * for the other.
   */
  public static final int backBtn = 2131362005;

  public static final int backButton = 2131362006;

  public static final int backgroundImage = 2131362007;

  public static final int badFeedbackIv;

  public static final int badLL = 2131362009;

  public static final int badTV = 2131362010;

  public static final int badge = 2131362011;

  public static final int bankDetailsBtn = 2131362012;

  public static final int bankImg = 2131362013;

  public static final int bankOfferGrp = 2131362014;

  public static final int bankOffersView = 2131362015;

  public static final int bankPayFrag = 2131362016;

  public static final int bankRefundAmount = 2131362017;

  public static final int bankRefundModeCv = 2131362018;

  public static final int bankRefundOffer = 2131362019;

  public static final int bankRefundTitle = 2131362020;

  public static final int banner = 2131362021;

  public static final int bannerImg = 2131362022;

  public static final int bannerLayout = 2131362023;

  /**
   * As with the accessibility actions, the suffix is not a position. bannerSection10 (2131362025)
   * comes right after bannerSection1 (2131362024), and bannerSection2 is 2131362035.
   */
  public static final int bannerSection1 = 2131362024;

  public static final int bannerSection10 = 2131362025;

  public static final int bannerSection11 = 2131362026;

  public static final int bannerSection12 = 2131362027;

  public static final int bannerSection13 = 2131362028;

  public static final int bannerSection14 = 2131362029;

  public static final int bannerSection15 = 2131362030;

  public static final int bannerSection16 = 2131362031;

  public static final int bannerSection17 = 2131362032;

  public static final int bannerSection18 = 2131362033;

  public static final int bannerSection19 = 2131362034;

  public static final int bannerSection2 = 2131362035;

  public static final int bannerSection20 = 2131362036;

  public static final int bannerSection21 = 2131362037;

  public static final int bannerSection22 = 2131362038;

  public static final int bannerSection3 = 2131362039;

  public static final int bannerSection31 = 2131362040;

  public static final int bannerSection32 = 2131362041;

  public static final int bannerSection4 = 2131362042;

  public static final int bannerSection5 = 2131362043;

  public static final int bannerSection51 = 2131362044;

  public static final int bannerSection52 = 2131362045;

  public static final int bannerSection53 = 2131362046;

  public static final int bannerSection6 = 2131362047;

  public static final int bannerSection61 = 2131362048;

  public static final int bannerSection62 = 2131362049;

  public static final int bannerSection63 = 2131362050;

  public static final int bannerSection7 = 2131362051;

  public static final int bannerSection71 = 2131362052;

  public static final int bannerSection72 = 2131362053;

  public static final int bannerSection73 = 2131362054;

  public static final int bannerSection8 = 2131362055;

  public static final int bannerSection9 = 2131362056;

  public static final int banner_timer_lyt = 2131362057;

  public static final int barrier = 2131362058;

  public static final int barrier1 = 2131362059;

  /**
   * barrier10 sorts between barrier1 and barrier2. Its value, 2131362060, is one above barrier1
   * rather than nine above it.
   */
  public static final int barrier10 = 2131362060;

  public static final int barrier2 = 2131362061;

  public static final int barrier3 = 2131362062;

  public static final int barrier4 = 2131362063;

  public static final int barrier5 = 2131362064;

  public static final int barrier6 = 2131362065;

  public static final int barrier7 = 2131362066;

  public static final int barrier8 = 2131362067;

  public static final int barrier9 = 2131362068;

  public static final int barrierAccountNum = 2131362069;

  public static final int barrierAmountView = 2131362070;

  public static final int barrierBtnButton = 2131362071;

  public static final int barrierH = 2131362072;

  public static final int barrierImg = 2131362073;

  public static final int barrierPrice = 2131362074;

  public static final int barrierPriceV = 2131362075;

  public static final int barrierTicketView = 2131362076;

  public static final int barrierTop = 2131362077;

  public static final int barrierVertical = 2131362078;

  public static final int barrier_bottom = 2131362079;

  public static final int barrier_call_chat = 2131362080;

  public static final int barrier_desc = 2131362081;

  public static final int barrier_loyalty_upgrade = 2131362082;

  public static final int barrier_pink = 2131362083;

  public static final int barrier_points = 2131362084;

  public static final int barrier_points_text = 2131362085;

  public static final int barrier_price = 2131362086;

  public static final int barrier_rate_text = 2131362087;

  public static final int barrier_review = 2131362088;

  public static final int barrier_review_name = 2131362089;

  public static final int barrier_reviews = 2131362090;

  public static final int barrier_security = 2131362091;

  public static final int barrier_sort = 2131362092;

  public static final int barrier_tip = 2131362093;

  public static final int barrier_title = 2131362094;

  public static final int barrier_top_pick = 2131362095;

  public static final int barrier_use_points = 2131362096;

  public static final int baseline = 2131362097;

  public static final int beginOnFirstDraw = 2131362098;

  public static final int beginning = 2131362099;

  public static final int bestChoice = 2131362100;

  public static final int bgRewardCard = 2131362101;

  public static final int bgView = 2131362102;

  public static final int bigMemberIcon = 2131362103;

  public static final int blank_view1;

  public static final int blank_view2;

  public static final int blank_view3;

  public static final int blank_view4;

  public static final int blank_view5;

  public static final int block = 2131362109;

  public static final int blockTitleTv = 2131362110;

  public static final int blockUiContainer = 2131362111;

  public static final int blockedPaymentRootView = 2131362112;

  public static final int blocking = 2131362113;

  public static final int bnv = 2131362114;

  public static final int bnv_soldout = 2131362115;

  public static final int body_linear_layout = 2131362116;

  public static final int bookFreeVisit = 2131362117;

  public static final int bookNow;

  public static final int bookNowPayLaterFrag = 2131362119;

  public static final int bookingCountTV = 2131362120;

  public static final int bookingIdStatus = 2131362121;

  public static final int bookingIdTV;

  /**
   * Java names are case-sensitive, so bookingIdTv is a different field from bookingIdTV just above
   * it.
   */
  public static final int bookingIdTv = 2131362123;

  public static final int bookingIdView = 2131362124;

  public static final int bookingPassPriceLL = 2131362125;

  public static final int bookingPassPriceSep = 2131362126;

  public static final int bookingPassPriceTitleTV = 2131362127;

  public static final int bookingPassPriceValueTV = 2131362128;

  public static final int bookingPriceTv = 2131362129;

  public static final int bookingRefGroup = 2131362130;

  public static final int bookingRefNumTitle = 2131362131;

  public static final int bookingRefNumTv = 2131362132;

  public static final int bookingStatusCL;

  public static final int bookingStatusTV;

  public static final int bookingTimeRemTv = 2131362135;

  public static final int bookroom = 2131362136;

  public static final int bootomView = 2131362137;

  public static final int border = 2131362138;

  public static final int borderView = 2131362139;

  /**
   * This is unrelated to the upper-case BOTTOM_END and BOTTOM_START at the start of the class.
   * Those sit at 2131361793 and 2131361794, far below this one.
   */
  public static final int bottom = 2131362140;

  public static final int bottomButtonCont = 2131362141;

  public static final int bottomButtonLayout = 2131362142;

  public static final int bottomCL = 2131362143;

  public static final int bottomDescriptionVG = 2131362144;

  public static final int bottomFilterCl = 2131362145;

  public static final int bottomFilterView = 2131362146;

  public static final int bottomLL = 2131362147;

  public static final int bottomSheet = 2131362148;

  public static final int bottomSheetTitle = 2131362149;

  public static final int bottomView = 2131362150;

  public static final int bottomViewCl = 2131362151;

  public static final int bottom_bar = 2131362152;

  public static final int bottom_lock_img = 2131362153;

  public static final int bottom_lyt = 2131362154;

  public static final int bottom_navigation = 2131362155;

  public static final int bottom_pay_lyt = 2131362156;

  public static final int bottom_to_top = 2131362157;

  public static final int bottomsheetBgView = 2131362158;

  public static final int bounce = 2131362159;

  public static final int bounceBoth = 2131362160;

  public static final int bounceEnd = 2131362161;

  public static final int bounceStart = 2131362162;

  public static final int box1 = 2131362163;

  public static final int box2 = 2131362164;

  public static final int box3 = 2131362165;

  public static final int box4 = 2131362166;

  public static final int box5 = 2131362167;

  public static final int box_count = 2131362168;

  public static final int brandIconIV = 2131362169;

  public static final int breakLine = 2131362170;

  public static final int breakfastBannerCv = 2131362171;

  public static final int breakfastDivider = 2131362172;

  public static final int breakfast_hf = 2131362173;

  public static final int breaklineHz = 2131362174;

  public static final int browser_actions_header_text = 2131362175;

  public static final int browser_actions_menu_item_icon = 2131362176;

  public static final int browser_actions_menu_item_text = 2131362177;

  public static final int browser_actions_menu_items = 2131362178;

  public static final int browser_actions_menu_view = 2131362179;

  public static final int bt_book_now;

  public static final int bt_call_belmelio = 2131362181;

  public static final int bt_dislike = 2131362182;

  public static final int bt_like = 2131362183;

  public static final int bt_minus = 2131362184;

  public static final int bt_ok = 2131362185;

  public static final int bt_plus = 2131362186;

  public static final int bt_proceed_to_checkout = 2131362187;

  public static final int bt_request_call_back;

  public static final int bt_schedule_visit;

  public static final int bt_see_details = 2131362190;

  public static final int bt_skip = 2131362191;

  public static final int bt_still_need_help;

  public static final int bt_submit_feedback;

  public static final int btmBtnGrp = 2131362194;

  public static final int btnAddSelectRefund;

  public static final int btnApplyPromoCode;

  public static final int btnBarrier = 2131362197;

  public static final int btnBarrier1 = 2131362198;

  public static final int btnBecomeMember = 2131362199;

  public static final int btnBigCallToAction = 2131362200;

  public static final int btnBookNextStay = 2131362201;

  public static final int btnCamera = 2131362202;

  public static final int btnCancel = 2131362203;

  public static final int btnClose = 2131362204;

  public static final int btnContainerCV = 2131362205;

  public static final int btnContinue;

  public static final int btnDeviceLoc = 2131362207;

  public static final int btnDone = 2131362208;

  public static final int btnExpand = 2131362209;

  public static final int btnFbLogin;

  public static final int btnGallery = 2131362211;

  public static final int btnGoHomePage = 2131362212;

  public static final int btnGoogleLogin;

  public static final int btnLeft = 2131362214;

  public static final int btnLogin = 2131362215;

  public static final int btnLoginWithEmail;

  public static final int btnNegative;

  public static final int btnOk = 2131362218;

  public static final int btnOne;

  public static final int btnPositive;

  public static final int btnProceedToPayment = 2131362221;

  public static final int btnRemove = 2131362222;

  public static final int btnRequestLateCheckout = 2131362223;

  public static final int btnRight = 2131362224;

  public static final int btnSaveRefundDetails;

  public static final int btnSearch = 2131362226;

  public static final int btnSection1 = 2131362227;

  public static final int btnSection2 = 2131362228;

  public static final int btnSelect = 2131362229;

  public static final int btnSignup = 2131362230;

  public static final int btnSubmit;

  public static final int btnSubmitPhotos = 2131362232;

  public static final int btnToolBarBack = 2131362233;

  public static final int btnTrackRefund = 2131362234;

  public static final int btnTwo;

  public static final int btnUpdate = 2131362236;

  public static final int btnUseOrRemovePromoCode = 2131362237;

  public static final int btnVerify = 2131362238;

  public static final int btnViewRedClubProfile = 2131362239;

  public static final int btnVisitRedClubProfile = 2131362240;

  public static final int btnWillCheckoutLate = 2131362241;

  public static final int btn_action;

  public static final int btn_addon_filter;

  public static final int btn_allow = 2131362244;

  public static final int btn_apply = 2131362245;

  public static final int btn_become_member = 2131362246;

  public static final int btn_book = 2131362247;

  public static final int btn_book_buy = 2131362248;

  public static final int btn_book_now = 2131362249;

  public static final int btn_business_user_payment = 2131362250;

  public static final int btn_buy_gift_card = 2131362251;

  public static final int btn_call = 2131362252;

  /**
   * Last name in the class, 461 places after ALT: 2131361792 + 461 = 2131362253. A name appended
   * after it that follows the pattern would take 2131362254.
   */
  public static final int btn_callProperty = 2131362253;
}
