package unnamed;

// View resource ID constants. Fields declared without an initializer are assigned elsewhere in the class.
public final class ViewIds2 {
    /**
     * The initialized values rise by exactly one per field in declaration order. Fields are
     * ordered by the ASCII value of their names, so upper-case letters sort before '_' and '_'
     * sorts before lower-case letters. guideline_left at 2131363190 and iv_tick at 2131363664
     * therefore span 475 values, which matches the 475 fields in the class. A hand-picked value
     * for a new field placed mid-list would either collide with a neighbour or break that
     * one-to-one step.
     */
    public static final int guideline_left = 2131363190;

    public static final int guideline_right = 2131363191;

    public static final int half_interstitial_button1 = 2131363192;

    public static final int half_interstitial_button2 = 2131363193;

    public static final int half_interstitial_image = 2131363194;

    public static final int half_interstitial_image_relative_layout = 2131363195;

    public static final int half_interstitial_linear_layout = 2131363196;

    public static final int half_interstitial_message = 2131363197;

    public static final int half_interstitial_relative_layout = 2131363198;

    public static final int half_interstitial_title = 2131363199;

    public static final int hardware = 2131363200;

    public static final int headerFilterCg = 2131363201;

    public static final int headerFilterCl = 2131363202;

    public static final int headerFilterFl = 2131363203;

    public static final int headerTitle = 2131363204;

    public static final int headerView = 2131363205;

    public static final int headerViewSpotlight = 2131363206;

    /**
     * The header_* fields come after headerViewSpotlight at 2131363206 because 'V' sorts before
     * '_'. header_button_1 is therefore 2131363207.
     */
    public static final int header_button_1 = 2131363207;

    public static final int header_button_2 = 2131363208;

    public static final int header_directions_bus = 2131363209;

    public static final int header_directions_flight = 2131363210;

    public static final int header_directions_train = 2131363211;

    public static final int header_frame_layout = 2131363212;

    public static final int header_icon = 2131363213;

    public static final int header_linear_layout_1 = 2131363214;

    public static final int header_linear_layout_2 = 2131363215;

    public static final int header_linear_layout_3 = 2131363216;

    public static final int header_message = 2131363217;

    public static final int header_relative_layout = 2131363218;

    public static final int header_title = 2131363219;

    public static final int heading = 2131363220;

    public static final int helpCenterTv = 2131363221;

    public static final int helpWebview = 2131363222;

    public static final int hideable = 2131363223;

    public static final int hlImage = 2131363224;

    public static final int hlImageVp = 2131363225;

    public static final int home = 2131363226;

    public static final int homeAsUp = 2131363227;

    public static final int homeFragIds = 2131363228;

    /**
     * homeViewPager has no initializer, and its neighbours 2131363228 and 2131363230 skip one
     * value. A blank static final is not a compile-time constant, so callers read it at run time
     * and cannot use it as a switch case label. It must be assigned exactly once in a static
     * initializer of this class, and any read that happens before that initializer finishes sees
     * 0.
     */
    public static final int homeViewPager;

    public static final int homeVoucherFragment = 2131363230;

    public static final int homeVp = 2131363231;

    public static final int home_widget_reshulffle = 2131363232;

    public static final int honorRequest = 2131363233;

    public static final int horizontal = 2131363234;

    public static final int horizontal_only = 2131363235;

    public static final int horizontal_scroll_view_popular_areas = 2131363236;

    public static final int hotelAddressTV = 2131363237;

    public static final int hotelBookingDates = 2131363238;

    public static final int hotelCatlogImageVP = 2131363239;

    public static final int hotelDateTv = 2131363240;

    public static final int hotelDetailGrp = 2131363241;

    public static final int hotelDetailToolbar = 2131363242;

    public static final int hotelIconIV = 2131363243;

    public static final int hotelImg = 2131363244;

    /**
     * hotelIndicator follows the same blank-final rules as homeViewPager. No initializer in this
     * list uses 2131363245.
     */
    public static final int hotelIndicator;

    public static final int hotelListCallBtn = 2131363246;

    public static final int hotelNameTV = 2131363247;

    /**
     * hotelNameTV at 2131363247 and hotelNameTv at 2131363248 differ only in case. Java names are
     * case-sensitive, so they are two fields holding two different IDs. Looking up the wrong one
     * finds a different view, or none.
     */
    public static final int hotelNameTv = 2131363248;

