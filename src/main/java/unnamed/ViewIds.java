/*
 * Flat table of int view identifiers, looked up by name. Values reach the fields in three ways: as
 * decimal or hexadecimal literals, as copies of the matching com.belmelio.app.R.id field, or as
 * blank finals filled in by the static initializer at the end. Reading any field from another
 * class first runs this class's initialization, so callers always see assigned values. Names are
 * case-sensitive, and several differ only in case, underscores or a suffix, each with its own
 * value.
 */
package unnamed;

import com.belmelio.app.R;

import androidx.annotation.IdRes;

public final class ViewIds {
    /**
     * Literal-initialized static finals are compile-time constants: javac copies the number into
     * every class that uses them, so a changed value takes effect elsewhere only after those
     * classes are recompiled. This value, 2131361822, falls between accelerate (2131361821) in the
     * run starting at ALT and accessibility_custom_action_0 (2131361823) here.
     */
    public static final int accessibility_action_clickable_span = 2131361822;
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
    /**
     * Names sort as strings, so _2 follows _19 here, and the values follow that same order: _19 is
     * 2131361834 and _2 is 2131361835.
     */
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
    public static final int accessibility_custom_action_9 = 2131361854;
    public static final int action_bar = 2131361862;
    public static final int action_bar_activity_content = 2131361863;
    public static final int action_bar_container = 2131361864;
    public static final int action_bar_root = 2131361865;
    public static final int action_bar_spinner = 2131361866;
    public static final int action_bar_subtitle = 2131361867;
    public static final int action_bar_title = 2131361868;
    public static final int action_container = 2131361873;
    public static final int action_context_bar = 2131361874;
    public static final int action_divider = 2131361875;
    public static final int action_image = 2131361877;
    public static final int action_menu_divider = 2131361878;
    public static final int action_menu_presenter = 2131361879;
    public static final int action_mode_bar = 2131361880;
    public static final int action_mode_bar_stub = 2131361881;
    public static final int action_mode_close_button = 2131361882;
    public static final int action_text = 2131361886;
    public static final int actions = 2131361887;
    public static final int activity_chooser_view_content = 2131361890;
    /**
     * Add (2131361896) belongs to the sequence of the later run, falling between
     * activity_belmelio_services (2131361895) and addArrivalLocIconIV (2131361897).
     */
    public static final int add = 2131361896;
    public static final int alertTitle = 2131361926;
    public static final int async = 2131361994;
    /**
     * Blocking (2131362113) likewise fits between blockedPaymentRootView (2131362112) and bnv
     * (2131362114), both declared further down.
     */
    public static final int blocking = 2131362113;
    public static final int bottom = 2131362140;
    public static final int buttonPanel = 2131362333;
    public static final int checkbox = 2131362433;
    public static final int chronometer = 2131362452;
    public static final int content = 2131362576;
    public static final int contentPanel = 2131362577;
    public static final int custom = 2131362635;
    public static final int customPanel = 2131362636;
    public static final int decor_content_parent = 2131362714;
    public static final int default_activity_button = 2131362717;
    /**
     * dialog_button is 2131362746; the later dialog_title takes 2131362747, right after it.
     */
    public static final int dialog_button = 2131362746;
    public static final int edit_query = 2131362835;
    public static final int end = 2131362856;
    public static final int expand_activities_button = 2131362949;
    public static final int expanded_menu = 2131362950;
    public static final int forever = 2131363066;
    public static final int fragment_container_view_tag = 2131363082;

  /**
   * IdRes marks the value as a view id for Android lint, which can then flag it when it is passed
   * where another resource type is expected; it does not change the value.
   */
  public static final @IdRes int glide_custom_view_target_tag = 2131363124;
    public static final int group_divider = 2131363148;
    public static final int home = 2131363226;
    public static final int icon = 2131363274;
    public static final int icon_group = 2131363278;
    public static final int image = 2131363329;
    public static final int info = 2131363500;
    public static final int italic = 2131363546;
    public static final int left = 2131363760;
    public static final int line1 = 2131363769;
    public static final int line3 = 2131363771;
    public static final int listMode = 2131363783;
    public static final int list_item = 2131363788;
    public static final int message = 2131364160;
    public static final int multiply = 2131364218;
    public static final int none = 2131364312;
    public static final int normal = 2131364313;
    public static final int notification_background = 2131364331;
    public static final int notification_main_column = 2131364332;
    /**
     * notification_main_column_container (2131364333) is followed in value by notifications_badge
     * (2131364334), declared much further down.
     */
    public static final int notification_main_column_container = 2131364333;
    public static final int parentPanel = 2131364387;
    public static final int progress_circular = 2131364558;
    public static final int progress_horizontal = 2131364560;
    public static final int radio = 2131364601;
    public static final int right = 2131364753;
    public static final int right_icon = 2131364757;
    public static final int right_side = 2131364758;
    public static final int screen = 2131364920;
    public static final int scrollIndicatorDown = 2131364922;
    public static final int scrollIndicatorUp = 2131364923;
    public static final int scrollView = 2131364924;
    public static final int search_badge = 2131364952;
    public static final int search_bar = 2131364953;
    public static final int search_button = 2131364954;
    public static final int search_close_btn = 2131364956;
    public static final int search_edit_frame = 2131364957;
    public static final int search_go_btn = 2131364958;
    public static final int search_mag_icon = 2131364959;
    public static final int search_plate = 2131364960;
    public static final int search_src_text = 2131364962;
    public static final int search_voice_btn = 2131364963;
    public static final int select_dialog_listview = 2131364978;
    public static final int shortcut = 2131365007;
    public static final int spacer = 2131365053;
    public static final int special_effects_controller_view_tag = 2131365054;
    public static final int split_action_bar = 2131365063;
    public static final int src_atop = 2131365081;
    public static final int src_in = 2131365082;
    public static final int src_over = 2131365083;
    public static final int start = 2131365136;
    public static final int submenuarrow = 2131365172;
    public static final int submit_area = 2131365176;
    public static final int tabMode = 2131365192;
    public static final int tag_accessibility_actions = 2131365204;
    public static final int tag_accessibility_clickable_spans = 2131365205;
    public static final int tag_accessibility_heading = 2131365206;
    public static final int tag_accessibility_pane_title = 2131365207;
    public static final int tag_screen_reader_focusable = 2131365213;
    public static final int tag_transition_group = 2131365216;
    public static final int tag_unhandled_key_event_manager = 2131365217;
    public static final int tag_unhandled_key_listeners = 2131365218;
    public static final int text = 2131365232;
    public static final int text2 = 2131365233;
    public static final int textSpacerNoButtons = 2131365236;
    public static final int textSpacerNoTitle = 2131365237;
    public static final int time = 2131365297;
    public static final int title = 2131365308;
    public static final int titleDividerNoCustom = 2131365310;
    public static final int title_template = 2131365319;
    public static final int top = 2131365332;
    public static final int topPanel = 2131365339;
    public static final int uniform = 2131366634;
    public static final int up = 2131366637;
    public static final int view_tree_lifecycle_owner = 2131366780;
    public static final int view_tree_saved_state_registry_owner = 2131366782;
    public static final int view_tree_view_model_store_owner = 2131366783;
    public static final int visible_removing_fragment_view_tag = 2131366792;
    public static final int wrap_content = 2131366859;

  /**
   * A second alphabetical run starts here, with uppercase names sorting before lowercase. Its
   * first values, from 2131361792 upward, are lower than any in the run above, and the entries of
   * that run fill gaps this run leaves, as add and blocking show.
   */
  public static final int ALT = 2131361792;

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

  public static final int aboutDescTV = 2131361806;

  public static final int aboutIV = 2131361807;

  public static final int aboutLL = 2131361808;

  public static final int aboutBelmelioTv = 2131361809;

  public static final int aboutTitleTV = 2131361810;

  public static final int accHolderErrTxt = 2131361811;

  public static final int accHolderNameTitle = 2131361812;

  public static final int accHolderNameVal = 2131361813;

  public static final int accNumberTitle = 2131361814;

  public static final int accNumberTv = 2131361815;

  public static final int accSection1 = 2131361816;

  public static final int accSection2 = 2131361817;

  public static final int accSection3 = 2131361818;

  public static final int accSection4 = 2131361819;

  public static final int accSection6 = 2131361820;

  /**
   * Accelerate (2131361821) is directly followed in value by accessibility_action_clickable_span
   * (2131361822) from the first run.
   */
  public static final int accelerate = 2131361821;

  public static final int action = 2131361855;

  public static final int action0 = 2131361856;

  public static final int actionBtn = 2131361857;

  public static final int actionDown = 2131361858;

  public static final int actionDownUp = 2131361859;

  public static final int actionLL = 2131361860;

  public static final int actionUp = 2131361861;

  public static final int action_bookings = 2131361869;

  public static final int action_btn = 2131361870;

  public static final int action_btn_txt = 2131361871;

  public static final int action_button = 2131361872;

  public static final int action_help = 2131361876;

  public static final int action_offers = 2131361883;

  public static final int action_red_club = 2131361884;

  public static final int action_search = 2131361885;

  public static final int activityTitle = 2131361888;

  public static final int activity_about_property = 2131361889;

  public static final int activity_date_room_picker = 2131361891;

  public static final int activity_language_chooser = 2131361892;

  public static final int activity_main = 2131361893;

  public static final int activity_on_board = 2131361894;

  public static final int activity_belmelio_services = 2131361895;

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

  public static final int addOnsRV = 2131361915;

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

  public static final int align = 2131361927;

  public static final int aligned = 2131361928;

  public static final int all = 2131361929;

  public static final int allCitiesIV = 2131361930;

  public static final int allCitiesTitle = 2131361931;

  public static final int allCitiesTitleLayout = 2131361932;

  public static final int allFacilitiesFragmentContainer = 2131361933;

  public static final int allLocalitiesTitle = 2131361934;

  public static final int allReferralRewardRv = 2131361935;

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

  public static final int app_toolbar = 2131361983;

  public static final int appbarLayout = 2131361984;

  public static final int arc = 2131361985;

  public static final int areaListHeader = 2131361986;

  public static final int areaListRv = 2131361987;

  public static final int areaName = 2131361988;

  public static final int areaNameTv = 2131361989;

  public static final int arrowImg = 2131361990;

  public static final int arrowImg1 = 2131361991;

  public static final int arrowIv = 2131361992;

  public static final int asConfigured = 2131361993;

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

  public static final int backBtn = 2131362005;

  public static final int backButton = 2131362006;

  public static final int backgroundImage = 2131362007;

  public static final int badFeedbackIv = 2131362008;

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

  public static final int blank_view1 = 2131362104;

  public static final int blank_view2 = 2131362105;

  public static final int blank_view3 = 2131362106;

  public static final int blank_view4 = 2131362107;

  public static final int blank_view5 = 2131362108;

  public static final int block = 2131362109;

  public static final int blockTitleTv = 2131362110;

  public static final int blockUiContainer = 2131362111;

  public static final int blockedPaymentRootView = 2131362112;

  public static final int bnv = 2131362114;

  public static final int bnv_soldout = 2131362115;

  public static final int body_linear_layout = 2131362116;

  public static final int bookFreeVisit = 2131362117;

  public static final int bookNow = 2131362118;

  public static final int bookNowPayLaterFrag = 2131362119;

  public static final int bookingCountTV = 2131362120;

  public static final int bookingIdStatus = 2131362121;

  public static final int bookingIdTV = 2131362122;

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

  public static final int bookingStatusCL = 2131362133;

  public static final int bookingStatusTV = 2131362134;

  public static final int bookingTimeRemTv = 2131362135;

  public static final int bookroom = 2131362136;

  public static final int bootomView = 2131362137;

  public static final int border = 2131362138;

  public static final int borderView = 2131362139;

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

  public static final int bt_book_now = 2131362180;

  public static final int bt_call_belmelio = 2131362181;

  public static final int bt_dislike = 2131362182;

  public static final int bt_like = 2131362183;

  public static final int bt_minus = 2131362184;

  public static final int bt_ok = 2131362185;

  public static final int bt_plus = 2131362186;

  public static final int bt_proceed_to_checkout = 2131362187;

  public static final int bt_request_call_back = 2131362188;

  public static final int bt_schedule_visit = 2131362189;

  public static final int bt_see_details = 2131362190;

  public static final int bt_skip = 2131362191;

  public static final int bt_still_need_help = 2131362192;

  public static final int bt_submit_feedback = 2131362193;

  public static final int btmBtnGrp = 2131362194;

  public static final int btnAddSelectRefund = 2131362195;

  public static final int btnApplyPromoCode = 2131362196;

  public static final int btnBarrier = 2131362197;

  public static final int btnBarrier1 = 2131362198;

  public static final int btnBecomeMember = 2131362199;

  public static final int btnBigCallToAction = 2131362200;

  public static final int btnBookNextStay = 2131362201;

  public static final int btnCamera = 2131362202;

  public static final int btnCancel = 2131362203;

  public static final int btnClose = 2131362204;

  public static final int btnContainerCV = 2131362205;

  public static final int btnContinue = 2131362206;

  public static final int btnDeviceLoc = 2131362207;

  public static final int btnDone = 2131362208;

  public static final int btnExpand = 2131362209;

  public static final int btnFbLogin = 2131362210;

  public static final int btnGallery = 2131362211;

  public static final int btnGoHomePage = 2131362212;

  public static final int btnGoogleLogin = 2131362213;

  public static final int btnLeft = 2131362214;

  public static final int btnLogin = 2131362215;

  public static final int btnLoginWithEmail = 2131362216;

  public static final int btnNegative = 2131362217;

  public static final int btnOk = 2131362218;

  public static final int btnOne = 2131362219;

  public static final int btnPositive = 2131362220;

  public static final int btnProceedToPayment = 2131362221;

  public static final int btnRemove = 2131362222;

  public static final int btnRequestLateCheckout = 2131362223;

  public static final int btnRight = 2131362224;

  public static final int btnSaveRefundDetails = 2131362225;

  public static final int btnSearch = 2131362226;

  public static final int btnSection1 = 2131362227;

  public static final int btnSection2 = 2131362228;

  public static final int btnSelect = 2131362229;

  public static final int btnSignup = 2131362230;

  public static final int btnSubmit = 2131362231;

  public static final int btnSubmitPhotos = 2131362232;

  public static final int btnToolBarBack = 2131362233;

  public static final int btnTrackRefund = 2131362234;

  public static final int btnTwo = 2131362235;

  public static final int btnUpdate = 2131362236;

  public static final int btnUseOrRemovePromoCode = 2131362237;

  public static final int btnVerify = 2131362238;

  public static final int btnViewRedClubProfile = 2131362239;

  public static final int btnVisitRedClubProfile = 2131362240;

  public static final int btnWillCheckoutLate = 2131362241;

  public static final int btn_action = 2131362242;

  public static final int btn_addon_filter = 2131362243;

  public static final int btn_allow = 2131362244;

  public static final int btn_apply = 2131362245;

  public static final int btn_become_member = 2131362246;

  public static final int btn_book = 2131362247;

  public static final int btn_book_buy = 2131362248;

  public static final int btn_book_now = 2131362249;

  public static final int btn_business_user_payment = 2131362250;

  public static final int btn_buy_gift_card = 2131362251;

  public static final int btn_call = 2131362252;

  public static final int btn_callProperty = 2131362253;

