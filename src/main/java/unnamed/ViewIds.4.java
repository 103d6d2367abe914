package unnamed;

import androidx.annotation.IdRes;

/**
 * Holds the view ids as int constants, one per name. The class is final and has only static
 * fields. Each initialised field is a compile-time constant, so Java copies its value into every
 * class that reads it. Changing a number here does nothing for code compiled against the old value
 * until that code is recompiled too.
 */
public final class ViewIds {
  /**
   * Initialised values go up by one for each field, in declaration order. For example,
   * default_activity_button is 2131362717 and deltaRelative is 2131362718. The declaration order
   * is a plain character sort of the names, so adding a name in the middle shifts the numbers of
   * every name after it.
   */
  public static final @IdRes int default_activity_button = 2131362717;

  public static final @IdRes int deltaRelative = 2131362718;

  public static final @IdRes int demographicCrossIcon = 2131362719;

  public static final @IdRes int demographicDiscCl = 2131362720;

  public static final @IdRes int demographicDiscTv = 2131362721;

  public static final @IdRes int demographicDiscView = 2131362722;

  public static final @IdRes int dependency_ordering = 2131362723;

  public static final @IdRes int descTv = 2131362724;

  public static final @IdRes int describeYourStayTitleTV = 2131362725;

  /**
   * descriptionTV and descriptionTv are two separate ids, 2131362726 and 2131362727. Names are
   * case sensitive, and the uppercase 'V' sorts before the lowercase 'v'. Using the wrong one
   * compiles without error but refers to a different view.
   */
  public static final @IdRes int descriptionTV = 2131362726;

  public static final @IdRes int descriptionTv = 2131362727;

  public static final @IdRes int descriptorTagRV = 2131362728;

  public static final @IdRes int design_bottom_sheet = 2131362729;

  public static final @IdRes int design_menu_item_action_area = 2131362730;

  public static final @IdRes int design_menu_item_action_area_stub = 2131362731;

  public static final @IdRes int design_menu_item_text = 2131362732;

  public static final @IdRes int design_navigation_view = 2131362733;

  public static final @IdRes int detailTV;

  public static final @IdRes int dialogBtn = 2131362735;

  public static final @IdRes int dialogBtnSkip;

  public static final @IdRes int dialogCv = 2131362737;

  public static final @IdRes int dialogErrorIv = 2131362738;

  public static final @IdRes int dialogIv = 2131362739;

  public static final @IdRes int dialogNextBtn;

  public static final @IdRes int dialogNgtvBtn = 2131362741;

  public static final @IdRes int dialogPstvBtn = 2131362742;

  public static final @IdRes int dialogSubTitle = 2131362743;

  public static final @IdRes int dialogSummary;

  public static final @IdRes int dialogTitle;

  /**
   * dialog_button (2131362746) comes after dialogTitle because '_' sorts after every uppercase
   * letter. dialog_title and dialogTitle are still two different constants.
   */
  public static final @IdRes int dialog_button = 2131362746;

  public static final @IdRes int dialog_title;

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

  public static final @IdRes int discountAmountTV;

  public static final @IdRes int discountAmtConversionTv = 2131362759;

  public static final @IdRes int discountDescription = 2131362760;

  public static final @IdRes int discountPercent = 2131362761;

  public static final @IdRes int discountPercentTv = 2131362762;

  public static final @IdRes int discountPointsTv = 2131362763;

  public static final @IdRes int discountTitleTV;

  public static final @IdRes int discount_applied_txt = 2131362765;

  public static final @IdRes int discount_lyt = 2131362766;

  public static final @IdRes int discountsRV;

  public static final @IdRes int disjoint = 2131362768;

  public static final @IdRes int dismissImg;

  public static final @IdRes int display_always = 2131362770;

  public static final @IdRes int div_view = 2131362771;

  public static final @IdRes int divider = 2131362772;

  public static final @IdRes int divider1 = 2131362773;

  public static final @IdRes int divider2 = 2131362774;

  public static final @IdRes int dividerBankOffersTop = 2131362775;

  public static final @IdRes int dodListFragment = 2131362776;

  public static final @IdRes int dod_indicator;

  public static final @IdRes int dod_llyt;

  public static final @IdRes int dod_pager;

  public static final @IdRes int dod_top_lyt;

  public static final @IdRes int done_btn;

  public static final @IdRes int dontCancelBtn = 2131362782;

  public static final @IdRes int dot = 2131362783;

  public static final @IdRes int dotted_line = 2131362784;

  public static final @IdRes int dotted_line_first = 2131362785;

  public static final @IdRes int dotted_line_sec = 2131362786;

  public static final @IdRes int down = 2131362787;

  /**
   * The eight drag names run from 2131362788 to 2131362795 in the order of their spelling, not by
   * direction. Do not map them from a direction by adding an offset.
   */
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