    public static final int hotelRow = 2131363249;

    /**
     * hotelTab and hotelTabCont are both blank finals. Together they sit where the list skips two
     * values, between hotelRow at 2131363249 and hotel_desc_txt at 2131363252.
     */
    public static final int hotelTab;

    public static final int hotelTabCont;

    public static final int hotel_desc_txt = 2131363252;

    public static final int hotel_item_card = 2131363253;

    public static final int hotel_name_txt = 2131363254;

    public static final int hotel_price_per_night_txt = 2131363255;

    public static final int hotel_price_txt = 2131363256;

    public static final int hourPicker = 2131363257;

    public static final int hourpickerContainer = 2131363258;

    public static final int howToBook = 2131363259;

    public static final int hybrid = 2131363260;

    public static final int hygienePassFragment = 2131363261;

    public static final int hz_filter = 2131363262;

    /**
     * ibClose, ib_call, ib_close, ib_loyalty, ib_notification and ib_options are all blank finals.
     * They must each be assigned before use, and none is a compile-time constant. ibClose and
     * ib_close are separate fields even though their names differ only in spelling style.
     */
    public static final int ibClose;

    public static final int ib_call;

    public static final int ib_close;

    public static final int ib_cross = 2131363266;

    public static final int ib_loyalty;

    public static final int ib_notification;

    public static final int ib_options;

    public static final int ib_redclub = 2131363270;

    public static final int ib_wallet = 2131363271;

    public static final int ic_club = 2131363272;

    public static final int ic_red_club_price = 2131363273;

    /**
     * icon sorts after ic_red_club_price and before iconGrp. It has no initializer here, so it is
     * read at run time like the other blank finals.
     */
    public static final int icon;

    public static final int iconGrp = 2131363275;

    public static final int iconToolbackBg = 2131363276;

    public static final int icon_bank = 2131363277;

    public static final int icon_group = 2131363278;

    public static final int icon_message_frame_layout = 2131363279;

    public static final int icon_message_relative_layout = 2131363280;

    public static final int icon_only = 2131363281;

    public static final int icon_progress_frame_layout = 2131363282;

    public static final int ifRoom = 2131363283;

    public static final int ignore = 2131363284;

    public static final int ignoreRequest = 2131363285;

    public static final int imBanner;

    public static final int imCLose;

    public static final int imCancelBtn = 2131363288;

    public static final int imClose;

    public static final int imHostingProfile = 2131363290;

    public static final int imLeadImage = 2131363291;

    public static final int imLocation = 2131363292;

    public static final int imOffer = 2131363293;

    public static final int imOffer2 = 2131363294;

    public static final int imProfile = 2131363295;

    public static final int imRedCashDiscount = 2131363296;

    public static final int imRoomImage;

    public static final int imTitleIcon;

    public static final int imTitleImage;

    public static final int imVendarImage = 2131363300;

    public static final int im_apartment_logo = 2131363301;

    public static final int im_back_button;

    public static final int im_banner = 2131363303;

    public static final int im_banner_ls = 2131363304;

    public static final int im_bus = 2131363305;

    public static final int im_calendar = 2131363306;

    public static final int im_clock = 2131363307;

    public static final int im_close;

    public static final int im_co_living = 2131363309;

    public static final int im_debit_card = 2131363310;

    public static final int im_ec = 2131363311;

    public static final int im_ec_addons_tile = 2131363312;

    public static final int im_flag;

    public static final int im_flight = 2131363314;

    public static final int im_free_elect = 2131363315;

    public static final int im_icon = 2131363316;

    public static final int im_lc = 2131363317;

    public static final int im_logo;

    public static final int im_map_image;

    public static final int im_no_security = 2131363320;

    public static final int im_profile = 2131363321;

    public static final int im_property = 2131363322;

    public static final int im_residence;

    public static final int im_residence_logo = 2131363324;

    public static final int im_tick;

    public static final int im_title;

    public static final int im_train = 2131363327;

    public static final int im_travel_image = 2131363328;

    /**
     * image, images at 2131363354, and img at 2131363355 are separate IDs. images sorts before img
     * because 'a' comes before 'g'.
     */
    public static final int image;

    public static final int imageAddon = 2131363330;

    public static final int imageBack = 2131363331;

    public static final int imageBuilding = 2131363332;

    public static final int imageGift = 2131363333;

    public static final int imageGreyDot = 2131363334;

    public static final int imageLoyalty = 2131363335;