    /**
     * From here values are written in hexadecimal; the notation changes nothing about the stored
     * int, and the entries stay compile-time constants.
     */
    public static final int btn_cancel = 0x7f0a01ce;
    public static final int btn_cancel_request = 0x7f0a01cf;
    public static final int btn_chat = 0x7f0a01d0;
    public static final int btn_chat_with_hotel = 0x7f0a01d1;
    public static final int btn_clear = 0x7f0a01d2;
    public static final int btn_clear_filter = 0x7f0a01d3;
    /**
     * A decimal literal among the hexadecimal ones; both forms yield an int constant in the same
     * way.
     */
    public static final int btn_clear_filters = 2131362260;
    public static final int btn_close = 0x7f0a01d5;
    public static final int btn_confirm = 0x7f0a01d6;
    public static final int btn_confirm_booking = 0x7f0a01d7;
    public static final int btn_confirm_checkin = 0x7f0a01d8;
    public static final int btn_confirm_date = 0x7f0a01d9;
    public static final int btn_continue = 2131362266;
    public static final int btn_create_gc = 0x7f0a01db;
    public static final int btn_decline = 0x7f0a01dc;
    public static final int btn_deny = 0x7f0a01dd;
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
    public static final int btn_search_back = 2131362300;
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
    public static final int btn_tap_here = 2131362314;
    public static final int btn_text_buy = 0x7f0a020b;
    public static final int btn_tool_bar_action = 0x7f0a020c;
    public static final int btn_tool_bar_back = 2131362317;
    public static final int btn_turn_on_mfa = 0x7f0a020e;
    public static final int btn_update = 2131362319;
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
    public static final int buttonPlus = 0x7f0a021e;
    public static final int button_close = 0x7f0a021f;
    public static final int button_cont = 0x7f0a0220;
    public static final int button_continue = 0x7f0a0221;
    public static final int button_find = 0x7f0a0222;
    public static final int button_group_chat_file_download = 0x7f0a0223;
    public static final int button_group_chat_send = 0x7f0a0224;
    public static final int button_group_chat_upload = 0x7f0a0225;
    public static final int cache_measures = 0x7f0a0226;
    public static final int calendar_grid = 0x7f0a0227;
    public static final int calendar_view = 2131362344;
    public static final int callMeasure = 0x7f0a0229;
    public static final int callOptionsList = 0x7f0a022a;
    public static final int callUs = 0x7f0a022b;
    public static final int callUsBtn = 2131362348;
    public static final int call_us = 0x7f0a022d;
    public static final int cancelBookingLL = 0x7f0a022e;
    public static final int cancelBookingTV = 0x7f0a022f;
    public static final int cancelBtn = 0x7f0a0230;
    public static final int cancelHeaderTv = 0x7f0a0231;
    public static final int cancelMsgTv = 0x7f0a0232;
    public static final int cancelPendingGrp = 0x7f0a0233;
    public static final int cancelReasonTV = 2131362356;
    public static final int cancelReasonsRv = 0x7f0a0235;
    public static final int cancel_action = 0x7f0a0236;
    public static final int cancel_button = 0x7f0a0237;
    public static final int cancellationPolicyView = 2131362360;
    public static final int cancellationProtection = 0x7f0a0239;
    public static final int captchaLayout = 2131362362;
    public static final int captureImage = 0x7f0a023b;
    public static final int card = 0x7f0a023c;
    public static final int cardBg = 0x7f0a023d;
    public static final int cardBgImgvw = 0x7f0a023e;
    public static final int cardBgIv = 0x7f0a023f;
    public static final int cardBooking = 0x7f0a0240;
    public static final int cardHelpQuestion = 0x7f0a0241;
    public static final int cardView = 0x7f0a0242;
    public static final int cardView4 = 0x7f0a0243;
    public static final int cardView5 = 0x7f0a0244;
    public static final int cardView6 = 0x7f0a0245;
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
    public static final int cb = 2131362391;
    public static final int cbFilter = 0x7f0a0258;
    public static final int cbHavePromo = 0x7f0a0259;
    public static final int cbPointRedClub = 0x7f0a025a;
    public static final int cbRedClub = 0x7f0a025b;
    public static final int cbSaveForFuture = 2131362396;
    public static final int cbWhatsapp = 0x7f0a025d;
    public static final int cb_amenities_filter = 0x7f0a025e;
    public static final int cb_filter = 0x7f0a025f;
    public static final int cb_join = 0x7f0a0260;
    public static final int cb_term_condition = 2131362401;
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
     * channel_Url and channel_url are two separate constants with separate values. Java names are
     * case-sensitive, so choosing the wrong spelling refers to a different view.
     */
    public static final int channel_Url = 0x7f0a026c;
    public static final int channel_url = 0x7f0a026d;
    public static final int chatBtn = 2131362414;
    public static final int chatOnWhatsApp = 2131362415;
    public static final int chbx_ec = 0x7f0a0270;
    public static final int chbx_lc = 0x7f0a0271;
    public static final int checkBox = 0x7f0a0272;
    public static final int checkBoxPlan = 0x7f0a0273;
    public static final int checkInDateGv = 0x7f0a0274;
    public static final int checkInDateTv = 0x7f0a0275;
    public static final int checkInDayTv = 0x7f0a0276;
    public static final int checkOutDateCard = 0x7f0a0277;
    public static final int checkOutDateGv = 0x7f0a0278;
    /**
     * checkOutDateTV and checkOutDateTv, two lines down, are likewise distinct ids with different
     * values.
     */
    public static final int checkOutDateTV = 2131362425;
    public static final int checkOutDateTitleTV = 2131362426;
    public static final int checkOutDateTv = 0x7f0a027b;
    public static final int checkOutDayTv = 0x7f0a027c;
    public static final int check_in_date_txt = 0x7f0a027d;
    public static final int check_in_label = 0x7f0a027e;
    public static final int check_out_date_txt = 0x7f0a027f;
    public static final int check_out_label = 0x7f0a0280;
    public static final int checkbox_save_card = 0x7f0a0282;
    public static final int checked = 0x7f0a0283;
    public static final int checkinDateCard = 0x7f0a0284;
    public static final int checkinDateTV = 2131362437;
    public static final int checkinDateTitleTV = 2131362438;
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
    public static final int circle_center = 0x7f0a0295;
    public static final int cityListRootView = 0x7f0a0296;
    public static final int citySearchEt = 0x7f0a0297;
    public static final int citySearchTv = 0x7f0a0298;
    public static final int citySectionImg1 = 0x7f0a0299;
    public static final int citySectionImg2 = 0x7f0a029a;
    public static final int citySectionImg3 = 0x7f0a029b;
    public static final int citySectionImg4 = 0x7f0a029c;
    public static final int citySectionImg5 = 0x7f0a029d;
    public static final int citySectionImg6 = 0x7f0a029e;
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
    public static final int cl_red_club_loyalty_upgrade = 0x7f0a02c0;
    public static final int cl_review_item = 0x7f0a02c1;
    public static final int cl_row = 2131362498;
    public static final int cl_schedule_visit_cont = 0x7f0a02c3;
    public static final int cl_stay_duration_cont = 0x7f0a02c4;
    public static final int cl_terms_condition = 0x7f0a02c5;
    public static final int cl_times_row = 0x7f0a02c6;
    public static final int cl_travel_pager_cont = 0x7f0a02c7;
    public static final int claimPromoBtn = 2131362504;
    public static final int claimPromoCodeBtnCv = 0x7f0a02c9;
    public static final int claimRewardBtn = 2131362506;
    public static final int clearBtn = 0x7f0a02cb;
    public static final int clearFilterBtn = 0x7f0a02cc;
    public static final int clear_text = 0x7f0a02cd;
    public static final int click_relative_layout = 0x7f0a02ce;
    public static final int clickableRatingRow1 = 0x7f0a02cf;
    public static final int clickableRatingRow2 = 0x7f0a02d0;
    public static final int clickableRatingRow3 = 0x7f0a02d1;
    public static final int clickableRatingRow4 = 0x7f0a02d2;
    public static final int clickableRatingRow5 = 0x7f0a02d3;
    public static final int clip_horizontal = 0x7f0a02d4;
    public static final int clip_vertical = 0x7f0a02d5;
    public static final int clockwise = 0x7f0a02d6;
    public static final int close = 0x7f0a02d7;
    public static final int closeBtn = 0x7f0a02d8;
    public static final int closeBtnImgVw = 2131362521;
    public static final int closeBusinessUserMessageIV = 0x7f0a02da;
    public static final int closeCont = 0x7f0a02db;
    public static final int closeIV = 2131362524;
    public static final int close_btn = 0x7f0a02dd;
    public static final int close_button = 0x7f0a02de;
    public static final int closest = 0x7f0a02df;
    public static final int code_txt = 2131362528;
    public static final int coin = 0x7f0a02e1;
    public static final int collapseActionView = 0x7f0a02e2;
    public static final int collapsibleToolBarLayout = 0x7f0a02e3;
    public static final int collapsing_toolbar = 0x7f0a02e4;
    public static final int column = 0x7f0a02e5;
    public static final int column_reverse = 0x7f0a02e6;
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
    public static final int confirmBtn = 2131362550;
    public static final int confirmBtn1 = 0x7f0a02f7;
    public static final int confirm_button = 0x7f0a02f8;
    public static final int confirmation_code = 0x7f0a02f9;
    public static final int congratulationTV = 0x7f0a02fa;
    public static final int constraint = 0x7f0a02fb;
    public static final int constraintLayout = 0x7f0a02fc;
    public static final int cont = 0x7f0a02fd;
    public static final int contactLayout = 0x7f0a02fe;
    public static final int contailerCL = 2131362559;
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
    public static final int copyRl = 2131362594;
    public static final int cos = 0x7f0a0323;
    public static final int count_first_view = 0x7f0a0324;
    public static final int count_sec_view = 0x7f0a0325;
    public static final int count_view = 0x7f0a0326;
    public static final int counterclockwise = 0x7f0a0327;
    public static final int countryAndLanguageIcon = 0x7f0a0328;
    public static final int country_code = 0x7f0a0329;
    public static final int country_name = 0x7f0a032a;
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
    public static final int crossBtn = 2131362618;
    public static final int crossIV = 0x7f0a033b;
    public static final int crossIcon = 0x7f0a033c;
    public static final int crossIconIV = 0x7f0a033d;
    public static final int crossLayout = 0x7f0a033e;
    public static final int crossThreadedReply = 0x7f0a033f;
    public static final int csNpsQuestionTV = 0x7f0a0340;
    public static final int csl_last_filled_details = 0x7f0a0341;
    public static final int csv = 0x7f0a0342;
    public static final int cta_button_1 = 0x7f0a0343;
    public static final int cta_button_2 = 0x7f0a0344;
    public static final int cta_button_3 = 0x7f0a0345;
    public static final int cta_linear_layout = 0x7f0a0346;
    public static final int currencyIcon = 0x7f0a0347;
    public static final int currentPriceTv = 2131362632;
    public static final int currentPriceVal = 2131362633;
    public static final int currentState = 0x7f0a034a;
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
    public static final int cvPersonalizedProp = 2131362647;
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
    public static final int cv_grey_view = 0x7f0a036c;
    public static final int cv_hotel_map_item = 0x7f0a036d;
    public static final int cv_loyalty_points = 0x7f0a036e;
    public static final int cv_make_payment = 0x7f0a036f;
    public static final int cv_no_gc = 0x7f0a0370;
    public static final int cv_rating = 2131362673;
    public static final int cv_recepient_details = 0x7f0a0372;
    public static final int cv_review = 0x7f0a0373;
    public static final int cv_room_upgrade_lyt = 0x7f0a0374;
    public static final int cv_row = 2131362677;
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
    public static final int dashed_line = 2131362692;
    public static final int dashed_line1 = 2131362693;
    public static final int dataBinding = 0x7f0a0386;
    public static final int date = 2131362695;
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
    public static final int dealDiscountTitleTV = 2131362709;
    public static final int dealDiscountValueTV = 2131362710;
    public static final int deals_and_discount_tv = 0x7f0a0397;
    public static final int decelerate = 0x7f0a0398;
    public static final int decelerateAndComplete = 0x7f0a0399;
    public static final int deepLink = 0x7f0a039b;
    public static final int defaultStrategy = 0x7f0a039c;


  /**
   * From here every field carries IdRes, with decimal literals again; the annotation only informs
   * lint.
   */
  public static final @IdRes int deltaRelative = 2131362718;

  public static final @IdRes int demographicCrossIcon = 2131362719;

  public static final @IdRes int demographicDiscCl = 2131362720;

  public static final @IdRes int demographicDiscTv = 2131362721;

  public static final @IdRes int demographicDiscView = 2131362722;

  public static final @IdRes int dependency_ordering = 2131362723;

  public static final @IdRes int descTv = 2131362724;

  public static final @IdRes int describeYourStayTitleTV = 2131362725;

  /**
   * descriptionTV and descriptionTv are different constants, 2131362726 and 2131362727.
   */
  public static final @IdRes int descriptionTV = 2131362726;

  public static final @IdRes int descriptionTv = 2131362727;

  public static final @IdRes int descriptorTagRV = 2131362728;

  public static final @IdRes int design_bottom_sheet = 2131362729;

  public static final @IdRes int design_menu_item_action_area = 2131362730;

  public static final @IdRes int design_menu_item_action_area_stub = 2131362731;

  public static final @IdRes int design_menu_item_text = 2131362732;

  public static final @IdRes int design_navigation_view = 2131362733;

  public static final @IdRes int detailTV = 2131362734;

  public static final @IdRes int dialogBtn = 2131362735;

  public static final @IdRes int dialogBtnSkip = 2131362736;

  public static final @IdRes int dialogCv = 2131362737;

  public static final @IdRes int dialogErrorIv = 2131362738;

  public static final @IdRes int dialogIv = 2131362739;

  public static final @IdRes int dialogNextBtn = 2131362740;

  public static final @IdRes int dialogNgtvBtn = 2131362741;

  public static final @IdRes int dialogPstvBtn = 2131362742;

  public static final @IdRes int dialogSubTitle = 2131362743;

  public static final @IdRes int dialogSummary = 2131362744;

  public static final @IdRes int dialogTitle = 2131362745;

  /**
   * dialog_title (2131362747) comes right after dialog_button (2131362746) from the first run;
   * dialogTitle above is a separate id.
   */
  public static final @IdRes int dialog_title = 2131362747;

  public static final @IdRes int diamondProgressBar = 2131362748;

  public static final @IdRes int dimensions = 2131362749;

  public static final @IdRes int direct = 2131362750;

  public static final @IdRes int dis_txt = 2131362751;

  public static final @IdRes int disableHome = 2131362752;

  public static final @IdRes int disableIntraAutoTransition = 2131362753;

  public static final @IdRes int disablePostScroll = 2131362754;

  public static final @IdRes int disableScroll = 2131362755;

  public static final @IdRes int discounSubTitleTv = 2131362756;

  public static final @IdRes int discounTitleTv = 2131362757;

  public static final @IdRes int discountAmountTV = 2131362758;

  public static final @IdRes int discountAmtConversionTv = 2131362759;

  public static final @IdRes int discountDescription = 2131362760;

  public static final @IdRes int discountPercent = 2131362761;

  public static final @IdRes int discountPercentTv = 2131362762;

  public static final @IdRes int discountPointsTv = 2131362763;

  public static final @IdRes int discountTitleTV = 2131362764;

  public static final @IdRes int discount_applied_txt = 2131362765;

  public static final @IdRes int discount_lyt = 2131362766;

  public static final @IdRes int discountsRV = 2131362767;

  public static final @IdRes int disjoint = 2131362768;