  public static final @IdRes int dummyMarginView;

  public static final @IdRes int dummyView = 2131362802;

  public static final @IdRes int dummyViewBronze = 2131362803;

  public static final @IdRes int dummyViewDiamond = 2131362804;

  public static final @IdRes int dummyViewGold = 2131362805;

  public static final @IdRes int dummyViewSilver = 2131362806;

  /**
   * dummy_id, dummy_view and dummyView are three distinct values, 2131362807, 2131362808 and
   * 2131362802. Only the spelling tells them apart.
   */
  public static final @IdRes int dummy_id = 2131362807;

  public static final @IdRes int dummy_view = 2131362808;

  public static final @IdRes int dvPromo = 2131362809;

  public static final @IdRes int dv_gift_card = 2131362810;

  public static final @IdRes int eWalletFrag = 2131362811;

  public static final @IdRes int earnedOnTv;

  public static final @IdRes int easeIn = 2131362813;

  public static final @IdRes int easeInOut = 2131362814;

  public static final @IdRes int easeOut = 2131362815;

  public static final @IdRes int east = 2131362816;

  public static final @IdRes int ec_lc_layout = 2131362817;

  public static final @IdRes int edClientId;

  public static final @IdRes int edEmail;

  public static final @IdRes int edEmployeeSearch = 2131362820;

  public static final @IdRes int edQuery;

  public static final @IdRes int ed_email;

  public static final @IdRes int ed_name;

  public static final @IdRes int editDatesTitleTV;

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

  public static final @IdRes int edit_query = 2131362835;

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

  public static final @IdRes int email_lyt;

  public static final @IdRes int embed = 2131362850;

  /**
   * empty, emptyView, empty_view and empty_view_layout are four distinct ids, 2131362851 to
   * 2131362854. Code that looks up one of them will not match a view tagged with another.
   */
  public static final @IdRes int empty = 2131362851;

  public static final @IdRes int emptyView = 2131362852;

  public static final @IdRes int empty_view = 2131362853;

  public static final @IdRes int empty_view_layout = 2131362854;

  public static final @IdRes int enableNotificationContainer = 2131362855;

  public static final @IdRes int end = 2131362856;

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

  public static final @IdRes int etBankAccount;

  public static final @IdRes int etBranchCode;

  public static final @IdRes int etBranchName;

  public static final @IdRes int etEnterEmail = 2131362870;

  public static final @IdRes int etFirstName = 2131362871;

  public static final @IdRes int etFullName;

  public static final @IdRes int etLastName = 2131362873;

  public static final @IdRes int etOther;

  public static final @IdRes int etPhoneNumber = 2131362875;

  public static final @IdRes int et_comment = 2131362876;

  public static final @IdRes int et_email = 2131362877;

  public static final @IdRes int et_first_name = 2131362878;

  public static final @IdRes int et_gift_card_code = 2131362879;

  public static final @IdRes int et_id_number = 2131362880;

  public static final @IdRes int et_last_name = 2131362881;

  public static final @IdRes int et_number = 2131362882;

  public static final @IdRes int et_other = 2131362883;

  /**
   * et_otp_1 to et_otp_4 happen to be consecutive, 2131362884 to 2131362887, because no other name
   * sorts between them. The feedBack and guideline fields below show that a digit suffix does not
   * promise this in general.
   */
  public static final @IdRes int et_otp_1 = 2131362884;

  public static final @IdRes int et_otp_2 = 2131362885;

  public static final @IdRes int et_otp_3 = 2131362886;

  public static final @IdRes int et_otp_4 = 2131362887;

  public static final @IdRes int et_phone_number = 2131362888;

  public static final @IdRes int et_promo_code = 2131362889;

  public static final @IdRes int et_search;

  public static final @IdRes int et_special_request = 2131362891;

  public static final @IdRes int et_suggestions = 2131362892;

  public static final @IdRes int et_tip = 2131362893;

  public static final @IdRes int exclusiveDealCL;

  public static final @IdRes int exclusiveDealTV;

  public static final @IdRes int exclusiveDealTitleTV;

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

  public static final @IdRes int expand_activities_button = 2131362949;

  public static final @IdRes int expanded_menu = 2131362950;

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

  /**
   * The digits in these names sort as text, not as numbers. feedBack10TV (2131362975) falls
   * between feedBack0TV (2131362974) and feedBack1TV (2131362976). So feedBackNTV is not
   * feedBack0TV plus N: feedBack9TV is 2131362984, which is 10 above feedBack0TV, not 9.
   */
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

  /**
   * feedBackQuestionsRV sorts before feedbackAskQues because uppercase 'B' comes before lowercase
   * 'b'. The two spellings of feedback are separate names in separate places in the list.
   */
  public static final @IdRes int feedBackQuestionsRV;