    public static final int imageNext = 2131363336;

    public static final int imageRedDot = 2131363337;

    public static final int imageView = 2131363338;

    public static final int imageView1 = 2131363339;

    public static final int imageView2 = 2131363340;

    public static final int imageView3 = 2131363341;

    public static final int imageViewWhatsapp = 2131363342;

    public static final int image_carousel_viewpager = 2131363343;

    public static final int image_group_chat_file_thumbnail = 2131363344;

    public static final int image_group_chat_profile = 2131363345;

    public static final int image_icon = 2131363346;

    public static final int image_message_status = 2131363347;

    public static final int image_url_preview_main = 2131363348;

    public static final int image_view_crop = 2131363349;

    public static final int image_view_logo = 2131363350;

    public static final int image_view_state_aspect_ratio = 2131363351;

    public static final int image_view_state_rotate = 2131363352;

    public static final int image_view_state_scale = 2131363353;

    public static final int images = 2131363354;

    public static final int img = 2131363355;

    public static final int imgBack = 2131363356;

    public static final int imgBronzeCoin = 2131363357;

    public static final int imgBulletPoint = 2131363358;

    public static final int imgCheckbok = 2131363359;

    public static final int imgCoinIcon = 2131363360;

    public static final int imgCross = 2131363361;

    public static final int imgDiamondCoin = 2131363362;

    public static final int imgDismiss = 2131363363;

    public static final int imgGoldCoin = 2131363364;

    public static final int imgHotel = 2131363365;

    public static final int imgLock;

    public static final int imgLogo = 2131363367;

    public static final int imgLoyalty;

    public static final int imgLoyaltyPoints;

    public static final int imgLoyaltyTier = 2131363370;

    public static final int imgWellarenLogo = 2131363371;

    public static final int imgPointIcon = 2131363372;

    public static final int imgRedClub = 2131363373;

    public static final int imgRedClubLogo = 2131363374;

    public static final int imgRedClubTier = 2131363375;

    public static final int imgSilverCoin = 2131363376;

    public static final int imgTierIcon = 2131363377;

    public static final int imgTopBenefit = 2131363378;

    /**
     * imgTopBenefit at 2131363378 and imgTopBenefits at 2131363379 differ by one trailing letter
     * and one ID value.
     */
    public static final int imgTopBenefits = 2131363379;

    public static final int img_addon = 2131363380;

    public static final int img_alert_logo = 2131363381;

    public static final int img_arrow = 2131363382;

    public static final int img_back = 2131363383;

    public static final int img_back_history = 2131363384;

    public static final int img_bank = 2131363385;

    public static final int img_benefit1 = 2131363386;

    public static final int img_benefit2 = 2131363387;

    public static final int img_benefit3 = 2131363388;

    /**
     * img_brand has no initializer, and no value in this list falls between img_benefit3 at
     * 2131363388 and img_brand_icon at 2131363390.
     */
    public static final int img_brand;

    public static final int img_brand_icon = 2131363390;

    public static final int img_close_btn = 2131363391;

    public static final int img_close_dialog = 2131363392;

    public static final int img_cross = 2131363393;

    public static final int img_cross_icon = 2131363394;

    public static final int img_cross_redcash_message = 2131363395;

    public static final int img_current_hotel = 2131363396;

    public static final int img_deal_city = 2131363397;

    public static final int img_deals_banner = 2131363398;

    public static final int img_direction = 2131363399;

    public static final int img_dis = 2131363400;

    public static final int img_disclaimer = 2131363401;

    public static final int img_dop = 2131363402;

    public static final int img_down_arrow = 2131363403;

    public static final int img_facility = 2131363404;

    public static final int img_facility_icon = 2131363405;

    public static final int img_flag = 2131363406;

    public static final int img_gc_bg = 2131363407;

    public static final int img_gc_card_bg = 2131363408;

    public static final int img_gc_details = 2131363409;

    public static final int img_gc_history = 2131363410;

    public static final int img_gc_payment = 2131363411;

    public static final int img_gc_write_msg = 2131363412;

    public static final int img_header_bg = 2131363413;

    public static final int img_hotel;

    public static final int img_hotel_dod;

    public static final int img_hotel_in = 2131363416;

    public static final int img_hygiene_pass;

    public static final int img_icon = 2131363418;

    public static final int img_id = 2131363419;

    public static final int img_info = 2131363420;