  public static final @IdRes int dismissImg = 2131362769;

  public static final @IdRes int display_always = 2131362770;

  public static final @IdRes int div_view = 2131362771;

  public static final @IdRes int divider = 2131362772;

  public static final @IdRes int divider1 = 2131362773;

  public static final @IdRes int divider2 = 2131362774;

  public static final @IdRes int dividerBankOffersTop = 2131362775;

  public static final @IdRes int dodListFragment = 2131362776;

  public static final @IdRes int dod_indicator = 2131362777;

  public static final @IdRes int dod_llyt = 2131362778;

  public static final @IdRes int dod_pager = 2131362779;

  public static final @IdRes int dod_top_lyt = 2131362780;

  public static final @IdRes int done_btn = 2131362781;

  public static final @IdRes int dontCancelBtn = 2131362782;

  public static final @IdRes int dot = 2131362783;

  public static final @IdRes int dotted_line = 2131362784;

  public static final @IdRes int dotted_line_first = 2131362785;

  public static final @IdRes int dotted_line_sec = 2131362786;

  public static final @IdRes int down = 2131362787;

  public static final @IdRes int dragAnticlockwise = 2131362788;

  public static final @IdRes int dragClockwise = 2131362789;

  public static final @IdRes int dragDown = 2131362790;

  public static final @IdRes int dragEnd = 2131362791;

  public static final @IdRes int dragLeft = 2131362792;

  public static final @IdRes int dragRight = 2131362793;

  public static final @IdRes int dragStart = 2131362794;

  public static final @IdRes int dragUp = 2131362795;

  public static final @IdRes int drawerHandle = 2131362796;

  public static final @IdRes int dropDownSpinner = 2131362797;

  public static final @IdRes int dropDownTitle = 2131362798;

  public static final @IdRes int dropdownIcon = 2131362799;

  public static final @IdRes int dropdown_menu = 2131362800;

  public static final @IdRes int dummyMarginView = 2131362801;

  public static final @IdRes int dummyView = 2131362802;

  public static final @IdRes int dummyViewBronze = 2131362803;

  public static final @IdRes int dummyViewDiamond = 2131362804;

  public static final @IdRes int dummyViewGold = 2131362805;

  public static final @IdRes int dummyViewSilver = 2131362806;

  public static final @IdRes int dummy_id = 2131362807;

  public static final @IdRes int dummy_view = 2131362808;

  public static final @IdRes int dvPromo = 2131362809;

  public static final @IdRes int dv_gift_card = 2131362810;

  public static final @IdRes int eWalletFrag = 2131362811;

  public static final @IdRes int earnedOnTv = 2131362812;

  public static final @IdRes int easeIn = 2131362813;

  public static final @IdRes int easeInOut = 2131362814;

  public static final @IdRes int easeOut = 2131362815;

  public static final @IdRes int east = 2131362816;

  public static final @IdRes int ec_lc_layout = 2131362817;

  public static final @IdRes int edClientId = 2131362818;

  public static final @IdRes int edEmail = 2131362819;

  public static final @IdRes int edEmployeeSearch = 2131362820;

  public static final @IdRes int edQuery = 2131362821;

  public static final @IdRes int ed_email = 2131362822;

  public static final @IdRes int ed_name = 2131362823;

  public static final @IdRes int editDatesTitleTV = 2131362824;

  public static final @IdRes int editPasswordBtn = 2131362825;

  public static final @IdRes int edit_card_credit_expiration_date = 2131362826;

  public static final @IdRes int edit_card_cvv = 2131362827;

  public static final @IdRes int edit_card_domestic_expiration_date = 2131362828;

  public static final @IdRes int edit_card_holder_name = 2131362829;

  public static final @IdRes int edit_card_number = 2131362830;

  public static final @IdRes int edit_customer_email = 2131362831;

  public static final @IdRes int edit_customer_phone = 2131362832;

  public static final @IdRes int edit_input = 2131362833;

  public static final @IdRes int edit_issuance_date = 2131362834;

  /**
   * edittext_group_chat_message (2131362836) follows edit_query (2131362835) from the first run,
   * which in turn follows edit_issuance_date (2131362834).
   */
  public static final @IdRes int edittext_group_chat_message = 2131362836;

  public static final @IdRes int edt_enter_amount = 2131362837;

  public static final @IdRes int edt_enter_contact_number = 2131362838;

  public static final @IdRes int edt_enter_recepient_email = 2131362839;

  public static final @IdRes int edt_enter_recepient_name = 2131362840;

  public static final @IdRes int edt_enter_recepient_phone = 2131362841;

  public static final @IdRes int edt_enter_sender_email = 2131362842;

  public static final @IdRes int edt_enter_sender_name = 2131362843;

  public static final @IdRes int edt_gift_card_pin = 2131362844;

  public static final @IdRes int edt_message = 2131362845;

  public static final @IdRes int elastic = 2131362846;

  public static final @IdRes int emailView = 2131362847;

  public static final @IdRes int email_edittext = 2131362848;

  public static final @IdRes int email_lyt = 2131362849;

  public static final @IdRes int embed = 2131362850;

  public static final @IdRes int empty = 2131362851;

  public static final @IdRes int emptyView = 2131362852;

  public static final @IdRes int empty_view = 2131362853;

  public static final @IdRes int empty_view_layout = 2131362854;

  public static final @IdRes int enableNotificationContainer = 2131362855;

  public static final @IdRes int endToStart = 2131362857;

  public static final @IdRes int end_padder = 2131362858;

  public static final @IdRes int enterAlways = 2131362859;

  public static final @IdRes int enterAlwaysCollapsed = 2131362860;

  public static final @IdRes int err_card_credit_expiration_date = 2131362861;

  public static final @IdRes int err_card_domestic_expiration_date = 2131362862;

  public static final @IdRes int err_card_number = 2131362863;

  public static final @IdRes int err_issuance_date = 2131362864;

  public static final @IdRes int error = 2131362865;

  public static final @IdRes int errorView = 2131362866;

  public static final @IdRes int etBankAccount = 2131362867;

  public static final @IdRes int etBranchCode = 2131362868;

  public static final @IdRes int etBranchName = 2131362869;

  public static final @IdRes int etEnterEmail = 2131362870;

  public static final @IdRes int etFirstName = 2131362871;

  public static final @IdRes int etFullName = 2131362872;

  public static final @IdRes int etLastName = 2131362873;

  public static final @IdRes int etOther = 2131362874;

  public static final @IdRes int etPhoneNumber = 2131362875;

  public static final @IdRes int et_comment = 2131362876;

  public static final @IdRes int et_email = 2131362877;

  public static final @IdRes int et_first_name = 2131362878;

  public static final @IdRes int et_gift_card_code = 2131362879;

  public static final @IdRes int et_id_number = 2131362880;

  public static final @IdRes int et_last_name = 2131362881;

  public static final @IdRes int et_number = 2131362882;

  public static final @IdRes int et_other = 2131362883;

  public static final @IdRes int et_otp_1 = 2131362884;

  public static final @IdRes int et_otp_2 = 2131362885;

  public static final @IdRes int et_otp_3 = 2131362886;

  public static final @IdRes int et_otp_4 = 2131362887;

  public static final @IdRes int et_phone_number = 2131362888;

  public static final @IdRes int et_promo_code = 2131362889;

  public static final @IdRes int et_search = 2131362890;

  public static final @IdRes int et_special_request = 2131362891;

  public static final @IdRes int et_suggestions = 2131362892;

  public static final @IdRes int et_tip = 2131362893;

  public static final @IdRes int exclusiveDealCL = 2131362894;

  public static final @IdRes int exclusiveDealTV = 2131362895;

  public static final @IdRes int exclusiveDealTitleTV = 2131362896;

  public static final @IdRes int exitUntilCollapsed = 2131362897;

  public static final @IdRes int exo_ad_overlay = 2131362898;

  public static final @IdRes int exo_artwork = 2131362899;

  public static final @IdRes int exo_audio_track = 2131362900;

  public static final @IdRes int exo_basic_controls = 2131362901;

  public static final @IdRes int exo_bottom_bar = 2131362902;

  public static final @IdRes int exo_buffering = 2131362903;

  public static final @IdRes int exo_center_controls = 2131362904;

  public static final @IdRes int exo_check = 2131362905;

  public static final @IdRes int exo_content_frame = 2131362906;

  public static final @IdRes int exo_controller = 2131362907;

  public static final @IdRes int exo_controller_placeholder = 2131362908;

  public static final @IdRes int exo_controls_background = 2131362909;

  public static final @IdRes int exo_duration = 2131362910;

  public static final @IdRes int exo_error_message = 2131362911;

  public static final @IdRes int exo_extra_controls = 2131362912;

  public static final @IdRes int exo_extra_controls_scroll_view = 2131362913;

  public static final @IdRes int exo_ffwd = 2131362914;

  public static final @IdRes int exo_ffwd_with_amount = 2131362915;

  public static final @IdRes int exo_fullscreen = 2131362916;

  public static final @IdRes int exo_fullscreen_button = 2131362917;

  public static final @IdRes int exo_fullscreen_icon = 2131362918;

  public static final @IdRes int exo_icon = 2131362919;

  public static final @IdRes int exo_main_text = 2131362920;

  public static final @IdRes int exo_minimal_controls = 2131362921;

  public static final @IdRes int exo_minimal_fullscreen = 2131362922;

  public static final @IdRes int exo_next = 2131362923;

  public static final @IdRes int exo_overflow_hide = 2131362924;

  public static final @IdRes int exo_overflow_show = 2131362925;

  public static final @IdRes int exo_overlay = 2131362926;

  public static final @IdRes int exo_pause = 2131362927;

  public static final @IdRes int exo_play = 2131362928;

  public static final @IdRes int exo_play_pause = 2131362929;

  public static final @IdRes int exo_playback_speed = 2131362930;

  public static final @IdRes int exo_position = 2131362931;

  public static final @IdRes int exo_prev = 2131362932;

  public static final @IdRes int exo_progress = 2131362933;

  public static final @IdRes int exo_progress_placeholder = 2131362934;

  public static final @IdRes int exo_repeat_toggle = 2131362935;

  public static final @IdRes int exo_rew = 2131362936;

  public static final @IdRes int exo_rew_with_amount = 2131362937;

  public static final @IdRes int exo_settings = 2131362938;

  public static final @IdRes int exo_settings_listview = 2131362939;

  public static final @IdRes int exo_shuffle = 2131362940;

  public static final @IdRes int exo_shutter = 2131362941;

  public static final @IdRes int exo_sub_text = 2131362942;

  public static final @IdRes int exo_subtitle = 2131362943;

  public static final @IdRes int exo_subtitles = 2131362944;

  public static final @IdRes int exo_text = 2131362945;

  public static final @IdRes int exo_time = 2131362946;

  public static final @IdRes int exo_track_selection_view = 2131362947;

  public static final @IdRes int exo_vr = 2131362948;

  public static final @IdRes int expireCoinImageView = 2131362951;

  public static final @IdRes int explorePropBtn = 2131362952;

  public static final @IdRes int fabCallClose = 2131362953;

  public static final @IdRes int fabCallOptions = 2131362954;

  public static final @IdRes int fabHead = 2131362955;

  public static final @IdRes int fab_label = 2131362956;

  public static final @IdRes int facilities1 = 2131362957;

  public static final @IdRes int facilities2 = 2131362958;

  public static final @IdRes int facilities3 = 2131362959;

  public static final @IdRes int facilities4 = 2131362960;

  public static final @IdRes int facilitiesFragmentContainer = 2131362961;

  public static final @IdRes int facilitiesHzsv = 2131362962;

  public static final @IdRes int facilitiesLl = 2131362963;

  public static final @IdRes int facilitiesRv = 2131362964;

  public static final @IdRes int facilityName = 2131362965;

  public static final @IdRes int facilityTv = 2131362966;

  public static final @IdRes int facility_img_view = 2131362967;

  public static final @IdRes int fade = 2131362968;

  public static final @IdRes int faqAnswerTV = 2131362969;

  public static final @IdRes int faqQuestionTV = 2131362970;

  public static final @IdRes int fcFAQ = 2131362971;

  public static final @IdRes int fcsv_title_container = 2131362972;

  public static final @IdRes int featuresRV = 2131362973;

  public static final @IdRes int feedBack0TV = 2131362974;

  public static final @IdRes int feedBack10TV = 2131362975;

  public static final @IdRes int feedBack1TV = 2131362976;

  public static final @IdRes int feedBack2TV = 2131362977;

  public static final @IdRes int feedBack3TV = 2131362978;

  public static final @IdRes int feedBack4TV = 2131362979;

  public static final @IdRes int feedBack5TV = 2131362980;

  public static final @IdRes int feedBack6TV = 2131362981;

  public static final @IdRes int feedBack7TV = 2131362982;

  public static final @IdRes int feedBack8TV = 2131362983;

  public static final @IdRes int feedBack9TV = 2131362984;

  public static final @IdRes int feedBackQuestionsRV = 2131362985;

  public static final @IdRes int feedbackAskQues = 2131362986;

  public static final @IdRes int feedbackET = 2131362987;

  public static final @IdRes int feedbackEntryGroup = 2131362988;

  public static final @IdRes int feedbackSuccessGroup = 2131362989;

  public static final @IdRes int feedbackTitle = 2131362990;

  public static final @IdRes int feedbackWidget = 2131362991;

  public static final @IdRes int field1 = 2131362992;

  public static final @IdRes int field2 = 2131362993;

  public static final @IdRes int field3 = 2131362994;

  public static final @IdRes int field4 = 2131362995;

  public static final @IdRes int fieldTitle1 = 2131362996;

  public static final @IdRes int fieldTitle2 = 2131362997;

  public static final @IdRes int fieldTitle3 = 2131362998;

  public static final @IdRes int fieldTitle4 = 2131362999;

  public static final @IdRes int fifth_service_img = 2131363000;

  public static final @IdRes int fill = 2131363001;

  public static final @IdRes int fill_horizontal = 2131363002;

  public static final @IdRes int fill_vertical = 2131363003;

  public static final @IdRes int filled = 2131363004;

  public static final @IdRes int filterBtn = 2131363005;

  public static final @IdRes int filterCb = 2131363006;

  public static final @IdRes int filterCount = 2131363007;

  public static final @IdRes int filterDesc = 2131363008;

  public static final @IdRes int filterIv = 2131363009;

  public static final @IdRes int filterLl = 2131363010;

  public static final @IdRes int filterRb = 2131363011;

  public static final @IdRes int filterRv = 2131363012;

  public static final @IdRes int filterTitle = 2131363013;

  public static final @IdRes int filter_badge = 2131363014;

  public static final @IdRes int firstArrow = 2131363015;

  public static final @IdRes int firstWidgetRoot = 2131363016;

  public static final @IdRes int first_edittext = 2131363017;

  public static final @IdRes int first_name_lyt = 2131363018;

  public static final @IdRes int first_ripple_lyt = 2131363019;

  public static final @IdRes int first_service_img = 2131363020;

  public static final @IdRes int fit = 2131363021;

  public static final @IdRes int fitCenter = 2131363022;

  public static final @IdRes int fitEnd = 2131363023;

  public static final @IdRes int fitStart = 2131363024;

  public static final @IdRes int fitToContents = 2131363025;

  public static final @IdRes int fitXY = 2131363026;

  public static final @IdRes int fixed = 2131363027;

  public static final @IdRes int fixed_height = 2131363028;

  public static final @IdRes int fixed_width = 2131363029;

  public static final @IdRes int fl_book_now = 2131363030;