  public static final @IdRes int feedbackAskQues = 2131362986;

  public static final @IdRes int feedbackET = 2131362987;

  public static final @IdRes int feedbackEntryGroup = 2131362988;

  public static final @IdRes int feedbackSuccessGroup = 2131362989;

  public static final @IdRes int feedbackTitle = 2131362990;

  public static final @IdRes int feedbackWidget = 2131362991;

  /**
   * field1 to field4 are 2131362992 to 2131362995, and fieldTitle1 to fieldTitle4 are 2131362996
   * to 2131362999. Each title id is 4 above its field only because nothing else sorts between the
   * two groups.
   */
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

  public static final @IdRes int filter_badge;

  public static final @IdRes int firstArrow = 2131363015;

  public static final @IdRes int firstWidgetRoot = 2131363016;

  public static final @IdRes int first_edittext = 2131363017;

  public static final @IdRes int first_name_lyt;

  public static final @IdRes int first_ripple_lyt;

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

  public static final @IdRes int fl_image_con;

  public static final @IdRes int fl_meet = 2131363035;

  public static final @IdRes int fl_rv = 2131363036;

  public static final @IdRes int fl_still_need_help;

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

  public static final @IdRes int footerAmount;

  public static final @IdRes int footerAmount2;

  public static final @IdRes int footerAmountCont;

  public static final @IdRes int footerAmountDes;

  public static final @IdRes int footerRefundable;

  public static final @IdRes int footerTopLayout;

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

  public static final @IdRes int forever = 2131363066;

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

  /**
   * fragmentContainer (2131363077) and fragment_container (2131363081) are different ids. A
   * fragment placed into one is not found by a lookup on the other.
   */
  public static final @IdRes int fragmentContainer = 2131363077;

  public static final @IdRes int fragmentReferralBooking = 2131363078;

  public static final @IdRes int fragmentReferralBookingRl = 2131363079;

  public static final @IdRes int fragmentReferralBookings = 2131363080;

  public static final @IdRes int fragment_container = 2131363081;

  public static final @IdRes int fragment_container_view_tag = 2131363082;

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

  /**
   * getCallBack and get_call_back are two ids, 2131363110 and 2131363111, differing only in case
   * and underscores.
   */
  public static final @IdRes int getCallBack = 2131363110;

  public static final @IdRes int get_call_back = 2131363111;

  public static final @IdRes int ghost_view = 2131363112;

  public static final @IdRes int ghost_view_holder = 2131363113;

  public static final @IdRes int gifImage = 2131363114;

  public static final @IdRes int giftCardForwardIcon = 2131363115;

  public static final @IdRes int giftCardFragment = 2131363116;

  public static final @IdRes int giftCardIcon = 2131363117;

  public static final @IdRes int giftIv;

  public static final @IdRes int give_us_a_review_landmine_button = 2131363119;

  /**
   * This name runs on from give_us_a_review_landmine_button, and the four
   * give_us_a_review_landmine ids are consecutive, 2131363119 to 2131363122.
   */
  public static final @IdRes int give_us_a_review_landmine_main_layout = 2131363120;

  public static final @IdRes int give_us_a_review_landmine_text_1 = 2131363121;

  public static final @IdRes int give_us_a_review_landmine_text_2 = 2131363122;

  public static final @IdRes int glWhyChooseThis = 2131363123;

  public static final @IdRes int glide_custom_view_target_tag = 2131363124;

  public static final @IdRes int goldProgressBar = 2131363125;

  public static final @IdRes int gone = 2131363126;

  public static final @IdRes int goodFeedbackIv;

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

  public static final @IdRes int group_divider = 2131363148;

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

  public static final @IdRes int guest_details;

  public static final @IdRes int guide1 = 2131363170;

  public static final @IdRes int guideline = 2131363171;

  public static final @IdRes int guideline1 = 2131363172;

  /**
   * guideline10, guideline11 and guideline12 sit between guideline1 and guideline2 in text order,
   * so guideline2 is 2131363176 rather than guideline1 plus one. In the same way, guideline55 lies
   * between guideline5 and guideline6, and guideline85 between guideline8 and guideline9.
   */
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

  /**
   * guidelineMiddle, guidelineV70, guidelineVertical and guidelineVerticalSec follow every
   * digit-suffixed guideline because letters sort after digits. guidelineV70 comes before
   * guidelineVertical because '7' sorts before 'e'.
   */
  public static final @IdRes int guidelineMiddle = 2131363186;

  public static final @IdRes int guidelineV70 = 2131363187;

  public static final @IdRes int guidelineVertical = 2131363188;

  public static final @IdRes int guidelineVerticalSec = 2131363189;

}