    public static final int img_location = 2131363421;

    public static final int img_logo;

    public static final int img_loyalty_banner = 2131363423;

    public static final int img_member = 2131363424;

    public static final int img_mfa_confirmation = 2131363425;

    public static final int img_minus = 2131363426;

    public static final int img_next = 2131363427;

    public static final int img_no_linked_acount = 2131363428;

    public static final int img_no_purchase_history = 2131363429;

    public static final int img_partner = 2131363430;

    public static final int img_pay_at_hotel_banner = 2131363431;

    public static final int img_payment_option_icon = 2131363432;

    public static final int img_plus = 2131363433;

    public static final int img_premium = 2131363434;

    public static final int img_question = 2131363435;

    public static final int img_rc = 2131363436;

    public static final int img_rc_logo = 2131363437;

    public static final int img_recepient_email = 2131363438;

    public static final int img_recepient_phone = 2131363439;

    public static final int img_red_arrow = 2131363440;

    public static final int img_red_cash_info = 2131363441;

    public static final int img_room = 2131363442;

    public static final int img_status_icon = 2131363443;

    public static final int img_step_icon = 2131363444;

    public static final int img_upgrade_hotel = 2131363445;

    /**
     * img_upgrade_hotel at 2131363445 and img_upgradehotel at 2131363446 differ only by an
     * underscore. Each maps to a different view.
     */
    public static final int img_upgradehotel = 2131363446;

    public static final int img_upload_photo = 2131363447;

    public static final int img_user = 2131363448;

    public static final int img_wallet_icon = 2131363449;

    public static final int img_warning = 2131363450;

    public static final int img_warning_amount = 2131363451;

    public static final int img_warning_email = 2131363452;

    public static final int img_warning_receiver_email = 2131363453;

    public static final int img_warning_sender_email = 2131363454;

    public static final int img_wishlist;

    public static final int immediateStop = 2131363456;

    public static final int inAppScreenCl;

    public static final int inapp_activity_content_container = 2131363458;

    public static final int inapp_activity_relative_layout = 2131363459;

    public static final int inapp_cover_frame_layout = 2131363460;

    public static final int inapp_cover_image_frame_layout = 2131363461;

    public static final int inapp_half_interstitial_frame_layout = 2131363462;

    public static final int inapp_half_interstitial_image_frame_layout = 2131363463;

    public static final int inapp_html_footer_frame_layout = 2131363464;

    public static final int inapp_html_full_relative_layout = 2131363465;

    public static final int inapp_html_header_frame_layout = 2131363466;

    public static final int inapp_interstitial_frame_layout = 2131363467;

    public static final int inapp_interstitial_image_frame_layout = 2131363468;

    public static final int inboxIcon = 2131363469;

    public static final int inbox_linear_layout = 2131363470;

    public static final int inclRedClubLoyalty = 2131363471;

    public static final int inclToolbar = 2131363472;

    public static final int incl_comment = 2131363473;

    public static final int incl_no_data = 2131363474;

    public static final int incl_otp = 2131363475;

    public static final int incl_red_club_loyalty = 2131363476;

    public static final int incl_toolbar = 2131363477;

    /**
     * include, include2 and includeToolbar are three consecutive blank finals. include is an
     * ordinary identifier in Java, not a keyword, so it is valid as a field name.
     */
    public static final int include;

    public static final int include2;

    public static final int includeToolbar;

    public static final int include_bottom_issue_rating = 2131363481;

    public static final int include_checkin_checkout;

    public static final int include_dod_hotel_item = 2131363483;

    public static final int include_middle_issue_rating = 2131363484;

    public static final int include_tier_bronze = 2131363485;

    public static final int include_tier_diamond = 2131363486;

    public static final int include_tier_gold = 2131363487;

    public static final int include_tier_silver = 2131363488;

    public static final int include_toolbar_filter = 2131363489;

    public static final int include_top_issue_rating = 2131363490;

    public static final int included = 2131363491;

    public static final int incompleteBookingCardRoot = 2131363492;

    public static final int incompleteCardCl = 2131363493;

    public static final int incomplete_booking_frag = 2131363494;

    public static final int incomplete_booking_lyt = 2131363495;

    public static final int indeterminate = 2131363496;

    /**
     * indicator and indicator_layout are blank finals. The list skips two values between
     * indeterminate at 2131363496 and indicator_rating at 2131363499.
     */
    public static final int indicator;