  public static final @IdRes int fl_frag_apartment = 2131363031;

  public static final @IdRes int fl_hotel_item = 2131363032;

  public static final @IdRes int fl_hotel_item_map_view = 2131363033;

  public static final @IdRes int fl_image_con = 2131363034;

  public static final @IdRes int fl_meet = 2131363035;

  public static final @IdRes int fl_rv = 2131363036;

  public static final @IdRes int fl_still_need_help = 2131363037;

  public static final @IdRes int fl_tag_lyt = 2131363038;

  public static final @IdRes int flashSaleLayout = 2131363039;

  public static final @IdRes int flashSaleLytHdView = 2131363040;

  public static final @IdRes int flash_sale_banner = 2131363041;

  public static final @IdRes int flash_sale_banner_ls = 2131363042;

  public static final @IdRes int flash_sale_lyt = 2131363043;

  public static final @IdRes int flex_end = 2131363044;

  public static final @IdRes int flex_start = 2131363045;

  public static final @IdRes int flip = 2131363046;

  public static final @IdRes int floating = 2131363047;

  public static final @IdRes int floatingView = 2131363048;

  public static final @IdRes int footer = 2131363049;

  public static final @IdRes int footerAmount = 2131363050;

  public static final @IdRes int footerAmount2 = 2131363051;

  public static final @IdRes int footerAmountCont = 2131363052;

  public static final @IdRes int footerAmountDes = 2131363053;

  public static final @IdRes int footerRefundable = 2131363054;

  public static final @IdRes int footerTopLayout = 2131363055;

  public static final @IdRes int footer_button_1 = 2131363056;

  public static final @IdRes int footer_button_2 = 2131363057;

  public static final @IdRes int footer_frame_layout = 2131363058;

  public static final @IdRes int footer_icon = 2131363059;

  public static final @IdRes int footer_linear_layout_1 = 2131363060;

  public static final @IdRes int footer_linear_layout_2 = 2131363061;

  public static final @IdRes int footer_linear_layout_3 = 2131363062;

  public static final @IdRes int footer_message = 2131363063;

  public static final @IdRes int footer_relative_layout = 2131363064;

  public static final @IdRes int footer_title = 2131363065;

  public static final @IdRes int formScroll = 2131363067;

  public static final @IdRes int formToolBar = 2131363068;

  public static final @IdRes int forward_arrow = 2131363069;

  public static final @IdRes int fourth_service_img = 2131363070;

  public static final @IdRes int fragClaimWonReward = 2131363071;

  public static final @IdRes int frag_add_on_review = 2131363072;

  public static final @IdRes int frag_claim_won_reward = 2131363073;

  public static final @IdRes int frag_referral_all_rewards = 2131363074;

  public static final @IdRes int frag_user_all_rewards = 2131363075;

  public static final @IdRes int fragmentCont = 2131363076;

  public static final @IdRes int fragmentContainer = 2131363077;

  public static final @IdRes int fragmentReferralBooking = 2131363078;

  public static final @IdRes int fragmentReferralBookingRl = 2131363079;

  public static final @IdRes int fragmentReferralBookings = 2131363080;

  public static final @IdRes int fragment_container = 2131363081;

  public static final @IdRes int fragment_deal_container = 2131363083;

  public static final @IdRes int fragment_deal_of_day = 2131363084;

  public static final @IdRes int fragment_gender_widget = 2131363085;

  public static final @IdRes int fragment_kool_market_list = 2131363086;

  public static final @IdRes int fragment_koolmarket_prop = 2131363087;

  public static final @IdRes int fragment_premium_plus_prop = 2131363088;

  public static final @IdRes int fragment_premium_plus_prop_list = 2131363089;

  public static final @IdRes int fragment_premium_prop = 2131363090;

  public static final @IdRes int fragment_premium_prop_list = 2131363091;

  public static final @IdRes int fragment_prop_breakfast_x_pricing = 2131363092;

  public static final @IdRes int fragment_prop_koolkost = 2131363093;

  public static final @IdRes int fragment_prop_koolkost_hotel_list = 2131363094;

  public static final @IdRes int fragment_prop_previously_booked = 2131363095;

  public static final @IdRes int fragment_prop_under_pricing = 2131363096;

  public static final @IdRes int fragment_prop_under_x_pricing_hotel_list = 2131363097;

  public static final @IdRes int fragment_storyly_container = 2131363098;

  public static final @IdRes int frame_lyt = 2131363099;

  public static final @IdRes int free_ele_container = 2131363100;

  public static final @IdRes int frost = 2131363101;

  public static final @IdRes int fscv_id = 2131363102;

  public static final @IdRes int fscv_title = 2131363103;

  public static final @IdRes int fullViewBg = 2131363104;

  public static final @IdRes int fullscreen_header = 2131363105;

  public static final @IdRes int genderBand = 2131363106;

  public static final @IdRes int genderBandText = 2131363107;

  public static final @IdRes int gender_band_layout = 2131363108;

  public static final @IdRes int gender_band_rv = 2131363109;

  public static final @IdRes int getCallBack = 2131363110;

  public static final @IdRes int get_call_back = 2131363111;

  public static final @IdRes int ghost_view = 2131363112;

  public static final @IdRes int ghost_view_holder = 2131363113;

  public static final @IdRes int gifImage = 2131363114;

  public static final @IdRes int giftCardForwardIcon = 2131363115;

  public static final @IdRes int giftCardFragment = 2131363116;

  public static final @IdRes int giftCardIcon = 2131363117;

  public static final @IdRes int giftIv = 2131363118;

  public static final @IdRes int give_us_a_review_landmine_button = 2131363119;

  public static final @IdRes int give_us_a_review_landmine_main_layout = 2131363120;

  public static final @IdRes int give_us_a_review_landmine_text_1 = 2131363121;

  public static final @IdRes int give_us_a_review_landmine_text_2 = 2131363122;

  public static final @IdRes int glWhyChooseThis = 2131363123;

  public static final @IdRes int goldProgressBar = 2131363125;

  public static final @IdRes int gone = 2131363126;

  public static final @IdRes int goodFeedbackIv = 2131363127;

  public static final @IdRes int goodLL = 2131363128;

  public static final @IdRes int goodTV = 2131363129;

  public static final @IdRes int grabDiscountBtn = 2131363130;

  public static final @IdRes int graph = 2131363131;

  public static final @IdRes int graph_wrap = 2131363132;

  public static final @IdRes int group = 2131363133;

  public static final @IdRes int groupLoyaltyIcon = 2131363134;

  public static final @IdRes int groupSubTitle = 2131363135;

  public static final @IdRes int groupTitle = 2131363136;

  public static final @IdRes int group_apartment_facilities = 2131363137;

  public static final @IdRes int group_apartment_steps = 2131363138;

  public static final @IdRes int group_arrival = 2131363139;

  public static final @IdRes int group_breakfast = 2131363140;

  public static final @IdRes int group_chat_message_container = 2131363141;

  public static final @IdRes int group_check_in = 2131363142;

  public static final @IdRes int group_check_in_instruct = 2131363143;

  public static final @IdRes int group_check_out = 2131363144;

  public static final @IdRes int group_city_list = 2131363145;

  public static final @IdRes int group_current_booking = 2131363146;

  public static final @IdRes int group_deposit = 2131363147;

  public static final @IdRes int group_ec = 2131363149;

  public static final @IdRes int group_image_header = 2131363150;

  public static final @IdRes int group_lc = 2131363151;

  public static final @IdRes int group_policies = 2131363152;

  public static final @IdRes int group_purchased = 2131363153;

  public static final @IdRes int group_rate = 2131363154;

  public static final @IdRes int group_rating_limit = 2131363155;

  public static final @IdRes int group_single_pager = 2131363156;

  public static final @IdRes int group_smiley = 2131363157;

  public static final @IdRes int group_standard_time = 2131363158;

  public static final @IdRes int group_stars = 2131363159;

  public static final @IdRes int group_submit = 2131363160;

  public static final @IdRes int group_tip_amount = 2131363161;

  public static final @IdRes int group_wifi = 2131363162;

  public static final @IdRes int grouping = 2131363163;

  public static final @IdRes int groups = 2131363164;

  public static final @IdRes int grpChatContainer = 2131363165;

  public static final @IdRes int guestBannerCl = 2131363166;

  public static final @IdRes int guestTv = 2131363167;

  public static final @IdRes int guest_detail_label = 2131363168;

  public static final @IdRes int guest_details = 2131363169;

  public static final @IdRes int guide1 = 2131363170;

  public static final @IdRes int guideline = 2131363171;

  public static final @IdRes int guideline1 = 2131363172;

  public static final @IdRes int guideline10 = 2131363173;

  public static final @IdRes int guideline11 = 2131363174;

  public static final @IdRes int guideline12 = 2131363175;

  public static final @IdRes int guideline2 = 2131363176;

  public static final @IdRes int guideline3 = 2131363177;

  public static final @IdRes int guideline4 = 2131363178;

  public static final @IdRes int guideline5 = 2131363179;

  public static final @IdRes int guideline55 = 2131363180;

  public static final @IdRes int guideline6 = 2131363181;

  public static final @IdRes int guideline7 = 2131363182;

  public static final @IdRes int guideline8 = 2131363183;

  public static final @IdRes int guideline85 = 2131363184;

  public static final @IdRes int guideline9 = 2131363185;

  public static final @IdRes int guidelineMiddle = 2131363186;

  public static final @IdRes int guidelineV70 = 2131363187;

  public static final @IdRes int guidelineVertical = 2131363188;

  public static final @IdRes int guidelineVerticalSec = 2131363189;

    // View resource identifiers.

    public static final int iv_tier_icon = R.id.iv_tier_icon;
    /**
     * This run copies each value from the R.id field of the same name instead of holding a
     * literal. The value therefore follows the generated R class, and removing or renaming an id
     * there makes the matching line fail to compile.
     */
    public static final int iv_user = R.id.iv_user;
    public static final int iv_user_profile = R.id.iv_user_profile;
    public static final int iv_wifi = R.id.iv_wifi;
    public static final int iv_your_benefits = R.id.iv_your_benefits;
    public static final int join_redclub = R.id.join_redclub;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int kkDesc = R.id.kkDesc;
    public static final int kkDescSpotlight = R.id.kkDescSpotlight;
    public static final int kkFeedbackBnLyt = R.id.kkFeedbackBnLyt;
    public static final int kkFeedbackBnTxt = R.id.kkFeedbackBnTxt;
    public static final int kkHygienePassFragment = R.id.kkHygienePassFragment;
    public static final int kkIncompleteCardCl = R.id.kkIncompleteCardCl;
    public static final int kkIncompleteRootCl = R.id.kkIncompleteRootCl;
    public static final int kkSearchView = R.id.kkSearchView;
    public static final int kkSearchViewLayout = R.id.kkSearchViewLayout;
    public static final int kkSearchViewLayoutSpotlight = R.id.kkSearchViewLayoutSpotlight;
    public static final int kkSpotLight = R.id.kkSpotLight;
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
    public static final int leftBtn = R.id.leftBtn;
    public static final int leftDash = R.id.leftDash;
    public static final int leftToRight = R.id.leftToRight;
    public static final int leftView = R.id.leftView;
    public static final int left_to_right = R.id.left_to_right;
    public static final int legacy = R.id.legacy;
    public static final int light = R.id.light;
    public static final int line = R.id.line;
    public static final int line2 = R.id.line2;
    public static final int line4 = R.id.line4;
    public static final int lineBreakTopPick = R.id.lineBreakTopPick;
    public static final int lineBreakTopPick2 = R.id.lineBreakTopPick2;
    public static final int linear = R.id.linear;
    public static final int linearLayout = R.id.linearLayout;
    public static final int linearLayout4 = R.id.linearLayout4;
    public static final int linearLayout5 = R.id.linearLayout5;
    public static final int linkedAccountsIcon = R.id.linkedAccountsIcon;
    public static final int list = R.id.list;
    public static final int listGalleryView = R.id.listGalleryView;
    public static final int listGalleryVp = R.id.listGalleryVp;
    public static final int listPropertyCv = R.id.listPropertyCv;
    public static final int listViewBtn = R.id.listViewBtn;
    public static final int listYourPropertyTv = R.id.listYourPropertyTv;
    public static final int list_container = R.id.list_container;
    public static final int list_view_fragment = R.id.list_view_fragment;
    public static final int list_view_linear_layout = R.id.list_view_linear_layout;
    public static final int list_view_no_message_view = R.id.list_view_no_message_view;
    public static final int list_view_recycler_view = R.id.list_view_recycler_view;
    public static final int listingItemRoot = R.id.listingItemRoot;
    public static final int live_chat = R.id.live_chat;
    public static final int llAddOnsCont = R.id.llAddOnsCont;
    public static final int llAddPhoto = R.id.llAddPhoto;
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
    public static final int llbanner1 = R.id.llbanner1;
    public static final int llbanner2 = R.id.llbanner2;
    public static final int llyot_reviews = R.id.llyot_reviews;
    public static final int llyout_rating_bar = R.id.llyout_rating_bar;
    public static final int llyout_rating_bar1 = R.id.llyout_rating_bar1;
    public static final int llyout_rating_bar2 = R.id.llyout_rating_bar2;
    public static final int llyout_rating_bar3 = R.id.llyout_rating_bar3;
    public static final int llyout_rating_bar4 = R.id.llyout_rating_bar4;
    public static final int llyout_rating_bar5 = R.id.llyout_rating_bar5;
    public static final int llyout_review_cat = R.id.llyout_review_cat;
    public static final int llyout_review_count = R.id.llyout_review_count;
    public static final int loadMoreBtn = R.id.loadMoreBtn;
    public static final int loadMoreButton = R.id.loadMoreButton;
    public static final int loadMorePb = R.id.loadMorePb;
    public static final int loadMoreRoot = R.id.loadMoreRoot;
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
    public static final int map = R.id.map;
    public static final int mapViewBtn = R.id.mapViewBtn;
    public static final int map_con = R.id.map_con;
    public static final int map_container = R.id.map_container;
    public static final int map_container_fl = R.id.map_container_fl;
    public static final int mapbgIV = R.id.mapbgIV;


    /**
     * Back to decimal literals, mixed with blank finals whose values are assigned in the static
     * initializer at the end of the class.
     */
    public static final int marketingPromotionFragment = 2131364124;

    public static final int marquee = 2131364125;

    public static final int masked = 2131364126;

    public static final int match_constraint = 2131364127;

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

    /**
     * Blank final: it has no initializer and gets 2131364172 in the static block at the end, so it
     * is not a compile-time constant. It cannot appear as a switch case label, and users read the
     * field at run time rather than a copied number. The value sits between minutePickerContainer
     * (2131364171) and modifyChip (2131364173).
     */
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

    public static final int muteNotification = 2131364219;

    public static final int myAppInboxLL = 2131364220;

    /**
     * Also filled in the static block, with 2131364221, between myAppInboxLL (2131364220) and
     * my_contatiner (2131364222).
     */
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

    /**
     * nestedScrollLayout gets 2131364255 in the static block, between near_by_properties_soldout
     * (2131364254) and nestedScrollView (2131364256).
     */
    public static final int nestedScrollLayout;

    public static final int nestedScrollView = 2131364256;

    public static final int nestedScrollView2 = 2131364257;

    public static final int nested_scroll_view = 2131364258;

    public static final int network = 2131364259;

    public static final int never = 2131364260;

    public static final int neverCompleteToEnd = 2131364261;

