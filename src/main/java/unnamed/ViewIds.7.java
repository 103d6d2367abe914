package unnamed;

// View resource identifiers for property, rate, rewards, refund, search and similar screens.
public final class ViewIds {
  public static final int questionsRV;

  /**
   * Each initialized field here is a compile-time constant, so other classes copy its value into
   * their own code when they are compiled. A changed value only reaches them after they are
   * recompiled too. Values rise by one per entry: 2131364585 here, 2131364586 on the next line.
   */
  public static final int propertyCountTv = 2131364585;

  public static final int propertyDiscPercent = 2131364586;

  public static final int propertyFilterBg = 2131364587;

  public static final int propertyFilterIv = 2131364588;

  public static final int propertyFilterTitle = 2131364589;

  /**
   * propertyNameTV and propertyNameTv differ only in letter case. Java treats them as two fields
   * with two ids, 2131364590 and 2131364591, so picking the wrong one finds a different view.
   */
  public static final int propertyNameTV = 2131364590;

  public static final int propertyNameTv = 2131364591;

  public static final int propertyOriginalPrice = 2131364592;

  public static final int propertyPrice = 2131364593;

  public static final int propertyTagContainerCL = 2131364594;

  public static final int propertyTaxTv = 2131364595;

  public static final int questionLL = 2131364596;

  /**
   * rCIcon sits after questionLL and before radial because uppercase 'C' sorts ahead of lowercase
   * 'a'. Keeping a new entry in the same order keeps its value next to its neighbours.
   */
  public static final int rCIcon = 2131364598;

  public static final int rCName = 2131364599;

  public static final int radial = 2131364600;

  public static final int radio = 2131364601;

  public static final int radioCheckDiscountedPrice = 2131364602;

  public static final int radioGroupFilter = 2131364603;

  /**
   * rangeSeekBar (2131364604) and range_seek_bar (2131364605) are distinct ids despite the
   * near-identical names. A view looked up by one is never found by the other.
   */
  public static final int rangeSeekBar = 2131364604;

  public static final int range_seek_bar = 2131364605;

  public static final int rateBookingView = 2131364606;

  public static final int rateOptionView = 2131364607;

  public static final int rateOptionsRV;

  public static final int ratingBar;

  public static final int ratingSection1 = 2131364610;

  public static final int ratingSection2 = 2131364611;

  /**
   * Fields are declared in character-code order of their names, where uppercase sorts before
   * underscore and underscore before lowercase. Values rise with that order. ratingTV (2131364612)
   * comes right before rating_bar (2131364613) because 'T' sorts before '_'.
   */
  public static final int ratingTV = 2131364612;

  /**
   * rating_bar holds 2131364613 and is a separate field from ratingBar above and from rating_bar1
   * through rating_bar5 below. The numbered suffix does not relate their values to this one.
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

  /**
   * rcv_gc_amounts and the other rcv_ entries sort after every rcv entry written in camel case,
   * such as rcvTopBenefits (2131364640). This is because '_' comes after all uppercase letters.
   */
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

  public static final int recyclerView;

  public static final int recyclerView_partner_offers = 2131364672;

  public static final int recycler_group_chat = 2131364673;

  public static final int recycler_view_whats_new = 2131364674;

  /**
   * recycleview (2131364675) is a different id from recyclerView above and from
   * recycler_group_chat (2131364673). Each differs by spelling alone.
   */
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

  /**
   * right, right_side, right_to_left and rightToLeft are four separate ids (2131364753,
   * 2131364758, 2131364759, 2131364756). The camel-case and underscore spellings of the same words
   * never share a value.
   */
  public static final int right = 2131364753;

  public static final int rightArrowImgVw = 2131364754;

  public static final int rightBtn = 2131364755;

  public static final int rightToLeft = 2131364756;

  public static final int right_icon = 2131364757;

  public static final int right_side = 2131364758;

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

  /**
   * rl_header (2131364794) and rl_footer (2131364793) are adjacent only because of name order.
   * Consecutive values say nothing about where the views sit on screen.
   */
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

  /**
   * rootView, root_lyt and root_lyot (2131364833, 2131364839, 2131364838) are three separate ids.
   * A lookup must use the exact spelling of the layout it targets.
   */
  public static final int rootView = 2131364833;

  public static final int root_card_view = 2131364834;

  public static final int root_contraint = 2131364835;