    public static final int indicator_layout;

    public static final int indicator_rating = 2131363499;

    public static final int info = 2131363500;

    public static final int infoIcon = 2131363501;

    public static final int infoTV;

    public static final int info_txt = 2131363503;

    public static final int inline = 2131363504;

    public static final int inputExtractAccessories = 2131363505;

    public static final int inputExtractAction = 2131363506;

    public static final int input_conf_password = 2131363507;

    /**
     * input_email, input_first_name, input_layout_email and input_number are blank finals. Their
     * sibling input_* fields are constants and can appear in switch labels, but these four cannot.
     */
    public static final int input_email;

    public static final int input_first_name;

    public static final int input_last_name = 2131363510;

    public static final int input_layout_conf_password = 2131363511;

    public static final int input_layout_email;

    public static final int input_layout_first_name = 2131363513;

    public static final int input_layout_last_name = 2131363514;

    public static final int input_layout_old_password = 2131363515;

    public static final int input_layout_password = 2131363516;

    public static final int input_number;

    public static final int input_old_password = 2131363518;

    public static final int input_password = 2131363519;

    public static final int input_txt = 2131363520;

    public static final int input_username = 2131363521;

    public static final int instSection1 = 2131363522;

    public static final int instSection10 = 2131363523;

    public static final int instSection11 = 2131363524;

    public static final int instSection2 = 2131363525;

    public static final int instSection3 = 2131363526;

    public static final int instSection4 = 2131363527;

    public static final int instSection5 = 2131363528;

    public static final int instSection6 = 2131363529;

    public static final int instSection7 = 2131363530;

    public static final int instSection8 = 2131363531;

    public static final int instSection9 = 2131363532;

    public static final int instructionTv = 2131363533;

    public static final int instructionsContentTv = 2131363534;

    public static final int interstitial_button1 = 2131363535;

    public static final int interstitial_button2 = 2131363536;

    public static final int interstitial_image = 2131363537;

    public static final int interstitial_image_relative_layout = 2131363538;

    public static final int interstitial_linear_layout = 2131363539;

    public static final int interstitial_message = 2131363540;

    public static final int interstitial_relative_layout = 2131363541;

    public static final int interstitial_title = 2131363542;

    public static final int invisible = 2131363543;

    public static final int inward = 2131363544;

    public static final int isRead = 2131363545;

    public static final int italic = 2131363546;

    public static final int itemAmountTv = 2131363547;

    public static final int itemDescriptionTv = 2131363548;

    public static final int itemImageIv = 2131363549;

    public static final int itemPriceTv = 2131363550;

    public static final int itemSubtitleTv = 2131363551;

    public static final int item_touch_helper_previous_elevation = 2131363552;

    public static final int itemtitleTv = 2131363553;

    /**
     * itlPhoneNumber and itl_phone_number are both blank finals and remain separate fields. No
     * initializer in this list uses 2131363554 or 2131363555.
     */
    public static final int itlPhoneNumber;

    public static final int itl_phone_number;

    public static final int ivArrow = 2131363556;

    public static final int ivBanner;

    public static final int ivCancellation = 2131363558;

    public static final int ivClose = 2131363559;

    public static final int ivDate = 2131363560;

    public static final int ivDoor = 2131363561;

    public static final int ivEmail = 2131363562;

    public static final int ivError = 2131363563;

    public static final int ivErrorFirst = 2131363564;

    public static final int ivErrorLast = 2131363565;

    public static final int ivErrorPhone = 2131363566;

    public static final int ivFacebook = 2131363567;

    public static final int ivFlag;

    public static final int ivFood = 2131363569;

    public static final int ivGift = 2131363570;

    public static final int ivGoogle = 2131363571;

    public static final int ivGuestPhoto = 2131363572;

    public static final int ivHotel = 2131363573;

    public static final int ivIcon = 2131363574;

    public static final int ivImage = 2131363575;

    public static final int ivInfo = 2131363576;

    public static final int ivInfoI = 2131363577;

    public static final int ivInfoIc = 2131363578;

    public static final int ivLocation = 2131363579;

    public static final int ivLoyaltyIcon = 2131363580;

    public static final int ivLoyaltyProfileBg = 2131363581;

    public static final int ivPlan = 2131363582;

    public static final int ivPremium;

    public static final int ivRedClubHistory;

    public static final int ivRedClubInfo = 2131363585;

    public static final int ivRedClubLogo = 2131363586;