    public static final int neverCompleteToStart = 2131364262;

    public static final int never_display = 2131364263;

    /**
     * The five newDetails ids are blank finals; the static block gives them 2131364264 through
     * 2131364268, just before newDiscIcon (2131364269).
     */
    public static final int newDetailsBookingPriceTV;

    public static final int newDetailsBookingPriceTitleTV;

    public static final int newDetailsCheckInDateTV;

    public static final int newDetailsCheckinTitleTV;

    public static final int newDetailsTitleTV;

    public static final int newDiscIcon = 2131364269;

    public static final int newListingRoot = 2131364270;

    public static final int newPayableAmountCL = 2131364271;

    /**
     * newPayableAmountTV, newPayableAmountValueTV and newPropertyTv get 2131364272 to 2131364274
     * in the static block, after newPayableAmountCL (2131364271).
     */
    public static final int newPayableAmountTV;

    public static final int newPayableAmountValueTV;

    public static final int newPropertyTv;

    public static final int nextBtn = 2131364275;

    public static final int nextDateRB = 2131364276;

    public static final int nextIcon = 2131364277;

    public static final int nextTV = 2131364278;

    /**
     * nightCountTV, noBtn and noCb receive 2131364279, 2131364280 and 2131364281, between nextTV
     * (2131364278) and noDataFilterIv (2131364282).
     */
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

    /**
     * The three noPermission ids get 2131364294 to 2131364296 in the static block, after
     * noOfNightsTv (2131364293).
     */
    public static final int noPermissionSubTitle;

    public static final int noPermissionTitle;

    public static final int noPermissionViewConatinerCL;

    public static final int noRewardIv = 2131364297;

    /**
     * noRewardSummaryTv, noRewardTitleTv and noRewardView follow noRewardIv (2131364297) with
     * 2131364298 to 2131364300.
     */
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

    public static final int north = 2131364314;

    public static final int notNowBtn = 2131364315;

    public static final int notSureAboutDatesTV;

    public static final int notificatioIcon = 2131364317;

    public static final int notificationBadge;

    public static final int notificationBanner = 2131364319;

    public static final int notificationCL = 2131364320;

    public static final int notificationCV = 2131364321;

    public static final int notificationContainer = 2131364322;

    public static final int notificationImg = 2131364323;

    public static final int notificationScreenDesc = 2131364324;

    public static final int notificationScreenImage = 2131364325;

    public static final int notificationScreenTitle = 2131364326;

    public static final int notificationSwitch = 2131364327;

    public static final int notificationTbCL = 2131364328;

    public static final int notificationTitle = 2131364329;

    public static final int notificationToolbar = 2131364330;

    public static final int notifications_badge = 2131364334;

    public static final int nowrap = 2131364335;

    public static final int npsWidget = 2131364336;

    public static final int number_email_lyt;

    public static final int off = 2131364338;

    public static final int offerFragmentContainer = 2131364339;

    public static final int offerIv = 2131364340;

    public static final int offersStrip = 2131364341;

    /**
     * The five oldDetails ids get 2131364342 to 2131364346 in the static block, after offersStrip
     * (2131364341).
     */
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

    /**
     * progressBar, progressBar2 and progress_bar are three distinct ids (2131364552, 2131364553
     * and 2131364557 from the static block); the underscore and the suffix decide which view is
     * meant.
     */
    public static final int progressBar;

    public static final int progressBar2;

    public static final int progressBarCircle = 2131364554;

    public static final int progressBarCircular = 2131364555;

    public static final int progressTv = 2131364556;

    public static final int progress_bar;

    public static final int progress_feedback;

    public static final int promoCodeBannerImg;

    public static final int promoCodeEt;

    public static final int promoCodeSummary;

    public static final int promoIcon = 2131364564;

    public static final int promoListRv;

    public static final int promoName = 2131364566;

    public static final int promoSection = 2131364567;

    public static final int promoSummary = 2131364568;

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

    public static final int propertyCategoryRv = 2131364584;

    // View resource identifiers for property, rate, rewards, refund, search and similar screens.
  public static final int questionsRV;

  /**
   * This stretch continues the property run above: propertyCountTv (2131364585) is the value after
   * propertyCategoryRv (2131364584). questionsRV, just above it, gets 2131364597 from the static
   * block, between questionLL (2131364596) and rCIcon (2131364598).
   */
  public static final int propertyCountTv = 2131364585;

  public static final int propertyDiscPercent = 2131364586;

  public static final int propertyFilterBg = 2131364587;

  public static final int propertyFilterIv = 2131364588;

  public static final int propertyFilterTitle = 2131364589;

  public static final int propertyNameTV = 2131364590;

  public static final int propertyNameTv = 2131364591;

  public static final int propertyOriginalPrice = 2131364592;

  public static final int propertyPrice = 2131364593;

  public static final int propertyTagContainerCL = 2131364594;

  public static final int propertyTaxTv = 2131364595;

  public static final int questionLL = 2131364596;

  public static final int rCIcon = 2131364598;

  public static final int rCName = 2131364599;

  public static final int radial = 2131364600;

  public static final int radioCheckDiscountedPrice = 2131364602;

  public static final int radioGroupFilter = 2131364603;

  public static final int rangeSeekBar = 2131364604;

  public static final int range_seek_bar = 2131364605;

  public static final int rateBookingView = 2131364606;

  public static final int rateOptionView = 2131364607;

  public static final int rateOptionsRV;

  public static final int ratingBar;

  public static final int ratingSection1 = 2131364610;

  public static final int ratingSection2 = 2131364611;

  public static final int ratingTV = 2131364612;

  /**
   * rating_bar holds a literal, while ratingBar and rating_bar1 to rating_bar5 are blank finals
   * set in the static block; all of them are separate ids.
   */
  public static final int rating_bar = 2131364613;

  public static final int rating_bar1;

  public static final int rating_bar2;

  public static final int rating_bar3;

  public static final int rating_bar4;

  public static final int rating_bar5;

  public static final int rating_sv = 2131364619;

  public static final int ratio = 2131364620;

  public static final int rb_country = 2131364621;

  public static final int rb_currency = 2131364622;

  public static final int rb_filter = 2131364623;

  public static final int rb_leisure = 2131364624;

  public static final int rb_myself = 2131364625;

  public static final int rb_payment_all = 2131364626;

  public static final int rb_payment_pah = 2131364627;

  public static final int rb_someonelse = 2131364628;

  public static final int rb_work = 2131364629;

  public static final int rcDurationTv = 2131364630;

  public static final int rcGrp = 2131364631;

  public static final int rcImg = 2131364632;

  public static final int rcNameTv = 2131364633;

  public static final int rcTierIv = 2131364634;

  public static final int rcTierSummaryTv = 2131364635;

  public static final int rcvLoyaltyFaq = 2131364636;

  public static final int rcvLoyaltyIntroduce;

  public static final int rcvRedClubPlanTier = 2131364638;

  public static final int rcvTierHeader = 2131364639;

  public static final int rcvTopBenefits = 2131364640;

  public static final int rcv_all_gc = 2131364641;

  public static final int rcv_create_gc_steps = 2131364642;

  public static final int rcv_faq = 2131364643;

  public static final int rcv_gc_amounts = 2131364644;

  public static final int rcv_payment_options = 2131364645;

  public static final int rcv_popular_gc = 2131364646;

  public static final int rcv_purchase_gc_history = 2131364647;

  public static final int rcv_why_use_gc = 2131364648;

  public static final int rdAsrdRootLyt = 2131364649;

  public static final int rdBgIv = 2131364650;

  public static final int rdBrandIv = 2131364651;

  public static final int rdServicesView = 2131364652;

  public static final int read_circle = 2131364653;

  public static final int recentIV = 2131364654;

  public static final int recentPropLayout = 2131364655;

  public static final int recentSearchDivider = 2131364656;

  public static final int recentSearchLL = 2131364657;

  public static final int recentSearchTitleTV = 2131364658;

  public static final int recentSearchTv = 2131364659;

  public static final int recentTransactionDesc = 2131364660;

  public static final int recentTransactionRv = 2131364661;

  public static final int recentTransactionTitle = 2131364662;

  public static final int recent_properties = 2131364663;

  public static final int recommendedAddOnsFragment = 2131364664;

  public static final int recommendedPnFrag = 2131364665;

  public static final int recommendedPropLayout = 2131364666;

  public static final int recommendedTitleTV = 2131364667;

  public static final int recommended_properties = 2131364668;

  public static final int rectangle = 2131364669;

  public static final int rectangles = 2131364670;

  /**
   * recyclerView gets 2131364671 from the static block, between rectangles (2131364670) and
   * recyclerView_partner_offers (2131364672).
   */
  public static final int recyclerView;

  public static final int recyclerView_partner_offers = 2131364672;

  public static final int recycler_group_chat = 2131364673;

  public static final int recycler_view_whats_new = 2131364674;

  public static final int recycleview = 2131364675;

  public static final int recycleviewHelpQuestions;

  public static final int redClubBadgeIV = 2131364677;

  public static final int redClubCl = 2131364678;

  public static final int redClubDetailIv = 2131364679;

  public static final int redClubHwCl = 2131364680;

  public static final int redClubIcon = 2131364681;

  public static final int redClubIv;

  public static final int redClubLoyaltyProgressBar = 2131364683;

  public static final int redClubNavIcon = 2131364684;

  public static final int redClubNewTv = 2131364685;

  public static final int redClubPointsCl;

  public static final int redClubPointsTv;

  public static final int redClubTierRv = 2131364688;

  public static final int redClubTitleTv = 2131364689;

  public static final int redClubTv = 2131364690;

  public static final int redClubView;

  public static final int redGamesIV = 2131364692;

  public static final int redclubCardPopUpContainer = 2131364693;

  public static final int redclubWallet = 2131364694;

  public static final int redclub_member_txt = 2131364695;

  public static final int redclub_sale_price_view = 2131364696;

  public static final int belmelioIcon = 2131364697;

  public static final int refSection1 = 2131364698;

  public static final int referAndEarnLayout = 2131364699;

  public static final int referAndEarnTv = 2131364700;

  public static final int referEarnDataCont;

  public static final int referralBannerCont = 2131364702;

  public static final int referralRewardFilterRv;

  public static final int referralRewardRl = 2131364704;

  public static final int referralRewardTv = 2131364705;

  public static final int referralRow = 2131364706;

  public static final int refundAmountTV;

  public static final int refundAmountTitleTV;

  public static final int refundPriceRv = 2131364709;

  public static final int refundStatusRV;

  public static final int refundSuccessStatusMessageTV;

  public static final int refundTimeLineMessageTV;

  public static final int refundTimeLineTitleTV;

  public static final int refundTitleTv = 2131364714;

  public static final int refundstatusMessageTV;

  public static final int registerYourBusinessCl = 2131364716;

  public static final int rel_lyt = 2131364717;

  public static final int rel_status_lyt = 2131364718;

  public static final int relativeLayout = 2131364719;

  public static final int replyMessage = 2131364720;

  public static final int reply_text_group_chat_message = 2131364721;

  public static final int reportIssueTv = 2131364722;

  public static final int residenceRow = 2131364723;

  public static final int residency_amount = 2131364724;

  public static final int restart = 2131364725;

  public static final int reverse = 2131364726;

  public static final int reverseSawtooth = 2131364727;

  public static final int reviewTV = 2131364728;

  public static final int rewardCl = 2131364729;

  public static final int rewardExpDate;

  public static final int rewardFilterTitle;

  public static final int rewardIcon = 2131364732;

  public static final int rewardIv = 2131364733;

  public static final int rewardNewTv = 2131364734;

  public static final int rewardStatus;

  public static final int rewardTitle;

  public static final int rewardTitleTv = 2131364737;

  public static final int rewardTypeDescTv;

  public static final int rewardTypeIv;

  public static final int rewardTypeSummary;

  public static final int rewardTypeTv;

  public static final int rewardValue;

  public static final int rewardWidgetStrip = 2131364743;

  public static final int rewardWonWidgetCl;

  public static final int rewardsToolBar = 2131364745;

  public static final int rewradExpDateTv;

  public static final int rey_generic_ques = 2131364747;

  public static final int rgTravelling = 2131364748;

  public static final int rg_booking_for = 2131364749;

  public static final int rg_hotel_amenities = 2131364750;

  public static final int rg_popular_add_on = 2131364751;

  public static final int rg_property_category_types = 2131364752;

  public static final int rightArrowImgVw = 2131364754;

  public static final int rightBtn = 2131364755;

  public static final int rightToLeft = 2131364756;

  public static final int right_to_left = 2131364759;

  public static final int rl = 2131364760;

  public static final int rlAskQustion = 2131364761;

  public static final int rlBankOffers = 2131364762;

  public static final int rlBeforeRequest = 2131364763;

  public static final int rlCheckInDate = 2131364764;

  public static final int rlCheckOutDate = 2131364765;

  public static final int rlCircluarImageView = 2131364766;

  public static final int rlDates = 2131364767;

  public static final int rlFeedback = 2131364768;

  public static final int rlHosted = 2131364769;

  public static final int rlHotelActualName;

  public static final int rlKkHygienePassFragment = 2131364771;

  public static final int rlLateCheckout = 2131364772;

  public static final int rlMapCont = 2131364773;

  public static final int rlModifySearch = 2131364774;

  public static final int rlNoOfRooms = 2131364775;

  public static final int rlPah = 2131364776;

  public static final int rlPromo = 2131364777;

  public static final int rlPyNow = 2131364778;

  public static final int rlRatingCont = 2131364779;

  public static final int rlSndBlCmpny = 2131364780;

  public static final int rlTechnologyPartner = 2131364781;

  public static final int rl_blocked_pay_option = 2131364782;

  public static final int rl_cont = 2131364783;

  public static final int rl_country_item = 2131364784;

  public static final int rl_county = 2131364785;

  public static final int rl_currency = 2131364786;

  public static final int rl_currency_item = 2131364787;

  public static final int rl_current_booking = 2131364788;

  public static final int rl_direction_lyt = 2131364789;

  public static final int rl_disc = 2131364790;

  public static final int rl_disc_strip = 2131364791;

  public static final int rl_feedback = 2131364792;

  public static final int rl_footer = 2131364793;

  public static final int rl_header = 2131364794;

  public static final int rl_hygiene_tag = 2131364795;

  public static final int rl_img = 2131364796;

  public static final int rl_inner_layout = 2131364797;

  public static final int rl_language = 2131364798;

  public static final int rl_latest_review_cl = 2131364799;

  public static final int rl_list_layout = 2131364800;

  public static final int rl_loc_lyt = 2131364801;

  public static final int rl_nationality = 2131364802;

  public static final int rl_near_me = 2131364803;

  public static final int rl_no_data = 2131364804;

  public static final int rl_no_data_view;

  public static final int rl_price = 2131364806;

  public static final int rl_progress = 2131364807;

  public static final int rl_rb_payment_all = 2131364808;

  public static final int rl_rb_payment_pah = 2131364809;

  public static final int rl_rc_member = 2131364810;

  public static final int rl_red_cash_nav_view = 2131364811;

  public static final int rl_redcash_message = 2131364812;

  public static final int rl_redclub_discount_details = 2131364813;

  public static final int rl_belmelio_services = 2131364814;

  public static final int rl_search = 2131364815;

  public static final int rl_testimonial_review = 2131364816;

  public static final int rl_top_lyt = 2131364817;

  public static final int rl_uploaded_image = 2131364818;

  public static final int rl_user_detail = 2131364819;

  public static final int rlyotHotelListItem;