  public static final int root_ec_lc_layout = 2131364836;

  public static final int root_list_map_layout = 2131364837;

  public static final int root_lyot = 2131364838;

  public static final int root_lyt = 2131364839;

  public static final int rotate_scroll_wheel = 2131364840;

  public static final int rounded = 2131364841;

  /**
   * Entries such as row, row_reverse and rtl draw on the same numbering as the view ids around
   * them. Every value in this class must therefore stay distinct from all the others, whatever
   * kind of name it carries.
   */
  public static final int row = 2131364842;

  public static final int row_index_key = 2131364843;

  public static final int row_reverse = 2131364844;

  public static final int rtl = 2131364845;

  public static final int rvAmenitiesChargable;

  public static final int rvAmenitiesNotIncluded;

  public static final int rvBankOffers = 2131364848;

  public static final int rvBanners = 2131364849;

  public static final int rvBarrier4 = 2131364850;

  /**
   * rvChargableAmenities holds 2131364851 and is not the same field as rvAmenitiesChargable above.
   * The two names use the same words in a different order.
   */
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

  /**
   * rv_addons (2131364867) and rv_addons_list (2131364868) are separate from rv_add_ons above. The
   * underscore inside "add_ons" makes it another identifier.
   */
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

  public static final int screen = 2131364920;

  public static final int scroll = 2131364921;

  public static final int scrollIndicatorDown = 2131364922;

  public static final int scrollIndicatorUp = 2131364923;

  /**
   * scrollView (2131364924) and scroll_view (2131364925) are different ids, and
   * scroll_view_horizontal (2131364926) is a third. Swapping the spelling at a lookup site changes
   * which view is returned.
   */
  public static final int scrollView = 2131364924;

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

  public static final int search_badge = 2131364952;

  public static final int search_bar = 2131364953;

  public static final int search_button = 2131364954;

  public static final int search_city_list = 2131364955;

  public static final int search_close_btn = 2131364956;

  public static final int search_edit_frame = 2131364957;

  public static final int search_go_btn = 2131364958;

  public static final int search_mag_icon = 2131364959;

  public static final int search_plate = 2131364960;

  public static final int search_query_view = 2131364961;

  public static final int search_src_text = 2131364962;

  public static final int search_voice_btn = 2131364963;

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

  /**
   * sectionEt and sectionTitle (2131364975, 2131364976) follow section1 to section3 because digits
   * sort before uppercase letters.
   */
  public static final int sectionEt = 2131364975;

  public static final int sectionTitle = 2131364976;

  public static final int selectImage = 2131364977;

  public static final int select_dialog_listview = 2131364978;

  public static final int selected = 2131364979;

  public static final int selectedChipGrp = 2131364980;

  public static final int selectedChipLayout = 2131364981;

  public static final int selectedChipTv = 2131364982;

  public static final int selectedChipView = 2131364983;

  public static final int selection_type = 2131364984;

  public static final int send_msg_view = 2131364985;

  public static final int sep = 2131364986;

  public static final int sep1 = 2131364987;

  public static final int sep2;

  public static final int sep3 = 2131364989;

  public static final int sep4 = 2131364990;

  public static final int sep5 = 2131364991;

  public static final int sepLine = 2131364992;

  public static final int sep_room = 2131364993;

  /**
   * seperator (2131364994) is kept with that spelling, alongside sep, sep1 to sep5, sepLine and
   * sep_room. Each is its own id, so renaming any of them changes every caller that refers to it.
   */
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

  public static final int shortcut = 2131365007;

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

  /**
   * snackBar (2131365036) and snack_bar (2131365038) are different ids. snackbar_action and
   * snackbar_text, just below, are two more with their own values.
   */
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

  /**
   * space_around, space_between and space_evenly take three consecutive values, 2131365049 to
   * 2131365051. They follow space2 because '_' sorts after the digit '2'.
   */
  public static final int space_around = 2131365049;

  public static final int space_between = 2131365050;

  public static final int space_evenly = 2131365051;

  public static final int space_koolkost = 2131365052;

  public static final int spacer = 2131365053;

  public static final int special_effects_controller_view_tag = 2131365054;

  public static final int spherical_gl_surface_view = 2131365055;

  public static final int spinAndWinLyt = 2131365056;

  public static final int spinner;

  public static final int spinnerTv = 2131365058;

  public static final int spinner_show_reviews = 2131365059;
}