    public static final int ivRedClubPointIcon = 2131363587;

    public static final int ivRedClubPointInfo = 2131363588;

    /**
     * ivRedClubTier and ivRedClubTierDiamond are consecutive blank finals. ivRedClubTierIcon at
     * 2131363591 is a constant.
     */
    public static final int ivRedClubTier;

    public static final int ivRedClubTierDiamond;

    public static final int ivRedClubTierIcon = 2131363591;

    public static final int ivReferAndEarnBanner = 2131363592;

    public static final int ivRoom = 2131363593;

    public static final int ivSaleBanner1 = 2131363594;

    public static final int ivSaleBanner2 = 2131363595;

    public static final int ivSignupRedclubBanner;

    public static final int ivSms = 2131363597;

    public static final int ivTip = 2131363598;

    public static final int ivVendor = 2131363599;

    public static final int ivWhatsApp = 2131363600;

    public static final int ivWhatsAppArrow = 2131363601;

    public static final int iv_add_on_icon = 2131363602;

    public static final int iv_apartment_facility = 2131363603;

    public static final int iv_arrow = 2131363604;

    public static final int iv_arrow_1 = 2131363605;

    public static final int iv_arrow_2 = 2131363606;

    public static final int iv_arrow_currency = 2131363607;

    public static final int iv_arrow_language = 2131363608;

    public static final int iv_arrow_profile = 2131363609;

    public static final int iv_arrow_right;

    public static final int iv_back = 2131363611;

    public static final int iv_back_arrow = 2131363612;

    public static final int iv_benefit = 2131363613;

    public static final int iv_bg = 2131363614;

    public static final int iv_bpg = 2131363615;

    public static final int iv_breakfast = 2131363616;

    public static final int iv_checkbox_sec = 2131363617;

    public static final int iv_claim_voucher;

    public static final int iv_clock = 2131363619;

    public static final int iv_close = 2131363620;

    public static final int iv_deal_promo_icon = 2131363621;

    public static final int iv_dis = 2131363622;

    public static final int iv_dismiss = 2131363623;

    public static final int iv_dotted_line = 2131363624;

    public static final int iv_emenities_row = 2131363625;

    public static final int iv_facility = 2131363626;

    public static final int iv_gift_card_banner;

    public static final int iv_glow = 2131363628;

    public static final int iv_hotel = 2131363629;

    public static final int iv_hygine_badge = 2131363630;

    public static final int iv_info = 2131363631;

    public static final int iv_issue_rate_happy = 2131363632;

    public static final int iv_issue_rate_neutral = 2131363633;

    public static final int iv_issue_rate_sad = 2131363634;

    public static final int iv_list_property = 2131363635;

    public static final int iv_location = 2131363636;

    public static final int iv_lock = 2131363637;

    public static final int iv_loyalty_guest_banner = 2131363638;

    public static final int iv_map = 2131363639;

    /**
     * iv_no_data and iv_no_data_view are both blank finals. The list skips 2131363640 and
     * 2131363641 between iv_map and iv_offer.
     */
    public static final int iv_no_data;

    public static final int iv_no_data_view;

    public static final int iv_offer = 2131363642;

    public static final int iv_partner_banner = 2131363643;

    public static final int iv_payment_status = 2131363644;

    public static final int iv_plus = 2131363645;

    public static final int iv_property = 2131363646;

    public static final int iv_rc_loyal_points = 2131363647;

    public static final int iv_red_search = 2131363648;

    public static final int iv_redclub_logo = 2131363649;

    public static final int iv_redclub_tier = 2131363650;

    public static final int iv_right_arrow = 2131363651;

    public static final int iv_right_arrow_1 = 2131363652;

    public static final int iv_right_arrow_2 = 2131363653;

    public static final int iv_ripple = 2131363654;

    public static final int iv_room = 2131363655;

    public static final int iv_room_breakfast = 2131363656;

    public static final int iv_search = 2131363657;

    public static final int iv_sort = 2131363658;

    public static final int iv_star = 2131363659;

    public static final int iv_support = 2131363660;

    public static final int iv_symbol = 2131363661;

    public static final int iv_symbol_1 = 2131363662;

    public static final int iv_symbol_2 = 2131363663;

    /**
     * iv_tick is the highest value in this class at 2131363664. A field sorting after it would
     * continue at the next value.
     */
    public static final int iv_tick = 2131363664;
}