  public static final int roomDetailsLine = 2131364821;

  public static final int roomGuestGv = 2131364822;

  public static final int roomNightCL = 2131364823;

  public static final int roomNightTitleTV;

  public static final int roomNightValueTV;

  public static final int roomsTv = 2131364826;

  public static final int root = 2131364827;

  public static final int rootImage = 2131364828;

  public static final int rootItem = 2131364829;

  public static final int rootLayout = 2131364830;

  public static final int rootLayoutFlashSaleHomePage = 2131364831;

  public static final int rootLyotHotelListItem;

  public static final int rootView = 2131364833;

  public static final int root_card_view = 2131364834;

  public static final int root_contraint = 2131364835;

  public static final int root_ec_lc_layout = 2131364836;

  public static final int root_list_map_layout = 2131364837;

  public static final int root_lyot = 2131364838;

  public static final int root_lyt = 2131364839;

  public static final int rotate_scroll_wheel = 2131364840;

  public static final int rounded = 2131364841;

  public static final int row = 2131364842;

  public static final int row_index_key = 2131364843;

  public static final int row_reverse = 2131364844;

  public static final int rtl = 2131364845;

  public static final int rvAmenitiesChargable;

  public static final int rvAmenitiesNotIncluded;

  public static final int rvBankOffers = 2131364848;

  public static final int rvBanners = 2131364849;

  public static final int rvBarrier4 = 2131364850;

  public static final int rvChargableAmenities = 2131364851;

  public static final int rvEmployeeList = 2131364852;

  public static final int rvFlashSaleHomePage = 2131364853;

  public static final int rvGuestCount = 2131364854;

  public static final int rvList = 2131364855;

  public static final int rvMinMaxRange = 2131364856;

  public static final int rvProgressBar;

  public static final int rvProperties;

  public static final int rvQuestionsAnswer = 2131364859;

  public static final int rvQusAns;

  public static final int rvRoomCount = 2131364861;

  public static final int rvRoomType;

  public static final int rvTitleCont = 2131364863;

  public static final int rvUserBankList = 2131364864;

  public static final int rvWishlistProperties;

  public static final int rv_add_ons;

  public static final int rv_addons = 2131364867;

  public static final int rv_addons_list = 2131364868;

  public static final int rv_all_reviews = 2131364869;

  public static final int rv_amenities;

  public static final int rv_apartment_facilities = 2131364871;

  public static final int rv_apartment_facility = 2131364872;

  public static final int rv_area_list = 2131364873;

  public static final int rv_arrival_list = 2131364874;

  public static final int rv_bank_name = 2131364875;

  public static final int rv_city_list = 2131364876;

  public static final int rv_country_list;

  public static final int rv_facilities = 2131364878;

  public static final int rv_hotel_list = 2131364879;

  public static final int rv_image_list = 2131364880;

  public static final int rv_meeting_point = 2131364881;

  public static final int rv_nearby_landmarks = 2131364882;

  public static final int rv_offers = 2131364883;

  public static final int rv_personalized_properties = 2131364884;

  public static final int rv_photo_list = 2131364885;

  public static final int rv_price_band_list = 2131364886;

  public static final int rv_properties_list = 2131364887;

  public static final int rv_property_list = 2131364888;

  public static final int rv_ques_ans;

  public static final int rv_rate_options = 2131364890;

  public static final int rv_rate_plans = 2131364891;

  public static final int rv_rate_stay = 2131364892;

  public static final int rv_recent_properties = 2131364893;

  public static final int rv_review = 2131364894;

  public static final int rv_room_list = 2131364895;

  public static final int rv_times;

  public static final int rv_your_benefits = 2131364897;

  public static final int saleBannerFirstLyt = 2131364898;

  public static final int saleBannerSecLyt = 2131364899;

  public static final int sale_banner_first_timer = 2131364900;

  public static final int sale_banner_sec_timer = 2131364901;

  public static final int sale_first_clock = 2131364902;

  public static final int sale_sec_clock = 2131364903;

  public static final int satellite = 2131364904;

  public static final int saveProfile = 2131364905;

  public static final int saveProfileView = 2131364906;

  public static final int save_non_transition_alpha = 2131364907;

  public static final int save_overlay_view = 2131364908;

  public static final int savingsTV;

  public static final int savingsTitleTV;

  public static final int sawtooth = 2131364911;

  public static final int sb_review_anonymous = 2131364912;

  public static final int scale = 2131364913;

  public static final int scale_scroll_wheel = 2131364914;

  public static final int scheduleVideoCall = 2131364915;

  public static final int scratchCardIv = 2131364916;

  public static final int scratchCardLayout;

  public static final int scratchSubtitleTv;

  public static final int scratchTitleTv;

  public static final int scroll = 2131364921;

  public static final int scroll_view = 2131364925;

  public static final int scroll_view_horizontal = 2131364926;

  public static final int scrollable = 2131364927;

  public static final int searchBarCl = 2131364928;

  public static final int searchBarLayout = 2131364929;

  public static final int searchBarLocation = 2131364930;

  public static final int searchBarView = 2131364931;

  public static final int searchBorderIv = 2131364932;

  public static final int searchBoxTitle = 2131364933;

  public static final int searchChipButton = 2131364934;

  public static final int searchCityTitle = 2131364935;

  public static final int searchContainer;

  public static final int searchDesc = 2131364937;

  public static final int searchDesc3 = 2131364938;

  public static final int searchEt = 2131364939;

  public static final int searchHistory = 2131364940;

  public static final int searchHistoryRv = 2131364941;

  public static final int searchHistoryTitle = 2131364942;

  public static final int searchHistoryTitleCont = 2131364943;

  public static final int searchHistoryWidgetLayout = 2131364944;

  public static final int searchIv = 2131364945;

  public static final int searchIv3 = 2131364946;

  public static final int searchPopularArea = 2131364947;

  public static final int searchSection = 2131364948;

  public static final int searchShimmerView = 2131364949;

  public static final int searchTitle = 2131364950;

  public static final int searchTitle3 = 2131364951;

  public static final int search_city_list = 2131364955;

  public static final int search_query_view = 2131364961;

  public static final int searchedAreaTv = 2131364964;

  public static final int searchedBoxView = 2131364965;

  public static final int searchedDateTv = 2131364966;

  public static final int secView = 2131364967;

  public static final int sec_ripple_lyt = 2131364968;

  public static final int sec_service_img = 2131364969;

  public static final int secondArrow = 2131364970;

  public static final int secondView = 2131364971;

  public static final int section1 = 2131364972;

  public static final int section2 = 2131364973;

  public static final int section3 = 2131364974;

  public static final int sectionEt = 2131364975;

  public static final int sectionTitle = 2131364976;

  public static final int selectImage = 2131364977;

  public static final int selected = 2131364979;

  public static final int selectedChipGrp = 2131364980;

  public static final int selectedChipLayout = 2131364981;

  public static final int selectedChipTv = 2131364982;

  public static final int selectedChipView = 2131364983;

  public static final int selection_type = 2131364984;

  public static final int send_msg_view = 2131364985;

  public static final int sep = 2131364986;

  public static final int sep1 = 2131364987;

  /**
   * sep2 is the only blank final among the sep ids; it gets 2131364988, between sep1 (2131364987)
   * and sep3 (2131364989).
   */
  public static final int sep2;

  public static final int sep3 = 2131364989;

  public static final int sep4 = 2131364990;

  public static final int sep5 = 2131364991;

  public static final int sepLine = 2131364992;

  public static final int sep_room = 2131364993;

  public static final int seperator = 2131364994;

  public static final int shadowLine = 2131364995;

  public static final int shareFeedBackBtn = 2131364996;

  public static final int sharedValueSet = 2131364997;

  public static final int sharedValueUnset = 2131364998;

  public static final int sheetContainer = 2131364999;

  public static final int shiftTimeChipGrp;

  public static final int shiftTimeChipGrpHs = 2131365001;

  public static final int shiftTimeTitle;

  public static final int shimmerAnimation = 2131365003;

  public static final int shimmerAnimationBottom = 2131365004;

  public static final int shimmerLayout = 2131365005;

  public static final int shimmer_view_container = 2131365006;

  public static final int showCustom = 2131365008;

  public static final int showHideBtn = 2131365009;

  public static final int showHome = 2131365010;

  public static final int showIv;

  public static final int showTitle = 2131365012;

  public static final int side_barrier = 2131365013;

  public static final int signUpBtn = 2131365014;

  public static final int signUpCl = 2131365015;

  public static final int signUpDesc = 2131365016;

  public static final int signUpIcon = 2131365017;

  public static final int signUpInBtnLayout;

  public static final int signUpNowTitleTv;

  public static final int signUpSignInLayout = 2131365020;

  public static final int silverProgressBar = 2131365021;

  public static final int simple_message_frame_layout = 2131365022;

  public static final int simple_message_relative_layout = 2131365023;

  public static final int simple_progress_frame_layout = 2131365024;

  public static final int sin = 2131365025;

  public static final int singleTab = 2131365026;

  public static final int sitBackAndRelax;

  public static final int sixth_service_img = 2131365028;

  public static final int skipBtn;

  public static final int skipCollapsed = 2131365030;

  public static final int skipped = 2131365031;

  public static final int slide = 2131365032;

  public static final int sliderDots = 2131365033;

  public static final int small = 2131365034;

  public static final int small_desc_txt = 2131365035;

  public static final int snackBar = 2131365036;

  public static final int snackBarCardView;

  public static final int snack_bar = 2131365038;

  public static final int snackbar_action = 2131365039;

  public static final int snackbar_text = 2131365040;

  public static final int snap = 2131365041;

  public static final int snapMargins = 2131365042;

  public static final int software = 2131365043;

  public static final int sortFilterIv;

  public static final int south = 2131365045;

  public static final int space = 2131365046;

  public static final int space1;

  public static final int space2;

  public static final int space_around = 2131365049;

  public static final int space_between = 2131365050;

  public static final int space_evenly = 2131365051;

  public static final int space_koolkost = 2131365052;

  public static final int spherical_gl_surface_view = 2131365055;

  public static final int spinAndWinLyt = 2131365056;

  public static final int spinner;

  public static final int spinnerTv = 2131365058;

  public static final int spinner_show_reviews = 2131365059;


    /**
     * This run returns to copying R.id fields, with blank finals interleaved. A blank final here
     * takes a literal from the static block instead of R.id, so its value does not follow R.
     */
    public static final int tvNoOfGuests = R.id.tvNoOfGuests;
    public static final int tvNoOfRooms = R.id.tvNoOfRooms;
    /**
     * tvNoRoomAvailableForQuery and tvOfferDate get 2131365531 and 2131365532 in the static block.
     */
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
     * tvVendarName, tvVendarname and tvVendorName are three separate ids; the exact spelling,
     * including case, picks which one is used.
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
    /**
     * tv_breakfast_Label has an uppercase L, and the R.id field it copies must be spelled exactly
     * the same way.
     */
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
    public static final int tv_plus;
    public static final int tv_points_earned = R.id.tv_points_earned;
    public static final int tv_policies = R.id.tv_policies;
    public static final int tv_powered_by;
    public static final int tv_price_details;
    public static final int tv_promo_applied = R.id.tv_promo_applied;
    public static final int tv_promo_code = R.id.tv_promo_code;
    public static final int tv_promo_details = R.id.tv_promo_details;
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
    public static final int tv_title = R.id.tv_title;
    public static final int tv_tnc_value = R.id.tv_tnc_value;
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
    public static final int tvaddonAmount = R.id.tvaddonAmount;
    public static final int tvlmd = R.id.tvlmd;
    public static final int tvname;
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

    // Integer view identifiers for text elements.
    public static final int txtFaqAnswer = 2131365993;
    /**
     * Decimal literals again; txtFaqAnswer, just above, begins this run at 2131365993.
     */
    public static final int txtFaqQuestion = 2131365994;
    public static final int txtFilter = 2131365995;
    public static final int txtFilterTitle = 2131365996;
    public static final int txtGenderProp = 2131365997;
    /**
     * txtGold, txtGoldPoint and txtGotIt get 2131365998 to 2131366000 in the static block, between
     * txtGenderProp (2131365997) and txtHotelName (2131366001).
     */
    public static final int txtGold;
    public static final int txtGoldPoint;
    public static final int txtGotIt;
    public static final int txtHotelName = 2131366001;
    public static final int txtHowWasStay = 2131366002;
    public static final int txtInputDetailsMessage;
    public static final int txtJoinigDateTitle = 2131366004;
    public static final int txtJoinigDateValue = 2131366005;
    public static final int txtKoolkostProp = 2131366006;
    public static final int txtLocation = 2131366007;
    public static final int txtLoginDesc;
    public static final int txtLoginWithEmail;
    public static final int txtLoyaltyAvailDiscountDesc;
    public static final int txtLoyaltyAvailDiscountTitle;
    public static final int txtLoyaltyPlanDesc = 2131366012;
    public static final int txtLoyaltyPlanTitle = 2131366013;
    public static final int txtLoyaltyPointDiscount;
    public static final int txtLoyaltyPointSubtitle;
    public static final int txtLoyaltyPointTitle;
    public static final int txtLoyaltyPoints;
    public static final int txtLoyaltyPointsDiscount;
    public static final int txtLoyaltySavedPoints;
    public static final int txtLoyaltySubtitle = 2131366020;
    public static final int txtLoyaltyTitle = 2131366021;
    public static final int txtMemberIDTitle = 2131366022;
    public static final int txtMemberIDValue = 2131366023;
    public static final int txtMemberNameTitle = 2131366024;
    public static final int txtMemberNameValue = 2131366025;
    public static final int txtMonth = 2131366026;
    public static final int txtNameTitle;
    public static final int txtNeedHelp = 2131366028;
    public static final int txtNewLabel = 2131366029;
    public static final int txtPayment = 2131366030;
    public static final int txtPaymentMethodTitle = 2131366031;
    public static final int txtPaymentMethodValue = 2131366032;
    public static final int txtPendingPaymentDetail = 2131366033;
    public static final int txtPendingPaymentStatus = 2131366034;
    public static final int txtQuestion = 2131366035;
    public static final int txtQuestionHeading;
    public static final int txtRating = 2131366037;
    public static final int txtRedClubPlanDesc;
    public static final int txtRedClubPlanTitle = 2131366039;
    public static final int txtRedClubPrice;
    public static final int txtRedClubTierTitle = 2131366041;
    public static final int txtSeeAll;
    public static final int txtSelectYourRefundMode = 2131366043;
    public static final int txtShowMore;
    public static final int txtSilver;
    public static final int txtSilverPoint;
    public static final int txtSkip;
    public static final int txtStatusTitle = 2131366048;
    public static final int txtStatusValue = 2131366049;
    public static final int txtSyariahProp = 2131366050;
    public static final int txtTierName = 2131366051;
    public static final int txtTitle;
    public static final int txtTnc = 2131366053;
    public static final int txtTopBenefit = 2131366054;
    public static final int txtTopBenefits = 2131366055;
    public static final int txtTotalGuestTitle = 2131366056;
    public static final int txtTotalRoomTitle = 2131366057;
    public static final int txtUpcomingBooking = 2131366058;
    public static final int txtUseRedPoints;
    /**
     * The name has a double underscore and must be written exactly so to refer to this id.
     */
    public static final int txt__sender_phone_prefix = 2131366060;
    public static final int txt_about_belmelio = 2131366061;
    public static final int txt_about_belmelio_description = 2131366062;
    public static final int txt_access_permission = 2131366063;
    public static final int txt_accomodation_preference = 2131366064;
    public static final int txt_action_btn = 2131366065;
    public static final int txt_addon_slashed_amt = 2131366066;
    public static final int txt_addon_type = 2131366067;
    public static final int txt_addon_type_cont = 2131366068;
    public static final int txt_address;
    public static final int txt_address_city = 2131366070;
    public static final int txt_alert_info = 2131366071;
    public static final int txt_alert_title = 2131366072;
    public static final int txt_all_city = 2131366073;
    public static final int txt_all_gc_title = 2131366074;
    public static final int txt_all_question_heading = 2131366075;
    public static final int txt_all_reviews = 2131366076;
    public static final int txt_ameneties = 2131366077;
    public static final int txt_ameneties_filter = 2131366078;
    public static final int txt_amount = 2131366079;
    public static final int txt_amount_pah_title = 2131366080;
    public static final int txt_amount_pah_value = 2131366081;
    public static final int txt_amount_to_pay = 2131366082;
    public static final int txt_amount_warning_msg = 2131366083;
    public static final int txt_amt = 2131366084;
    public static final int txt_amt_payable = 2131366085;
    public static final int txt_answer = 2131366086;
    public static final int txt_area_name;
    public static final int txt_area_type = 2131366088;
    public static final int txt_avg_rating;
    public static final int txt_avg_rating_label;
    public static final int txt_avoid_cancellation = 2131366091;
    public static final int txt_bank_offer1 = 2131366092;
    public static final int txt_bank_offer2 = 2131366093;
    public static final int txt_banner__sec_timer_remaning = 2131366094;
    public static final int txt_banner_first_timer_remaning = 2131366095;
    public static final int txt_banner_timer_remaning = 2131366096;
    public static final int txt_bed_type = 2131366097;
    public static final int txt_benefit1 = 2131366098;
    public static final int txt_benefit2 = 2131366099;
    public static final int txt_benefit3 = 2131366100;
    public static final int txt_black_listed = 2131366101;
    public static final int txt_book_online = 2131366102;
    public static final int txt_book_with_us = 2131366103;
    public static final int txt_booking_1 = 2131366104;
    public static final int txt_booking_2 = 2131366105;
    public static final int txt_booking_3 = 2131366106;
    public static final int txt_booking_condition_title = 2131366107;
    public static final int txt_booking_confirmation = 2131366108;
    public static final int txt_booking_date = 2131366109;
    public static final int txt_booking_for_title = 2131366110;
    public static final int txt_booking_id_title = 2131366111;
    public static final int txt_booking_id_value = 2131366112;
    public static final int txt_booking_status = 2131366113;
    public static final int txt_bottom = 2131366114;
    public static final int txt_brand_description = 2131366115;
    public static final int txt_breakfast_available = 2131366116;
    public static final int txt_breakfast_included_title = 2131366117;
    public static final int txt_breakfast_included_value = 2131366118;
    public static final int txt_business_account_discount = 2131366119;
    public static final int txt_call_chat_heading = 2131366120;
    public static final int txt_call_us = 2131366121;
    public static final int txt_campaign = 2131366122;
    public static final int txt_campaign_offer = 2131366123;
    public static final int txt_cancel = 2131366124;
    public static final int txt_cancel_booking = 2131366125;
    public static final int txt_cancel_policy = 2131366126;
    public static final int txt_cancellation_policy = 2131366127;
    public static final int txt_card_amount;
    public static final int txt_card_count = 2131366129;
    public static final int txt_card_detail_title = 2131366130;
    public static final int txt_card_details = 2131366131;
    public static final int txt_change = 2131366132;
    public static final int txt_change_card = 2131366133;
    public static final int txt_change_card_title = 2131366134;
    public static final int txt_change_city = 2131366135;
    public static final int txt_change_message_details = 2131366136;
    public static final int txt_change_msg_title = 2131366137;
    public static final int txt_change_password = 2131366138;
    public static final int txt_change_recepient_details = 2131366139;
    public static final int txt_check_in_date;
    public static final int txt_check_in_time = 2131366141;
    public static final int txt_check_in_title;
    public static final int txt_check_out_date;
    public static final int txt_check_out_title;
    public static final int txt_choose_options = 2131366145;
    public static final int txt_choose_refund_required = 2131366146;
    public static final int txt_choose_to_cancel = 2131366147;
    public static final int txt_choose_to_pay = 2131366148;
    public static final int txt_choosing_us = 2131366149;
    public static final int txt_city_name = 2131366150;
    public static final int txt_clean_washrooms = 2131366151;
    public static final int txt_clean_washrooms_desc = 2131366152;
    public static final int txt_contact_number_title = 2131366153;
    public static final int txt_contact_us = 2131366154;
    public static final int txt_continue_with_rc = 2131366155;
    public static final int txt_continue_without_rc = 2131366156;
    public static final int txt_copon_code = 2131366157;
    public static final int txt_copy_btn = 2131366158;
    public static final int txt_country = 2131366159;
    public static final int txt_country_code;
    public static final int txt_create_cards_steps_desc = 2131366161;
    public static final int txt_create_cards_steps_title = 2131366162;
    public static final int txt_create_gc_steps_title = 2131366163;
    public static final int txt_credit_card_promo = 2131366164;
    public static final int txt_currency = 2131366165;
    public static final int txt_currency_prefix = 2131366166;
    public static final int txt_currency_title = 2131366167;
    public static final int txt_current_booking = 2131366168;
    public static final int txt_current_booking_date = 2131366169;
    public static final int txt_current_room = 2131366170;
    public static final int txt_current_room_price = 2131366171;
    public static final int txt_current_room_type = 2131366172;
    public static final int txt_date = 2131366173;
    public static final int txt_deal_city = 2131366174;
    public static final int txt_deal_detail = 2131366175;
    public static final int txt_deal_of_the_day;
    public static final int txt_deal_title = 2131366177;
    public static final int txt_desc = 2131366178;
    public static final int txt_detail = 2131366179;
    public static final int txt_details = 2131366180;
    public static final int txt_details_title = 2131366181;
    public static final int txt_direction_title = 2131366182;
    public static final int txt_directions = 2131366183;
    public static final int txt_directions_bus = 2131366184;
    public static final int txt_directions_flight = 2131366185;
    public static final int txt_directions_train = 2131366186;
    public static final int txt_dis = 2131366187;
    public static final int txt_disc = 2131366188;
    public static final int txt_disc_code = 2131366189;
    public static final int txt_disc_code_sec = 2131366190;
    public static final int txt_disc_descp = 2131366191;
    public static final int txt_disc_descp_sec = 2131366192;
    public static final int txt_disc_per = 2131366193;
    public static final int txt_disc_sec = 2131366194;
    public static final int txt_disc_timer = 2131366195;
    public static final int txt_disc_timer_sec = 2131366196;
    public static final int txt_discount_msg = 2131366197;
    public static final int txt_discount_percent;
    public static final int txt_discount_price;
    public static final int txt_discount_title = 2131366200;
    public static final int txt_discount_value = 2131366201;
    public static final int txt_discounted_price = 2131366202;
    public static final int txt_display_text = 2131366203;
    public static final int txt_dop = 2131366204;
    public static final int txt_earned_optional_value = 2131366205;
    public static final int txt_earned_title = 2131366206;
    public static final int txt_earned_value = 2131366207;
    public static final int txt_ec = 2131366208;
    public static final int txt_ec_descp = 2131366209;
    public static final int txt_ec_price = 2131366210;
    public static final int txt_either = 2131366211;
    public static final int txt_el_lc_available = 2131366212;
    public static final int txt_email = 2131366213;
    public static final int txt_email_title = 2131366214;
    public static final int txt_email_warning_msg = 2131366215;
    public static final int txt_enter_amount_title = 2131366216;
    public static final int txt_enter_code = 2131366217;
    public static final int txt_enter_code_desc = 2131366218;
    public static final int txt_equ_to = 2131366219;
    public static final int txt_error = 2131366220;
    public static final int txt_error_msg = 2131366221;
    public static final int txt_expiry_date = 2131366222;
    public static final int txt_expiry_title = 2131366223;
    public static final int txt_expiry_value = 2131366224;
    public static final int txt_facility = 2131366225;
    public static final int txt_facility_icon = 2131366226;
    public static final int txt_facility_name = 2131366227;
    public static final int txt_faq_ans = 2131366228;
    public static final int txt_faq_ques = 2131366229;
    public static final int txt_faq_title = 2131366230;
    public static final int txt_feedback_message = 2131366231;
    public static final int txt_feedback_submitted = 2131366232;
    public static final int txt_fill_code = 2131366233;
    public static final int txt_filter_breakfast = 2131366234;
    public static final int txt_filter_pah = 2131366235;
    public static final int txt_filter_refundable = 2131366236;
    public static final int txt_filter_title = 2131366237;
    public static final int txt_final_price;
    public static final int txt_first_name = 2131366239;
    public static final int txt_first_name_title = 2131366240;
    public static final int txt_for_leisure = 2131366241;
    public static final int txt_for_work = 2131366242;
    public static final int txt_free = 2131366243;
    public static final int txt_free_wifi = 2131366244;
    public static final int txt_free_wifi_desc = 2131366245;
    public static final int txt_from = 2131366246;
    public static final int txt_gc_card_count = 2131366247;
    public static final int txt_gc_card_review = 2131366248;
    public static final int txt_gc_name = 2131366249;
    public static final int txt_gc_payment_title = 2131366250;
    public static final int txt_gc_pm_title = 2131366251;
    public static final int txt_gc_pm_value = 2131366252;
    public static final int txt_gc_preview_title = 2131366253;
    public static final int txt_gc_purchase_date_title = 2131366254;
    public static final int txt_gc_purchase_date_value = 2131366255;
    public static final int txt_gc_status_title = 2131366256;
    public static final int txt_gc_status_value = 2131366257;
    public static final int txt_gc_total_amount_title = 2131366258;
    public static final int txt_gc_total_amount_value = 2131366259;
    public static final int txt_gc_transaction_id_title = 2131366260;
    public static final int txt_gc_transaction_id_value = 2131366261;
    public static final int txt_gender_filter = 2131366262;
    public static final int txt_gift_card = 2131366263;
    public static final int txt_gift_card_info = 2131366264;
    public static final int txt_gift_card_msg = 2131366265;
    public static final int txt_gift_card_pin_title = 2131366266;
    public static final int txt_gift_card_title = 2131366267;
    public static final int txt_gift_card_value = 2131366268;
    public static final int txt_gift_pin_msg = 2131366269;
    public static final int txt_guest_count = 2131366270;
    public static final int txt_guest_filter = 2131366271;
    public static final int txt_guest_info = 2131366272;
    public static final int txt_guest_name = 2131366273;
    public static final int txt_header = 2131366274;
    public static final int txt_header_desc = 2131366275;
    public static final int txt_header_title = 2131366276;
    public static final int txt_heading = 2131366277;
    public static final int txt_help = 2131366278;
    public static final int txt_help_heading = 2131366279;
    public static final int txt_help_response = 2131366280;
    public static final int txt_hotel_address = 2131366281;
    public static final int txt_hotel_distance;
    public static final int txt_hotel_name;
    public static final int txt_id_number = 2131366284;
    public static final int txt_id_number_title = 2131366285;
    public static final int txt_id_type = 2131366286;
    public static final int txt_id_type_title = 2131366287;
    public static final int txt_impossible = 2131366288;
    public static final int txt_inclusive_all = 2131366289;
    public static final int txt_item_name = 2131366290;
    public static final int txt_label = 2131366291;
    public static final int txt_label_amt = 2131366292;
    public static final int txt_language = 2131366293;
    public static final int txt_language_title = 2131366294;
    public static final int txt_last_filled = 2131366295;
    public static final int txt_last_name = 2131366296;
    public static final int txt_last_name_title = 2131366297;
    public static final int txt_lc = 2131366298;
    public static final int txt_lc_available = 2131366299;
    public static final int txt_lc_descp = 2131366300;
    public static final int txt_lc_price = 2131366301;
    public static final int txt_linked_date = 2131366302;
    public static final int txt_linked_since_title = 2131366303;
    public static final int txt_list_property_title = 2131366304;
    public static final int txt_live_chat = 2131366305;
    public static final int txt_locale_name = 2131366306;
    public static final int txt_location = 2131366307;
    public static final int txt_location_distance = 2131366308;
    public static final int txt_location_message = 2131366309;
    public static final int txt_location_name = 2131366310;
    public static final int txt_location_required_title = 2131366311;
    public static final int txt_location_type = 2131366312;
    public static final int txt_logout = 2131366313;
    public static final int txt_long_desc;
    public static final int txt_loyalty_new = 2131366315;
    public static final int txt_loyalty_title = 2131366316;
    public static final int txt_make_payment = 2131366317;
    public static final int txt_map_filter = 2131366318;
    public static final int txt_map_list;
    public static final int txt_max_card_count = 2131366320;
    public static final int txt_max_price_value = 2131366321;
    public static final int txt_message = 2131366322;
    public static final int txt_message_title = 2131366323;
    public static final int txt_mfa_confirmation_title = 2131366324;
    public static final int txt_mfa_on_off = 2131366325;
    public static final int txt_min_price = 2131366326;
    public static final int txt_min_price_value = 2131366327;
    public static final int txt_mineral_water = 2131366328;
    public static final int txt_mineral_water_desc = 2131366329;
    public static final int txt_mobile_number_verified = 2131366330;
    public static final int txt_mobile_title = 2131366331;
    public static final int txt_modify_booking = 2131366332;
    public static final int txt_modify_search = 2131366333;
    public static final int txt_mrp_title = 2131366334;
    public static final int txt_mrp_value = 2131366335;
    public static final int txt_msg = 2131366336;
    public static final int txt_msg1 = 2131366337;
    public static final int txt_msg2 = 2131366338;
    public static final int txt_msg_char_count = 2131366339;
    public static final int txt_msg_detail = 2131366340;
    public static final int txt_nationality = 2131366341;
    public static final int txt_nationality_title = 2131366342;
    public static final int txt_nav_item = 2131366343;
    public static final int txt_near_me = 2131366344;
    public static final int txt_nearby_location_filter = 2131366345;
    public static final int txt_nearby_location_warning = 2131366346;
    public static final int txt_need_help = 2131366347;
    public static final int txt_night_room_info = 2131366348;
    public static final int txt_night_value;
    public static final int txt_no = 2131366350;
    public static final int txt_no_data;
    public static final int txt_no_linked_acount = 2131366352;
    public static final int txt_no_linked_acount_desc = 2131366353;
    public static final int txt_no_purchase_desc = 2131366354;
    public static final int txt_no_purchase_history_title = 2131366355;
    public static final int txt_no_refund = 2131366356;
    public static final int txt_no_result;
    public static final int txt_no_rooms = 2131366358;
    public static final int txt_non_redclub_price = 2131366359;
    public static final int txt_nps_reason = 2131366360;
    public static final int txt_num_of_rating;
    public static final int txt_number = 2131366362;
    public static final int txt_number_verification = 2131366363;
    public static final int txt_old_price = 2131366364;
    public static final int txt_online_checkin_na = 2131366365;
    public static final int txt_or = 2131366366;
    public static final int txt_otp_verified = 2131366367;
    public static final int txt_otp_verified_title = 2131366368;
    public static final int txt_page_count = 2131366369;
    public static final int txt_paid_amt = 2131366370;
    public static final int txt_partner_msg = 2131366371;
    public static final int txt_partner_title = 2131366372;
    public static final int txt_pay_amt = 2131366373;
    public static final int txt_pay_heading = 2131366374;
    public static final int txt_pay_in_cash = 2131366375;
    public static final int txt_payent_method_title = 2131366376;
    public static final int txt_payent_method_value = 2131366377;
    public static final int txt_payment_method = 2131366378;
    public static final int txt_payment_option_balance = 2131366379;
    public static final int txt_payment_option_name = 2131366380;
    public static final int txt_payment_title = 2131366381;
    public static final int txt_percent_dis = 2131366382;
    public static final int txt_permission_detail = 2131366383;
    public static final int txt_personalized_properties = 2131366384;
    public static final int txt_phone = 2131366385;
    public static final int txt_phone_number = 2131366386;
    public static final int txt_phone_prefix = 2131366387;
    public static final int txt_phone_title = 2131366388;
    public static final int txt_plan_breakfast_type;
    public static final int txt_plan_name = 2131366390;
    public static final int txt_plan_not_to_stay = 2131366391;
    public static final int txt_plan_payment_type;
    public static final int txt_plan_price = 2131366393;
    public static final int txt_plan_refundable_type;
    public static final int txt_plan_striked_price = 2131366395;
    public static final int txt_plane = 2131366396;
    public static final int txt_popular_add_on = 2131366397;
    public static final int txt_popular_gc_title = 2131366398;
    public static final int txt_preview_title = 2131366399;
    public static final int txt_previously_booked = 2131366400;
    public static final int txt_price;
    public static final int txt_price_detail = 2131366402;
    public static final int txt_price_night;
    public static final int txt_price_range = 2131366404;
    public static final int txt_price_rule_discount_title = 2131366405;
    public static final int txt_price_rule_discount_value = 2131366406;
    public static final int txt_price_without_discount;
    public static final int txt_promo_code_msg = 2131366408;
    public static final int txt_promos = 2131366409;
    public static final int txt_property = 2131366410;
    public static final int txt_property_cat_type = 2131366411;
    public static final int txt_property_desc = 2131366412;
    public static final int txt_property_name;
    public static final int txt_property_policy = 2131366414;
    public static final int txt_property_policy_title = 2131366415;
    public static final int txt_property_tag;
    public static final int txt_purchase_gc_header_title = 2131366417;
    public static final int txt_purchased_card_name = 2131366418;
    public static final int txt_ques = 2131366419;
    public static final int txt_question = 2131366420;
    public static final int txt_rate_previous = 2131366421;
    public static final int txt_rate_stay = 2131366422;
    public static final int txt_rating;
    public static final int txt_rating_name;
    public static final int txt_rating_testimonial = 2131366425;
    public static final int txt_rating_title = 2131366426;
    public static final int txt_rc = 2131366427;
    public static final int txt_rc_amt = 2131366428;
    public static final int txt_rc_checked = 2131366429;
    public static final int txt_rc_dis = 2131366430;
    public static final int txt_rc_discount = 2131366431;
    public static final int txt_rclub_detail_title = 2131366432;
    public static final int txt_rclub_price = 2131366433;

    // Values for the ids declared above without one (set in ViewIds2 before; the names are this class's).
    static {
        // Each blank final declared above must be assigned exactly once in this block; a missing
        // or repeated assignment is a compile error. The block runs once during class
        // initialization, before any outside code can read these fields.
        modifyBookingMessageTV = 2131364172;
        myRewardBtn = 2131364221;
        nestedScrollLayout = 2131364255;
        newDetailsBookingPriceTV = 2131364264;
        newDetailsBookingPriceTitleTV = 2131364265;
        newDetailsCheckInDateTV = 2131364266;
        newDetailsCheckinTitleTV = 2131364267;
        newDetailsTitleTV = 2131364268;
        newPayableAmountTV = 2131364272;
        newPayableAmountValueTV = 2131364273;
        newPropertyTv = 2131364274;
        nightCountTV = 2131364279;
        noBtn = 2131364280;
        noCb = 2131364281;
        noPermissionSubTitle = 2131364294;
        noPermissionTitle = 2131364295;
        noPermissionViewConatinerCL = 2131364296;
        noRewardSummaryTv = 2131364298;
        noRewardTitleTv = 2131364299;
        noRewardView = 2131364300;
        noTitle = 2131364304;
        noWishlistSummaryTv = 2131364306;
        noWishlistTv = 2131364307;
        noWishlistView = 2131364308;
        notSureAboutDatesTV = 2131364316;
        notificationBadge = 2131364318;
        number_email_lyt = 2131364337;
        oldDetailsBookingPriceTV = 2131364342;
        oldDetailsBookingPriceTitleTV = 2131364343;
        oldDetailsCheckInDateTV = 2131364344;
        oldDetailsCheckInTitleTV = 2131364345;
        oldDetailsTitleTV = 2131364346;
        onBoardIndicator = 2131364349;
        otaBgIv = 2131364356;
        otherET = 2131364358;
        other_edittxt = 2131364360;
        overlaySoldOut = 2131364371;
        pager_carousal = 2131364382;
        passwordHintTV = 2131364393;
        pbCardLayout = 2131364433;
        pbLoading = 2131364435;
        pbText = 2131364437;
        phone_number_edittext = 2131364452;
        phone_number_lyt = 2131364453;
        play = 2131364474;
        playerView = 2131364475;
        previousPayableAmountTV = 2131364507;
        previousPayableAmountValueTV = 2131364508;
        priceBandLl = 2131364510;
        priceCL = 2131364511;
        priceError = 2131364512;
        priceMayVaryTV = 2131364515;
        priceNegotiationTitle = 2131364516;
        priceView3 = 2131364520;
        progressBar = 2131364552;
        progressBar2 = 2131364553;
        progress_bar = 2131364557;
        progress_feedback = 2131364559;
        promoCodeBannerImg = 2131364561;
        promoCodeEt = 2131364562;
        promoCodeSummary = 2131364563;
        promoListRv = 2131364565;
        propCl = 2131364577;
        questionsRV = 2131364597;
        rateOptionsRV = 2131364608;
        ratingBar = 2131364609;
        rating_bar1 = 2131364614;
        rating_bar2 = 2131364615;
        rating_bar3 = 2131364616;
        rating_bar4 = 2131364617;
        rating_bar5 = 2131364618;
        rcvLoyaltyIntroduce = 2131364637;
        recyclerView = 2131364671;
        recycleviewHelpQuestions = 2131364676;
        redClubIv = 2131364682;
        redClubPointsCl = 2131364686;
        redClubPointsTv = 2131364687;
        redClubView = 2131364691;
        referEarnDataCont = 2131364701;
        referralRewardFilterRv = 2131364703;
        refundAmountTV = 2131364707;
        refundAmountTitleTV = 2131364708;
        refundStatusRV = 2131364710;
        refundSuccessStatusMessageTV = 2131364711;
        refundTimeLineMessageTV = 2131364712;
        refundTimeLineTitleTV = 2131364713;
        refundstatusMessageTV = 2131364715;
        rewardExpDate = 2131364730;
        rewardFilterTitle = 2131364731;
        rewardStatus = 2131364735;
        rewardTitle = 2131364736;
        rewardTypeDescTv = 2131364738;
        rewardTypeIv = 2131364739;
        rewardTypeSummary = 2131364740;
        rewardTypeTv = 2131364741;
        rewardValue = 2131364742;
        rewardWonWidgetCl = 2131364744;
        rewradExpDateTv = 2131364746;
        rlHotelActualName = 2131364770;
        rl_no_data_view = 2131364805;
        rlyotHotelListItem = 2131364820;
        roomNightTitleTV = 2131364824;
        roomNightValueTV = 2131364825;
        rootLyotHotelListItem = 2131364832;
        rvAmenitiesChargable = 2131364846;
        rvAmenitiesNotIncluded = 2131364847;
        rvProgressBar = 2131364857;
        rvProperties = 2131364858;
        rvQusAns = 2131364860;
        rvRoomType = 2131364862;
        rvWishlistProperties = 2131364865;
        rv_add_ons = 2131364866;
        rv_amenities = 2131364870;
        rv_country_list = 2131364877;
        rv_ques_ans = 2131364889;
        rv_times = 2131364896;
        savingsTV = 2131364909;
        savingsTitleTV = 2131364910;
        scratchCardLayout = 2131364917;
        scratchSubtitleTv = 2131364918;
        scratchTitleTv = 2131364919;
        searchContainer = 2131364936;
        sep2 = 2131364988;
        shiftTimeChipGrp = 2131365000;
        shiftTimeTitle = 2131365002;
        showIv = 2131365011;
        signUpInBtnLayout = 2131365018;
        signUpNowTitleTv = 2131365019;
        sitBackAndRelax = 2131365027;
        skipBtn = 2131365029;
        snackBarCardView = 2131365037;
        sortFilterIv = 2131365044;
        space1 = 2131365047;
        space2 = 2131365048;
        spinner = 2131365057;
        tvNoRoomAvailableForQuery = 2131365531;
        tvOfferDate = 2131365532;
        tvPromoCode = 2131365550;
        tvPromoErrorMsg = 2131365552;
        tvQuestionHeader = 2131365555;
        tvQuestionsAndAnswer = 2131365556;
        tvRangeText = 2131365557;
        tvReEnter = 2131365558;
        tvRedClubMessage = 2131365562;
        tvRefundable = 2131365571;
        tvReviewCount1 = 2131365574;
        tvReviewCount2 = 2131365575;
        tvReviewCount3 = 2131365576;
        tvReviewCount4 = 2131365577;
        tvReviewCount5 = 2131365578;
        tvReviewLabel1 = 2131365579;
        tvReviewLabel2 = 2131365580;
        tvReviewLabel3 = 2131365581;
        tvReviewLabel4 = 2131365582;
        tvReviewLabel5 = 2131365583;
        tvRoomTypeHeader = 2131365586;
        tvRoomsCount = 2131365587;
        tvSaveForFuture = 2131365590;
        tvSeeAllAmenities = 2131365593;
        tvSeeAllLandmarks = 2131365595;
        tvSeeAllQusAns = 2131365596;
        tvSignUp1 = 2131365603;
        tvSignUp2 = 2131365604;
        tvStartBooking = 2131365611;
        tvSubTitle = 2131365619;
        tvSubmit = 2131365621;
        tvTAndC = 2131365622;
        tvTAndCMsg = 2131365623;
        tvTAndCPPTxt = 2131365624;
        tvTAndCTxt = 2131365625;
        tvTitle = 2131365632;
        tvTitle2 = 2131365633;
        tvVoucherAmount = 2131365651;
        tv_advance_payment = 2131365664;
        tv_advance_payment_value = 2131365666;
        tv_amount_to_be_paid_value = 2131365678;
        tv_amount_total_night = 2131365679;
        tv_continue_as_guest = 2131365726;
        tv_country_code = 2131365729;
        tv_coupon_applied_label = 2131365730;
        tv_currentPage = 2131365733;
        tv_description = 2131365737;
        tv_description1 = 2131365738;
        tv_discount_value = 2131365743;
        tv_done = 2131365746;
        tv_edit = 2131365753;
        tv_email = 2131365754;
        tv_feedback_header = 2131365758;
        tv_feedback_sub_header = 2131365760;
        tv_header = 2131365767;
        tv_header1 = 2131365768;
        tv_header2 = 2131365769;
        tv_header3 = 2131365770;
        tv_header5 = 2131365771;
        tv_header6 = 2131365772;
        tv_included_label = 2131365781;
        tv_included_value = 2131365782;
        tv_info = 2131365783;
        tv_info1 = 2131365784;
        tv_info2 = 2131365785;
        tv_info3 = 2131365786;
        tv_menu = 2131365802;
        tv_menu_item = 2131365803;
        tv_name = 2131365805;
        tv_new_property = 2131365806;
        tv_partial_payment_amount = 2131365817;
        tv_pay_now = 2131365823;
        tv_phone_number = 2131365829;
        tv_plus = 2131365834;
        tv_powered_by = 2131365837;
        tv_price_details = 2131365838;
        tv_promocode = 2131365842;
        tv_properties_policies = 2131365846;
        tv_rate_review_headers = 2131365858;
        tv_redclub_applied_label = 2131365873;
        tv_redclub_applied_value = 2131365874;
        tv_review_count = 2131365888;
        tv_reviews = 2131365889;
        tv_room_type = 2131365895;
        tv_room_type_value = 2131365896;
        tv_schedule_visit = 2131365900;
        tv_see_on_map = 2131365909;
        tv_tax_value = 2131365935;
        tv_taxes = 2131365936;
        tv_total_amount_label = 2131365952;
        tv_total_amount_value = 2131365953;
        tv_total_nights = 2131365954;
        tvname = 2131365969;
        txtBankAccountTitle = 2131365973;
        txtBankNameTitle = 2131365974;
        txtBranchCode = 2131365977;
        txtBranchName = 2131365978;
        txtBronze = 2131365979;
        txtBronzePoint = 2131365980;
        txtBuy = 2131365981;
        txtBuyNow = 2131365982;
        txtDiamond = 2131365987;
        txtDiamondPoint = 2131365988;
        txtGold = 2131365998;
        txtGoldPoint = 2131365999;
        txtGotIt = 2131366000;
        txtInputDetailsMessage = 2131366003;
        txtLoginDesc = 2131366008;
        txtLoginWithEmail = 2131366009;
        txtLoyaltyAvailDiscountDesc = 2131366010;
        txtLoyaltyAvailDiscountTitle = 2131366011;
        txtLoyaltyPointDiscount = 2131366014;
        txtLoyaltyPointSubtitle = 2131366015;
        txtLoyaltyPointTitle = 2131366016;
        txtLoyaltyPoints = 2131366017;
        txtLoyaltyPointsDiscount = 2131366018;
        txtLoyaltySavedPoints = 2131366019;
        txtNameTitle = 2131366027;
        txtQuestionHeading = 2131366036;
        txtRedClubPlanDesc = 2131366038;
        txtRedClubPrice = 2131366040;
        txtSeeAll = 2131366042;
        txtShowMore = 2131366044;
        txtSilver = 2131366045;
        txtSilverPoint = 2131366046;
        txtSkip = 2131366047;
        txtTitle = 2131366052;
        txtUseRedPoints = 2131366059;
        txt_address = 2131366069;
        txt_area_name = 2131366087;
        txt_avg_rating = 2131366089;
        txt_avg_rating_label = 2131366090;
        txt_card_amount = 2131366128;
        txt_check_in_date = 2131366140;
        txt_check_in_title = 2131366142;
        txt_check_out_date = 2131366143;
        txt_check_out_title = 2131366144;
        txt_country_code = 2131366160;
        txt_deal_of_the_day = 2131366176;
        txt_discount_percent = 2131366198;
        txt_discount_price = 2131366199;
        txt_final_price = 2131366238;
        txt_hotel_distance = 2131366282;
        txt_hotel_name = 2131366283;
        txt_long_desc = 2131366314;
        txt_map_list = 2131366319;
        txt_night_value = 2131366349;
        txt_no_data = 2131366351;
        txt_no_result = 2131366357;
        txt_num_of_rating = 2131366361;
        txt_plan_breakfast_type = 2131366389;
        txt_plan_payment_type = 2131366392;
        txt_plan_refundable_type = 2131366394;
        txt_price = 2131366401;
        txt_price_night = 2131366403;
        txt_price_without_discount = 2131366407;
        txt_property_name = 2131366413;
        txt_property_tag = 2131366416;
        txt_rating = 2131366423;
        txt_rating_name = 2131366424;
    }
}
