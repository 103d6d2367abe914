/*
 * Gives each view-related identifier a named int, held as public static final fields of one final
 * class, so other code reads a name instead of a literal. Most fields get their value in their own
 * declaration, and the rest are blank finals that the single static initializer at the end sets
 * once, when the class is first initialized. Counting the blank finals at their declared
 * positions, each field in the three main runs is exactly one above the field before it. The short
 * block just before the static initializer rises but skips numbers, and lies below all three runs,
 * so no two fields share a value. The class has no methods and no mutable state, and callers only
 * read its fields.
 */
package unnamed;

// View resource ID constants. Fields declared without an initializer are assigned elsewhere in the class.
public final class ViewIds2 {
    /**
     * Initialized with a literal, so this is a constant variable: the compiler copies 2131363190
     * into every class that reads it, and such a read does not cause this class to initialize. A
     * changed number therefore reaches already-compiled callers only after they are rebuilt.
     */
    public static final int guideline_left = 2131363190;

    /**
     * From 2131363190 here up to 2131363664 at iv_tick, every field is one above the field before
     * it, blank finals included. guideline_left is 2131363190 and guideline_right is 2131363191,
     * for example.
     */
    public static final int guideline_right = 2131363191;

    /**
     * The half_interstitial fields (2131363192 to 2131363199) and the plain interstitial fields
     * further down (2131363535 to 2131363542) share suffixes but hold different values. Dropping
     * or adding the half_ prefix still compiles, but it names a different id.
     */
    public static final int half_interstitial_button1 = 2131363192;

    public static final int half_interstitial_button2 = 2131363193;

    public static final int half_interstitial_image = 2131363194;

    public static final int half_interstitial_image_relative_layout = 2131363195;

    public static final int half_interstitial_linear_layout = 2131363196;

    public static final int half_interstitial_message = 2131363197;

    public static final int half_interstitial_relative_layout = 2131363198;

    public static final int half_interstitial_title = 2131363199;

    public static final int hardware = 2131363200;

    /**
     * These three headerFilter fields differ only in their last two letters and hold 2131363201,
     * 2131363202 and 2131363203. A mistyped suffix among them compiles and yields a neighbouring
     * id.
     */
    public static final int headerFilterCg = 2131363201;

    public static final int headerFilterCl = 2131363202;

    public static final int headerFilterFl = 2131363203;

    /**
     * headerTitle (2131363204) and header_title (2131363219) are separate constants. Java
     * identifiers match exactly, so the camel-case and underscore spellings never alias one
     * another.
     */
    public static final int headerTitle = 2131363204;

    public static final int headerView = 2131363205;

    public static final int headerViewSpotlight = 2131363206;

    /**
     * header_button_1 and header_button_2 are adjacent values, 2131363207 and 2131363208. The
     * digit in the name matches the order of the values only because the fields are declared in
     * that order.
     */
    public static final int header_button_1 = 2131363207;

    public static final int header_button_2 = 2131363208;

    public static final int header_directions_bus = 2131363209;

    public static final int header_directions_flight = 2131363210;

    public static final int header_directions_train = 2131363211;

    public static final int header_frame_layout = 2131363212;

    public static final int header_icon = 2131363213;

    /**
     * The three header_linear_layout fields run 2131363214, 2131363215, 2131363216 in suffix
     * order. Inserting a new field between them in this numbering would require shifting every
     * later value, because each value is one above its predecessor.
     */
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

    /**
     * home (2131363226) and homeAsUp (2131363227) are distinct ints despite the shared stem. Code
     * that compares an id against one of them does not match the other.
     */
    public static final int home = 2131363226;

    public static final int homeAsUp = 2131363227;

    /**
     * homeFragIds, homeViewPager and homeVp hold 2131363228, 2131363229 and 2131363231.
     * homeVoucherFragment takes 2131363230 between the last two, so the home-named pager fields
     * are not adjacent.
     */
    public static final int homeFragIds = 2131363228;
    public static final int homeViewPager = 2131363229;

    public static final int homeVoucherFragment = 2131363230;

    public static final int homeVp = 2131363231;

    public static final int home_widget_reshulffle = 2131363232;

    public static final int honorRequest = 2131363233;

    public static final int horizontal = 2131363234;

    public static final int horizontal_only = 2131363235;

    public static final int horizontal_scroll_view_popular_areas = 2131363236;

    /**
     * The hotel fields mix suffix styles (TV, Tv, Img, Iv, _txt), and each spelling is its own
     * constant. hotelAddressTV is 2131363237.
     */
    public static final int hotelAddressTV = 2131363237;

    public static final int hotelBookingDates = 2131363238;

    public static final int hotelCatlogImageVP = 2131363239;

    public static final int hotelDateTv = 2131363240;

    public static final int hotelDetailGrp = 2131363241;

    public static final int hotelDetailToolbar = 2131363242;

    public static final int hotelIconIV = 2131363243;

    public static final int hotelImg = 2131363244;
    public static final int hotelIndicator = 2131363245;

    public static final int hotelListCallBtn = 2131363246;

    /**
     * hotelNameTV (2131363247) and hotelNameTv (2131363248) differ only in the case of one letter,
     * and their values are adjacent. Using the wrong one compiles and silently selects the other
     * id.
     */
    public static final int hotelNameTV = 2131363247;

    public static final int hotelNameTv = 2131363248;

    public static final int hotelRow = 2131363249;
    public static final int hotelTab = 2131363250;
    public static final int hotelTabCont = 2131363251;

    public static final int hotel_desc_txt = 2131363252;

    public static final int hotel_item_card = 2131363253;

    /**
     * hotel_name_txt (2131363254) is a third hotel-name constant beside hotelNameTV and
     * hotelNameTv, with a value six above hotelNameTv.
     */
    public static final int hotel_name_txt = 2131363254;

    public static final int hotel_price_per_night_txt = 2131363255;

    public static final int hotel_price_txt = 2131363256;

    /**
     * hourPicker (2131363257) and hourpickerContainer (2131363258) capitalize the same stem
     * differently. The exact spelling of each must be matched when reading them.
     */
    public static final int hourPicker = 2131363257;

    public static final int hourpickerContainer = 2131363258;

    public static final int howToBook = 2131363259;

    public static final int hybrid = 2131363260;

    public static final int hygienePassFragment = 2131363261;

    public static final int hz_filter = 2131363262;
    /**
     * ibClose (2131363263) and ib_close (2131363265) belong to a wider set of close-named fields,
     * each with its own value: imCLose 2131363287, imClose 2131363289, im_close 2131363308,
     * ivClose 2131363559 and iv_close 2131363620. Only the exact identifier decides which id a
     * caller gets.
     */
    public static final int ibClose = 2131363263;
    public static final int ib_call = 2131363264;
    public static final int ib_close = 2131363265;

    public static final int ib_cross = 2131363266;
    public static final int ib_loyalty = 2131363267;
    public static final int ib_notification = 2131363268;
    public static final int ib_options = 2131363269;

    public static final int ib_redclub = 2131363270;

    public static final int ib_wallet = 2131363271;

    public static final int ic_club = 2131363272;

    public static final int ic_red_club_price = 2131363273;
    /**
     * icon (2131363274), iconGrp (2131363275) and icon_group (2131363278) are three different
     * values. A grouped-icon lookup must pick one spelling consistently.
     */
    public static final int icon = 2131363274;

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
    public static final int imBanner = 2131363286;
    /**
     * imCLose and imClose differ only in the capital L, and their values are 2131363287 and
     * 2131363289, with imCancelBtn between them.
     */
    public static final int imCLose = 2131363287;

    public static final int imCancelBtn = 2131363288;
    public static final int imClose = 2131363289;

    public static final int imHostingProfile = 2131363290;

    public static final int imLeadImage = 2131363291;

    public static final int imLocation = 2131363292;

    public static final int imOffer = 2131363293;

    public static final int imOffer2 = 2131363294;

    public static final int imProfile = 2131363295;

    public static final int imRedCashDiscount = 2131363296;
    public static final int imRoomImage = 2131363297;
    public static final int imTitleIcon = 2131363298;
    public static final int imTitleImage = 2131363299;

    public static final int imVendarImage = 2131363300;

    /**
     * The im_ fields that start here (2131363301 onward) are separate from the imX camel-case
     * fields above. For example, im_banner is 2131363303 while imBanner is 2131363286.
     */
    public static final int im_apartment_logo = 2131363301;
    public static final int im_back_button = 2131363302;

    public static final int im_banner = 2131363303;

    public static final int im_banner_ls = 2131363304;

    public static final int im_bus = 2131363305;

    public static final int im_calendar = 2131363306;

    public static final int im_clock = 2131363307;
    public static final int im_close = 2131363308;

    public static final int im_co_living = 2131363309;

    public static final int im_debit_card = 2131363310;

    public static final int im_ec = 2131363311;

    public static final int im_ec_addons_tile = 2131363312;
    public static final int im_flag = 2131363313;

    public static final int im_flight = 2131363314;

    public static final int im_free_elect = 2131363315;

    public static final int im_icon = 2131363316;

    public static final int im_lc = 2131363317;
    public static final int im_logo = 2131363318;
    public static final int im_map_image = 2131363319;

    public static final int im_no_security = 2131363320;

    public static final int im_profile = 2131363321;

    public static final int im_property = 2131363322;
    public static final int im_residence = 2131363323;

    public static final int im_residence_logo = 2131363324;
    public static final int im_tick = 2131363325;
    public static final int im_title = 2131363326;

    public static final int im_train = 2131363327;

    public static final int im_travel_image = 2131363328;
    /**
     * image (2131363329), images (2131363354) and img (2131363355) are unrelated values. The short
     * and long forms of the stem never refer to the same id.
     */
    public static final int image = 2131363329;

    public static final int imageAddon = 2131363330;

    public static final int imageBack = 2131363331;

    public static final int imageBuilding = 2131363332;

    public static final int imageGift = 2131363333;

    public static final int imageGreyDot = 2131363334;

    public static final int imageLoyalty = 2131363335;

    public static final int imageNext = 2131363336;

    public static final int imageRedDot = 2131363337;

    /**
     * imageView and imageView1 to imageView3 hold the consecutive values 2131363338 to 2131363341.
     * The bare name comes first and is not the same as imageView1.
     */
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

    /**
     * image_view_crop and the image_view_state fields (2131363349 to 2131363353) are distinct from
     * the shorter state_aspect_ratio, state_rotate and state_scale further down, which start at
     * 2131365142. They are also distinct from text_view_crop at 2131365274.
     */
    public static final int image_view_crop = 2131363349;

    public static final int image_view_logo = 2131363350;

    public static final int image_view_state_aspect_ratio = 2131363351;

    public static final int image_view_state_rotate = 2131363352;

    public static final int image_view_state_scale = 2131363353;

    public static final int images = 2131363354;

    /**
     * img at 2131363355 begins the img-prefixed camel-case fields, which continue in declaration
     * order up to imgTopBenefits at 2131363379 before the img_ underscore fields begin.
     */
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

    /**
     * A blank final: it has no initializer, and the static initializer sets it to 2131363366, the
     * one value between imgHotel (2131363365) and imgLogo (2131363367). Because it is not a
     * constant variable, it cannot be a switch case label, and reading it makes this class
     * initialize first.
     */
    public static final int imgLock;

    public static final int imgLogo = 2131363367;

    /**
     * The static initializer sets this to 2131363368, one above imgLogo (2131363367). Java demands
     * exactly one assignment to a blank final, so removing or duplicating that assignment stops
     * the class from compiling.
     */
    public static final int imgLoyalty;

    /**
     * Set to 2131363369 in the static initializer, directly below imgLoyaltyTier (2131363370). Its
     * value is read at run time rather than copied into callers, so callers see a changed value
     * once this class is recompiled.
     */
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
     * Receives 2131363389 from the static initializer, between img_benefit3 (2131363388) and
     * img_brand_icon (2131363390). Like every blank final here, it cannot serve as an annotation
     * element value, because that requires a constant expression.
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

    /**
     * Set to 2131363414 at class initialization, one above img_header_bg (2131363413). Together
     * with img_hotel_dod it fills the two numbers below img_hotel_in.
     */
    public static final int img_hotel;

    /**
     * Set to 2131363415 by the static initializer, one below img_hotel_in (2131363416), so
     * img_hotel, img_hotel_dod and img_hotel_in are consecutive.
     */
    public static final int img_hotel_dod;

    public static final int img_hotel_in = 2131363416;

    /**
     * Gets 2131363417 in the static initializer, the value between img_hotel_in (2131363416) and
     * img_icon (2131363418).
     */
    public static final int img_hygiene_pass;

    public static final int img_icon = 2131363418;

    public static final int img_id = 2131363419;

    public static final int img_info = 2131363420;

    public static final int img_location = 2131363421;

    /**
     * Set to 2131363422 in the static initializer, between img_location (2131363421) and
     * img_loyalty_banner (2131363423). It is not the same constant as imgLogo, which holds
     * 2131363367.
     */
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

    public static final int img_upgradehotel = 2131363446;

    public static final int img_upload_photo = 2131363447;

    public static final int img_user = 2131363448;

    public static final int img_wallet_icon = 2131363449;

    public static final int img_warning = 2131363450;

    public static final int img_warning_amount = 2131363451;

    public static final int img_warning_email = 2131363452;

    public static final int img_warning_receiver_email = 2131363453;

    public static final int img_warning_sender_email = 2131363454;

    /**
     * Gets 2131363455 in the static initializer, one below immediateStop (2131363456) and one
     * above the warning-email field declared before it (2131363454).
     */
    public static final int img_wishlist;

    public static final int immediateStop = 2131363456;

    /**
     * Set to 2131363457 by the static initializer, between immediateStop (2131363456) and
     * inapp_activity_content_container (2131363458). The capitalization differs from the lowercase
     * inapp_ fields that follow.
     */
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
     * include is a legal Java identifier, because it is not a reserved word. The static
     * initializer sets it to 2131363478, one above incl_toolbar (2131363477).
     */
    public static final int include;

    /**
     * Set to 2131363479 in the static initializer, directly after include. The 2 suffix does not
     * mean the value is double anything; it is just the next number.
     */
    public static final int include2;

    /**
     * Set to 2131363480, one below include_bottom_issue_rating (2131363481). It is a third
     * toolbar-include constant beside inclToolbar (2131363472) and incl_toolbar (2131363477), and
     * all three differ.
     */
    public static final int includeToolbar;

    public static final int include_bottom_issue_rating = 2131363481;

    /**
     * Set to 2131363482 by the static initializer, the value between include_bottom_issue_rating
     * (2131363481) and include_dod_hotel_item (2131363483).
     */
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
     * Gets 2131363497 in the static initializer, one above indeterminate (2131363496). Reading it,
     * unlike reading indeterminate, triggers class initialization.
     */
    public static final int indicator;

    /**
     * Set to 2131363498, between indicator (2131363497) and indicator_rating (2131363499).
     */
    public static final int indicator_layout;

    public static final int indicator_rating = 2131363499;

    public static final int info = 2131363500;

    public static final int infoIcon = 2131363501;

    /**
     * Receives 2131363502 from the static initializer, between infoIcon (2131363501) and info_txt
     * (2131363503). This is a third info-named id, separate from the other two.
     */
    public static final int infoTV;

    public static final int info_txt = 2131363503;

    public static final int inline = 2131363504;

    public static final int inputExtractAccessories = 2131363505;

    public static final int inputExtractAction = 2131363506;

    public static final int input_conf_password = 2131363507;

    /**
     * Set to 2131363508, one above input_conf_password (2131363507). It is different from edEmail,
     * ed_email, text_email and txt_user_email, which each hold their own value.
     */
    public static final int input_email;

    /**
     * Gets 2131363509 in the static initializer, directly below input_last_name (2131363510).
     */
    public static final int input_first_name;

    public static final int input_last_name = 2131363510;

    public static final int input_layout_conf_password = 2131363511;

    /**
     * Set to 2131363512, between input_layout_conf_password (2131363511) and
     * input_layout_first_name (2131363513). The layout field and input_email (2131363508) are
     * paired by name only, not by value.
     */
    public static final int input_layout_email;

    public static final int input_layout_first_name = 2131363513;

    public static final int input_layout_last_name = 2131363514;

    public static final int input_layout_old_password = 2131363515;

    public static final int input_layout_password = 2131363516;

    /**
     * Set to 2131363517 in the static initializer, between input_layout_password (2131363516) and
     * input_old_password (2131363518).
     */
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
     * Gets 2131363554 in the static initializer, one above itemtitleTv (2131363553). It and the
     * next field spell the same stem in camel case and with underscores.
     */
    public static final int itlPhoneNumber;

    /**
     * Set to 2131363555, directly after itlPhoneNumber (2131363554). The two spellings never
     * alias, so code must use the one its caller expects.
     */
    public static final int itl_phone_number;

    public static final int ivArrow = 2131363556;

    /**
     * Receives 2131363557, between ivArrow (2131363556) and ivCancellation (2131363558). It is
     * distinct from imBanner (2131363286), im_banner (2131363303) and iv_partner_banner
     * (2131363643).
     */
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

    /**
     * Set to 2131363568 in the static initializer, one below ivFood (2131363569). It differs from
     * im_flag (2131363313) and img_flag (2131363406).
     */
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

    /**
     * Gets 2131363583 at class initialization, one above ivPlan (2131363582). It is a separate
     * value from img_premium (2131363434).
     */
    public static final int ivPremium;

    /**
     * Set to 2131363584 by the static initializer, one below the field declared after it
     * (2131363585).
     */
    public static final int ivRedClubHistory;

    public static final int ivRedClubInfo = 2131363585;

    public static final int ivRedClubLogo = 2131363586;

    public static final int ivRedClubPointIcon = 2131363587;

    public static final int ivRedClubPointInfo = 2131363588;

    /**
     * Receives 2131363589, one above the field declared before it (2131363588). The next blank
     * final then takes 2131363590.
     */
    public static final int ivRedClubTier;

    /**
     * Set to 2131363590, one below the icon field that follows (2131363591), so the three
     * tier-named iv fields here are consecutive.
     */
    public static final int ivRedClubTierDiamond;

    public static final int ivRedClubTierIcon = 2131363591;

    public static final int ivReferAndEarnBanner = 2131363592;

    public static final int ivRoom = 2131363593;

    public static final int ivSaleBanner1 = 2131363594;

    public static final int ivSaleBanner2 = 2131363595;

    /**
     * Gets 2131363596 in the static initializer, between the second sale banner field (2131363595)
     * and ivSms (2131363597).
     */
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

    /**
     * Set to 2131363610, between iv_arrow_profile (2131363609) and iv_back (2131363611). It is a
     * different constant from iv_right_arrow (2131363651) despite the reversed word order.
     */
    public static final int iv_arrow_right;

    public static final int iv_back = 2131363611;

    public static final int iv_back_arrow = 2131363612;

    public static final int iv_benefit = 2131363613;

    public static final int iv_bg = 2131363614;

    public static final int iv_bpg = 2131363615;

    public static final int iv_breakfast = 2131363616;

    public static final int iv_checkbox_sec = 2131363617;

    /**
     * Receives 2131363618 from the static initializer, between iv_checkbox_sec (2131363617) and
     * iv_clock (2131363619).
     */
    public static final int iv_claim_voucher;

    public static final int iv_clock = 2131363619;

    public static final int iv_close = 2131363620;

    public static final int iv_deal_promo_icon = 2131363621;

    public static final int iv_dis = 2131363622;

    public static final int iv_dismiss = 2131363623;

    public static final int iv_dotted_line = 2131363624;

    public static final int iv_emenities_row = 2131363625;

    public static final int iv_facility = 2131363626;

    /**
     * Set to 2131363627, between iv_facility (2131363626) and iv_glow (2131363628).
     */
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
     * Gets 2131363640 in the static initializer, one above iv_map (2131363639). The camel-case
     * form in the next field is a different constant.
     */
    public static final int iv_no_data;

    /**
     * Set to 2131363641, one below iv_offer (2131363642). This is the last blank final in the
     * first run, which ends at iv_tick (2131363664).
     */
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

    public static final int iv_tick = 2131363664;

    // Resource IDs of views.
  public static final int spinner_sort_by = 2131365060;

  /**
   * A second run climbs by one per field from 2131365060, which starts one field earlier. It is
   * separated from the first run's last value, 2131363664, by a jump of 1396. For example, spread
   * is 2131365075, fourteen fields after this 2131365061.
   */
  public static final int splashscreen_icon_view = 2131365061;

  public static final int spline = 2131365062;

  public static final int split_action_bar = 2131365063;

  public static final int spnPeriods = 2131365064;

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
   * The st_ fields run unbroken from 2131365084 to 2131365133. The stm_ fields further on are a
   * separate group starting at 2131365155, so an st_ and an stm_ name with the same suffix never
   * share a value.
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

  public static final int standard = 2131365134;

  public static final int star = 2131365135;

  public static final int start = 2131365136;

  public static final int startBookingBtn = 2131365137;

  public static final int startDateRB = 2131365138;

  public static final int startHorizontal = 2131365139;

  public static final int startToEnd = 2131365140;

  public static final int startVertical = 2131365141;

  /**
   * state_aspect_ratio, state_rotate and state_scale (2131365142 to 2131365144) are not the
   * image_view_state fields above. Each of the two groups has its own three values.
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

  /**
   * subTitle (2131365167), subTitleTV (2131365169) and subTitleTv (2131365170) are three
   * constants, the last two differing only in letter case.
   */
  public static final int subTitle = 2131365167;

  public static final int subTitle2TV = 2131365168;

  public static final int subTitleTV = 2131365169;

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
   * tabLayout (2131365191) and tab_layout (2131365194) are different values, and tabs (2131365197)
   * is a third. Code that reads one will not match views identified by the others.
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

  public static final int tag_IV = 2131365203;

  /**
   * The tag_ fields from tag_IV (2131365203) through tag_window_insets_animation_callback
   * (2131365219) are consecutive ints like every other run. Nothing in this class ties them to any
   * particular use.
   */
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
   * text (2131365232), text2 (2131365233) and textView (2131365240) are distinct values. text2 is
   * simply the next number after text.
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

  /**
   * The text_input_ icon fields (2131365259 to 2131365261) and the textinput_ fields (2131365277
   * to 2131365282) differ by one underscore in their prefix, and their values do not overlap.
   */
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

  /**
   * title (2131365308), titleTV (2131365316), titleTv (2131365317), title_template (2131365319)
   * and toolbar_title (2131365331) are all separate. txt_title, assigned in the static
   * initializer, is separate again.
   */
  public static final int title = 2131365308;

  public static final int titleAccount = 2131365309;

  public static final int titleDividerNoCustom = 2131365310;

  public static final int titleEarnWithBelmelio = 2131365311;

  public static final int titleImage = 2131365312;

  public static final int titleInformation = 2131365313;

  public static final int titleSettings = 2131365314;

  public static final int titleSupport = 2131365315;

  public static final int titleTV = 2131365316;

  public static final int titleTv = 2131365317;

  public static final int title_footer = 2131365318;

  public static final int title_template = 2131365319;

  public static final int tncCardView = 2131365320;

  public static final int tncTV = 2131365321;

  public static final int tncTitleTV = 2131365322;

  public static final int toggle = 2131365323;

  public static final int tool = 2131365324;

  /**
   * toolbar (2131365325) differs from app_toolbar (2131361983), inclToolbar, incl_toolbar and
   * includeToolbar. A caller must use the constant that matches the id it means.
   */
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

  /**
   * topLine (2131365336), topSep (2131365347) and top_sep (2131365355) are three constants. The
   * last two differ only by camel case versus underscore.
   */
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
   * tv21, tv22 and tv31 hold 2131365386, 2131365387 and 2131365388. The digits in the names do not
   * track the values, which are just consecutive.
   */
  public static final int tv21 = 2131365386;

  public static final int tv22 = 2131365387;

  public static final int tv31 = 2131365388;

  /**
   * tvActionBtn (2131365389) and tvActionButton (2131365390) are adjacent but distinct, so the
   * abbreviated and full spellings are not interchangeable.
   */
  public static final int tvActionBtn = 2131365389;

  public static final int tvActionButton = 2131365390;

  public static final int tvActionName = 2131365391;

  public static final int tvActualAmount = 2131365392;

  public static final int tvAdd = 2131365393;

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

  /**
   * tvDes, tvDesc, tvDescp and tvDescription take 2131365451 to 2131365454. tvDiscp, a few fields
   * later at 2131365458, is yet another value.
   */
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

  /**
   * tvError and its First, Last and Phone variants (2131365466 to 2131365469) mirror the ivError
   * group (2131363563 to 2131363566) by name only, because their values are unrelated.
   */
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
   * This is the last field of the second run. Its value, 2131365528, is 467 above
   * splashscreen_icon_view, matching the 467 fields that follow that one.
   */
  public static final int tvNo = 2131365528;

    /**
     * Literals switch to hexadecimal here, which does not change how the int is stored. 0x7f0a1222
     * equals 2131366434, above the decimal run's end at 2131365528, and this run again climbs by
     * one per field. Every literal stays below 0x80000000, so none becomes a negative int.
     */
    public static final int txt_recent_area = 0x7f0a1222;

    public static final int txt_recent_properties = 0x7f0a1223;

    public static final int txt_recent_search_type = 0x7f0a1224;

    /**
     * The recepient spelling is part of these identifiers and must be typed exactly. txt_recipient
     * (0x7f0a122f) is a separate constant, one below the blank final that follows it.
     */
    public static final int txt_recepient_detail_review = 0x7f0a1225;

    public static final int txt_recepient_detail_title = 0x7f0a1226;

    public static final int txt_recepient_details_title = 0x7f0a1227;

    public static final int txt_recepient_email = 0x7f0a1228;

    public static final int txt_recepient_email_title = 0x7f0a1229;

    public static final int txt_recepient_email_warning_msg = 0x7f0a122a;

    public static final int txt_recepient_name = 0x7f0a122b;

    public static final int txt_recepient_phone = 0x7f0a122c;

    public static final int txt_recepient_phone_prefix = 0x7f0a122d;

    public static final int txt_recepient_phone_title = 0x7f0a122e;

    public static final int txt_recipient = 0x7f0a122f;

    /**
     * A blank final set in the static initializer to 2131366448, written in decimal there. That
     * number is 0x7f0a1230, the slot between txt_recipient (0x7f0a122f) and txt_red_cash_earn_msg
     * (0x7f0a1231).
     */
    public static final int txt_recommended;

    public static final int txt_red_cash_earn_msg = 0x7f0a1231;

    public static final int txt_red_cash_info = 0x7f0a1232;

    public static final int txt_red_club_dis = 0x7f0a1233;

    public static final int txt_red_club_info = 0x7f0a1234;

    public static final int txt_red_club_price_offer = 0x7f0a1235;

    public static final int txt_redclub_details = 0x7f0a1236;

    public static final int txt_redclub_details1 = 0x7f0a1237;

    public static final int txt_redclub_details2 = 0x7f0a1238;

    public static final int txt_redclub_membership_price = 0x7f0a1239;

    public static final int txt_redclub_membership_price_title = 0x7f0a123a;

    public static final int txt_redclub_membership_price_value = 0x7f0a123b;

    public static final int txt_redclub_price = 0x7f0a123c;

    public static final int txt_belmelio_services = 0x7f0a123d;

    public static final int txt_belmelio_type = 0x7f0a123e;

    public static final int txt_refund_amount_title = 0x7f0a123f;

    public static final int txt_refund_amount_value = 0x7f0a1240;

    public static final int txt_refund_info = 0x7f0a1241;

    public static final int txt_refundable = 0x7f0a1242;

    public static final int txt_refundable_title = 0x7f0a1243;

    public static final int txt_refundable_value = 0x7f0a1244;

    public static final int txt_register_desc = 0x7f0a1245;

    public static final int txt_renew_redclub = 0x7f0a1246;

    public static final int txt_request_issue_title = 0x7f0a1247;

    public static final int txt_request_send_static = 0x7f0a1248;

    public static final int txt_request_submitted = 0x7f0a1249;

    public static final int txt_resend_code_timer = 0x7f0a124a;

    public static final int txt_review = 0x7f0a124b;

    public static final int txt_review_anonymous = 0x7f0a124c;

    public static final int txt_review_recepient_name = 0x7f0a124d;

    public static final int txt_review_translated = 0x7f0a124e;

    public static final int txt_review_user_details = 0x7f0a124f;

    /**
     * Set to 2131366480 in the static initializer. That equals 0x7f0a1250, between
     * txt_review_user_details (0x7f0a124f) and txt_reward_info (0x7f0a1251).
     */
    public static final int txt_reviews;

    public static final int txt_reward_info = 0x7f0a1251;

    public static final int txt_reward_title = 0x7f0a1252;

    public static final int txt_right_arrow = 0x7f0a1253;

    /**
     * Set to 2131366484, which is 0x7f0a1254 and sits between txt_right_arrow (0x7f0a1253) and
     * txt_room_facilities (0x7f0a1255).
     */
    public static final int txt_room_desc_title;

    public static final int txt_room_facilities = 0x7f0a1255;

    public static final int txt_room_filter_title = 0x7f0a1256;

    /**
     * Gets 2131366487, that is 0x7f0a1257, between txt_room_filter_title (0x7f0a1256) and
     * txt_room_night (0x7f0a1258).
     */
    public static final int txt_room_name;

    public static final int txt_room_night = 0x7f0a1258;

    public static final int txt_room_night_count = 0x7f0a1259;

    public static final int txt_room_size = 0x7f0a125a;

    public static final int txt_room_type = 0x7f0a125b;

    public static final int txt_room_type_title = 0x7f0a125c;

    public static final int txt_room_type_value = 0x7f0a125d;

    public static final int txt_room_upgrade_tag = 0x7f0a125e;

    public static final int txt_room_upgrade_type = 0x7f0a125f;

    public static final int txt_room_value = 0x7f0a1260;

    public static final int txt_rooms_left = 0x7f0a1261;

    public static final int txt_rooms_number = 0x7f0a1262;

    public static final int txt_same_as_sender_details = 0x7f0a1263;

    public static final int txt_satellite_tv = 0x7f0a1264;

    public static final int txt_satellite_tv_desc = 0x7f0a1265;

    /**
     * txt_save (0x7f0a1266) and txt_saved_form (0x7f0a1267) are adjacent but unrelated constants.
     * The longer name does not extend the shorter one.
     */
    public static final int txt_save = 0x7f0a1266;

    public static final int txt_saved_form = 0x7f0a1267;

    public static final int txt_search_other_properties = 0x7f0a1268;

    public static final int txt_see_all = 0x7f0a1269;

    public static final int txt_see_all_nearby_landmarks = 0x7f0a126a;

    public static final int txt_select_area_title = 0x7f0a126b;

    public static final int txt_select_area_title_spotlight = 0x7f0a126c;

    public static final int txt_select_arrival_time = 0x7f0a126d;

    public static final int txt_select_card = 0x7f0a126e;

    public static final int txt_select_photo_hint = 0x7f0a126f;

    public static final int txt_select_photo_title = 0x7f0a1270;

    public static final int txt_select_room = 0x7f0a1271;

    public static final int txt_selected_card_amount = 0x7f0a1272;

    public static final int txt_selected_card_count = 0x7f0a1273;

    public static final int txt_sender_details_title = 0x7f0a1274;

    public static final int txt_sender_email_warning_msg = 0x7f0a1275;

    public static final int txt_sender_name_title = 0x7f0a1276;

    public static final int txt_services = 0x7f0a1277;

    public static final int txt_show_more_options = 0x7f0a1278;

    public static final int txt_sign_in_to_earn_red_cash = 0x7f0a1279;

    public static final int txt_skip = 0x7f0a127a;

    public static final int txt_skip_btn = 0x7f0a127b;

    public static final int txt_slashed_amt = 0x7f0a127c;

    public static final int txt_sms_sent_to = 0x7f0a127d;

    public static final int txt_sold_out1 = 0x7f0a127e;

    public static final int txt_sold_out2 = 0x7f0a127f;

    public static final int txt_sort = 0x7f0a1280;

    public static final int txt_sort_by = 0x7f0a1281;

    /**
     * Set to 2131366530 by the static initializer, which is 0x7f0a1282, between txt_sort_by
     * (0x7f0a1281) and txt_special_request_title (0x7f0a1283).
     */
    public static final int txt_sort_filter;

    public static final int txt_special_request_title = 0x7f0a1283;

    public static final int txt_spotless_linen = 0x7f0a1284;

    public static final int txt_spotless_linen_desc = 0x7f0a1285;

    public static final int txt_standard_ec = 0x7f0a1286;

    public static final int txt_standard_lc = 0x7f0a1287;

    public static final int txt_status = 0x7f0a1288;

    public static final int txt_status_detail = 0x7f0a1289;

    public static final int txt_status_title = 0x7f0a128a;

    public static final int txt_status_value = 0x7f0a128b;

    public static final int txt_strike_payable = 0x7f0a128c;

    public static final int txt_sub_area = 0x7f0a128d;

    /**
     * Gets 2131366542, equal to 0x7f0a128e, between txt_sub_area (0x7f0a128d) and txt_t_c_heading
     * (0x7f0a128f).
     */
    public static final int txt_sub_msg;

    public static final int txt_t_c_heading = 0x7f0a128f;

    public static final int txt_t_c_msg = 0x7f0a1290;

    /**
     * Set to 2131366545, which is 0x7f0a1291. With txt_tag_name_2 it fills the two values between
     * txt_t_c_msg (0x7f0a1290) and txt_tag_name_sec (0x7f0a1293).
     */
    public static final int txt_tag_name;

    /**
     * Set to 2131366546, which is 0x7f0a1292, one above txt_tag_name.
     */
    public static final int txt_tag_name_2;

    public static final int txt_tag_name_sec = 0x7f0a1293;

    public static final int txt_tag_timer = 0x7f0a1294;

    public static final int txt_tag_timer_2 = 0x7f0a1295;

    public static final int txt_tag_timer_remaning = 0x7f0a1296;

    /**
     * Gets 2131366551, that is 0x7f0a1297, between txt_tag_timer_remaning (0x7f0a1296) and
     * txt_taxes_title (0x7f0a1298).
     */
    public static final int txt_tax_info;

    public static final int txt_taxes_title = 0x7f0a1298;

    public static final int txt_taxes_value = 0x7f0a1299;

    public static final int txt_taxi = 0x7f0a129a;

    public static final int txt_terms = 0x7f0a129b;

    public static final int txt_terms_conditions = 0x7f0a129c;

    public static final int txt_testimonial_data = 0x7f0a129d;

    public static final int txt_thank_you = 0x7f0a129e;

    public static final int txt_time = 0x7f0a129f;

    public static final int txt_time_remaining = 0x7f0a12a0;

    /**
     * txt_timer, txt_timer1, txt_timer2 and txt_timer_remaning run 0x7f0a12a1 to 0x7f0a12a4.
     * txt_tag_timer_remaning (0x7f0a1296) shares the spelling of its last word but is a different
     * id.
     */
    public static final int txt_timer = 0x7f0a12a1;

    public static final int txt_timer1 = 0x7f0a12a2;

    public static final int txt_timer2 = 0x7f0a12a3;

    public static final int txt_timer_remaning = 0x7f0a12a4;

    /**
     * Set to 2131366565 in the static initializer, which is 0x7f0a12a5, between txt_timer_remaning
     * (0x7f0a12a4) and txt_toiletries (0x7f0a12a6). It differs from title, titleTV and titleTv.
     */
    public static final int txt_title;

    public static final int txt_toiletries = 0x7f0a12a6;

    public static final int txt_toiletries_desc = 0x7f0a12a7;

    public static final int txt_top = 0x7f0a12a8;

    public static final int txt_top_location = 0x7f0a12a9;

    public static final int txt_total_amount_title = 0x7f0a12aa;

    public static final int txt_total_payable_strike = 0x7f0a12ab;

    public static final int txt_total_payable_title = 0x7f0a12ac;

    public static final int txt_total_payable_title1 = 0x7f0a12ad;

    public static final int txt_total_payable_title_res = 0x7f0a12ae;

    public static final int txt_total_payable_value = 0x7f0a12af;

    public static final int txt_total_payable_value1 = 0x7f0a12b0;

    public static final int txt_total_payable_value_res = 0x7f0a12b1;

    public static final int txt_total_payment = 0x7f0a12b2;

    public static final int txt_total_savings = 0x7f0a12b3;

    public static final int txt_train = 0x7f0a12b4;

    public static final int txt_travel_purpose_title = 0x7f0a12b5;

    public static final int txt_traveling_purpose_title = 0x7f0a12b6;

    public static final int txt_txt_room_type = 0x7f0a12b7;

    public static final int txt_type = 0x7f0a12b8;

    public static final int txt_unlink_wallet = 0x7f0a12b9;

    public static final int txt_update_message = 0x7f0a12ba;

    public static final int txt_upgraded_msg = 0x7f0a12bb;

    public static final int txt_upgraded_room = 0x7f0a12bc;

    public static final int txt_upgraded_room_price = 0x7f0a12bd;

    public static final int txt_upgraded_room_price_msg = 0x7f0a12be;

    public static final int txt_upgraded_room_strike_price = 0x7f0a12bf;

    public static final int txt_upgraded_room_type = 0x7f0a12c0;

    public static final int txt_upgraded_title = 0x7f0a12c1;

    public static final int txt_use_my_details = 0x7f0a12c2;

    public static final int txt_user_email = 0x7f0a12c3;

    public static final int txt_user_message = 0x7f0a12c4;

    public static final int txt_user_name = 0x7f0a12c5;

    public static final int txt_user_title = 0x7f0a12c6;

    public static final int txt_user_welcome = 0x7f0a12c7;

    public static final int txt_value = 0x7f0a12c8;

    public static final int txt_verify_number = 0x7f0a12c9;

    public static final int txt_very_likely = 0x7f0a12ca;

    public static final int txt_view_all = 0x7f0a12cb;

    public static final int txt_view_bank_details_required = 0x7f0a12cc;

    public static final int txt_wallet_balance = 0x7f0a12cd;

    public static final int txt_warning_msg = 0x7f0a12ce;

    public static final int txt_warning_subtitle = 0x7f0a12cf;

    public static final int txt_warning_title = 0x7f0a12d0;

    public static final int txt_whats_new = 0x7f0a12d1;

    public static final int txt_why_use_title = 0x7f0a12d2;

    public static final int txt_write_message = 0x7f0a12d3;

    public static final int txt_yes = 0x7f0a12d4;

    public static final int txt_you_are_member = 0x7f0a12d5;

    public static final int txt_your_rating_title = 0x7f0a12d6;

    public static final int txt_your_stay_dates = 0x7f0a12d7;

    public static final int ucrop = 0x7f0a12d8;

    public static final int ucrop_frame = 0x7f0a12d9;

    public static final int ucrop_photobox = 0x7f0a12da;

    public static final int unblockSubtitleTv = 0x7f0a12db;

    public static final int unblockTv = 0x7f0a12dc;

    public static final int unblockUiGroup = 0x7f0a12dd;

    public static final int unchecked = 0x7f0a12de;

    public static final int unclaimedArrowIconImgVw = 0x7f0a12df;

    public static final int unclaimedLabelSubTitleTxtVw = 0x7f0a12e0;

    /**
     * Set to 2131366625, which is 0x7f0a12e1, between unclaimedLabelSubTitleTxtVw (0x7f0a12e0) and
     * unclaimedRewardIdTxtVw (0x7f0a12e2).
     */
    public static final int unclaimedRewardDesc;

    public static final int unclaimedRewardIdTxtVw = 0x7f0a12e2;

    /**
     * Gets 2131366627, equal to 0x7f0a12e3, between unclaimedRewardIdTxtVw (0x7f0a12e2) and
     * unclaimedRewardView (0x7f0a12e4).
     */
    public static final int unclaimedRewardTitle;

    public static final int unclaimedRewardView = 0x7f0a12e4;

    public static final int unclaimedRewardWidgetContainer = 0x7f0a12e5;

    public static final int unclaimedRewardWidgetContainerCl = 0x7f0a12e6;

    /**
     * Set to 2131366631, which is 0x7f0a12e7, between unclaimedRewardWidgetContainerCl
     * (0x7f0a12e6) and unclaimedWidgetContainerCardVw (0x7f0a12e8).
     */
    public static final int unclaimedRewardsRv;

    public static final int unclaimedWidgetContainerCardVw = 0x7f0a12e8;

    public static final int underline = 0x7f0a12e9;

    public static final int uniform = 0x7f0a12ea;

    public static final int unknown = 0x7f0a12eb;

    public static final int unlabeled = 0x7f0a12ec;

    public static final int up = 0x7f0a12ed;

    public static final int upcomingVisitBookingWidget = 0x7f0a12ee;

    public static final int upcomingVisitBookingWidgetLayout = 0x7f0a12ef;

    public static final int upcomingWidgetContainer = 0x7f0a12f0;

    public static final int uploadProgressBar = 0x7f0a12f1;

    public static final int ur_upcoming_booking = 0x7f0a12f2;

    public static final int url_preview_container = 0x7f0a12f3;

    public static final int useLogo = 0x7f0a12f4;

    public static final int use_code_txt = 0x7f0a12f5;

    public static final int userAccountCl = 0x7f0a12f6;

    public static final int userAccountsNewTv = 0x7f0a12f7;

    public static final int userAccountsTitleTv = 0x7f0a12f8;

    public static final int userDemographicView = 0x7f0a12f9;

    public static final int userNameTv = 0x7f0a12fa;

    public static final int userProfileCl = 0x7f0a12fb;

    public static final int userSearchCl = 0x7f0a12fc;

    public static final int userSearchRv = 0x7f0a12fd;

    public static final int user_after_txt = 0x7f0a12fe;

    public static final int user_before_txt = 0x7f0a12ff;

    public static final int user_info_card = 0x7f0a1300;

    public static final int user_sec_after_txt = 0x7f0a1301;

    public static final int user_sec_before_txt = 0x7f0a1302;

    public static final int user_sec_specific_lyt = 0x7f0a1303;

    public static final int user_specific_lyt = 0x7f0a1304;

    /**
     * v is 0x7f0a1305. The blank finals v2 and validateBankNumBtn that follow take the next two
     * numbers before verifyPhnNumSnackBar at 0x7f0a1308.
     */
    public static final int v = 0x7f0a1305;

    /**
     * Set to 2131366662 by the static initializer, which is 0x7f0a1306, one above v.
     */
    public static final int v2;

    /**
     * Gets 2131366663, which is 0x7f0a1307, one below verifyPhnNumSnackBar (0x7f0a1308).
     */
    public static final int validateBankNumBtn;

    public static final int verifyPhnNumSnackBar = 0x7f0a1308;

    public static final int versionTv = 0x7f0a1309;

    public static final int vertical = 0x7f0a130a;

    public static final int vertical_only = 0x7f0a130b;

    public static final int video_decoder_gl_surface_view = 0x7f0a130c;

    public static final int video_frame = 0x7f0a130d;

    /**
     * Values follow declaration order, not the numbers in the names. view10 (0x7f0a1310) comes
     * before view2 (0x7f0a1315), and view18 (0x7f0a1314) directly follows view13 (0x7f0a1313).
     */
    public static final int view = 0x7f0a130e;

    public static final int view1 = 0x7f0a130f;

    public static final int view10 = 0x7f0a1310;

    public static final int view11 = 0x7f0a1311;

    public static final int view12 = 0x7f0a1312;

    public static final int view13 = 0x7f0a1313;

    public static final int view18 = 0x7f0a1314;

    /**
     * Set to 2131366677, which is 0x7f0a1315, between view18 (0x7f0a1314) and view3 (0x7f0a1316).
     */
    public static final int view2;

    public static final int view3 = 0x7f0a1316;

    public static final int view4 = 0x7f0a1317;

    public static final int view5 = 0x7f0a1318;

    public static final int view6 = 0x7f0a1319;

    public static final int view7 = 0x7f0a131a;

    public static final int view8 = 0x7f0a131b;

    /**
     * Gets 2131366684, that is 0x7f0a131c, between view8 (0x7f0a131b) and viewArea (0x7f0a131d).
     */
    public static final int view9;

    public static final int viewArea = 0x7f0a131d;

    public static final int viewBg = 0x7f0a131e;

    public static final int viewBlank = 0x7f0a131f;

    public static final int viewBlockedPayment = 0x7f0a1320;

    public static final int viewBookingDetailBtn = 0x7f0a1321;

    /**
     * Set to 2131366690, which is 0x7f0a1322, between viewBookingDetailBtn (0x7f0a1321) and
     * viewCitySearchList (0x7f0a1323).
     */
    public static final int viewBronze;

    public static final int viewCitySearchList = 0x7f0a1323;

    public static final int viewCountry = 0x7f0a1324;

    /**
     * Gets 2131366693, equal to 0x7f0a1325, one below viewDashedLine (0x7f0a1326). The two names
     * differ by a letter and are separate ids, as are view_dashed_line and view_dashed.
     */
    public static final int viewDashLine;

    public static final int viewDashedLine = 0x7f0a1326;

    public static final int viewDate = 0x7f0a1327;

    public static final int viewDeviceLocPermission = 0x7f0a1328;

    /**
     * Set to 2131366697, which is 0x7f0a1329, between viewDeviceLocPermission (0x7f0a1328) and
     * viewDivider (0x7f0a132a).
     */
    public static final int viewDiamond;

    public static final int viewDivider = 0x7f0a132a;

    public static final int viewEcLcSeperator = 0x7f0a132b;

    public static final int viewEmpty = 0x7f0a132c;

    /**
     * Gets 2131366701, which is 0x7f0a132d. With viewGold it fills the two slots between viewEmpty
     * (0x7f0a132c) and viewHygienePassFragment (0x7f0a132f).
     */
    public static final int viewFeedbackLine;

    /**
     * Set to 2131366702, which is 0x7f0a132e, one above viewFeedbackLine.
     */
    public static final int viewGold;

    public static final int viewHygienePassFragment = 0x7f0a132f;

    public static final int viewLine = 0x7f0a1330;

    public static final int viewLocPermission = 0x7f0a1331;

    public static final int viewLoyaltyRedCashInfo = 0x7f0a1332;

    public static final int viewNearByLoc = 0x7f0a1333;

    /**
     * viewPager (0x7f0a1334), view_pager (assigned 0x7f0a1364), viewpager (0x7f0a1386) and
     * homeViewPager are four distinct ids. The spelling alone selects which one a caller reads.
     */
    public static final int viewPager = 0x7f0a1334;

    public static final int viewPink = 0x7f0a1335;

    public static final int viewPointIcon = 0x7f0a1336;

    public static final int viewRoom = 0x7f0a1337;

    public static final int viewSearchDate = 0x7f0a1338;

    public static final int viewSep = 0x7f0a1339;

    public static final int viewSeperator = 0x7f0a133a;

    public static final int viewSeperator1 = 0x7f0a133b;

    /**
     * Set to 2131366716, which is 0x7f0a133c, between viewSeperator1 (0x7f0a133b) and viewSms
     * (0x7f0a133d).
     */
    public static final int viewSilver;

    public static final int viewSms = 0x7f0a133d;

    public static final int viewTop = 0x7f0a133e;

    public static final int viewWhatsapp = 0x7f0a133f;

    public static final int view_bg_seperater = 0x7f0a1340;

    /**
     * Gets 2131366721, which is 0x7f0a1341, between view_bg_seperater (0x7f0a1340) and view_btn_bg
     * (0x7f0a1342).
     */
    public static final int view_bottom;

    public static final int view_btn_bg = 0x7f0a1342;

    public static final int view_card_count = 0x7f0a1343;

    public static final int view_check_in = 0x7f0a1344;

    public static final int view_check_in_instruct = 0x7f0a1345;

    public static final int view_check_out = 0x7f0a1346;

    public static final int view_circle = 0x7f0a1347;

    /**
     * Set to 2131366728, that is 0x7f0a1348, between view_circle (0x7f0a1347) and view_dashed_last
     * (0x7f0a1349).
     */
    public static final int view_dashed;

    public static final int view_dashed_last = 0x7f0a1349;

    public static final int view_dashed_line = 0x7f0a134a;

    public static final int view_dashed_middle = 0x7f0a134b;

    public static final int view_dashed_seperator = 0x7f0a134c;

    public static final int view_dashed_top = 0x7f0a134d;

    public static final int view_divider = 0x7f0a134e;

    public static final int view_dotted_first = 0x7f0a134f;

    public static final int view_dotted_third = 0x7f0a1350;

    public static final int view_drop_shadow_payment = 0x7f0a1351;

    public static final int view_edit_email = 0x7f0a1352;

    public static final int view_edt_sender_phone = 0x7f0a1353;

    public static final int view_enter_amount = 0x7f0a1354;

    public static final int view_footer = 0x7f0a1355;

    public static final int view_gray = 0x7f0a1356;

    public static final int view_grey_light = 0x7f0a1357;

    public static final int view_group_chat_padding = 0x7f0a1358;

    public static final int view_guest_info = 0x7f0a1359;

    public static final int view_header = 0x7f0a135a;

    public static final int view_hide = 0x7f0a135b;

    public static final int view_landmark = 0x7f0a135c;

    public static final int view_last_filled_dashed = 0x7f0a135d;

    public static final int view_line = 0x7f0a135e;

    public static final int view_location = 0x7f0a135f;

    public static final int view_map = 0x7f0a1360;

    public static final int view_offset_helper = 0x7f0a1361;

    public static final int view_otp = 0x7f0a1362;

    public static final int view_overlay = 0x7f0a1363;

    /**
     * Gets 2131366756, which is 0x7f0a1364, between view_overlay (0x7f0a1363) and
     * view_payment_bg_seperater (0x7f0a1365).
     */
    public static final int view_pager;

    public static final int view_payment_bg_seperater = 0x7f0a1365;

    public static final int view_phone_number = 0x7f0a1366;

    public static final int view_recipient_phone = 0x7f0a1367;

    public static final int view_review = 0x7f0a1368;

    public static final int view_rose = 0x7f0a1369;

    public static final int view_rounded_corner = 0x7f0a136a;

    public static final int view_rounded_grey = 0x7f0a136b;

    public static final int view_search = 0x7f0a136c;

    public static final int view_security = 0x7f0a136d;

    public static final int view_seperater = 0x7f0a136e;

    public static final int view_seperater_amount = 0x7f0a136f;

    public static final int view_seperater_header = 0x7f0a1370;

    public static final int view_seperater_recepient_details = 0x7f0a1371;

    public static final int view_seperator = 0x7f0a1372;

    public static final int view_seperator_top = 0x7f0a1373;

    public static final int view_set_time = 0x7f0a1374;

    public static final int view_sort = 0x7f0a1375;

    public static final int view_stub_apartment = 0x7f0a1376;

    public static final int view_stub_new_property = 0x7f0a1377;

    public static final int view_tier_bg = 0x7f0a1378;

    public static final int view_top = 0x7f0a1379;

    public static final int view_top_search = 0x7f0a137a;

    public static final int view_transition = 0x7f0a137b;

    /**
     * The four view_tree_ fields are consecutive, 0x7f0a137c to 0x7f0a137f. Like the tag_ fields,
     * they are plain ints here, with nothing in this class fixing how they are used.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a137c;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a137d;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a137e;

    public static final int view_tree_view_model_store_owner = 0x7f0a137f;

    public static final int view_up_stay_dates = 0x7f0a1380;

    public static final int view_vertical_line = 0x7f0a1381;

    public static final int view_vertical_line1 = 0x7f0a1382;

    public static final int view_white = 0x7f0a1383;

    public static final int view_white_1 = 0x7f0a1384;

    public static final int view_white_2 = 0x7f0a1385;

    public static final int viewpager = 0x7f0a1386;

    public static final int visible = 0x7f0a1387;

    public static final int visible_removing_fragment_view_tag = 0x7f0a1388;

    public static final int vocInstructionIv = 0x7f0a1389;

    public static final int vocToolbar = 0x7f0a138a;

    public static final int voucherBookingTimeTv = 0x7f0a138b;

    /**
     * Set to 2131366796, which is 0x7f0a138c, one above voucherBookingTimeTv (0x7f0a138b). It and
     * the five voucherDetail fields fill every slot up to voucherDetailsBtn (0x7f0a1392).
     */
    public static final int voucherCodeTv;

    /**
     * Gets 2131366797, which is 0x7f0a138d. The voucherDetail digits 1 to 5 map to 0x7f0a138d
     * through 0x7f0a1391 in order.
     */
    public static final int voucherDetail1;

    /**
     * Set to 2131366798, which is 0x7f0a138e, one above voucherDetail1.
     */
    public static final int voucherDetail2;

    /**
     * Set to 2131366799, which is 0x7f0a138f.
     */
    public static final int voucherDetail3;

    /**
     * Set to 2131366800, which is 0x7f0a1390.
     */
    public static final int voucherDetail4;

    /**
     * Set to 2131366801, which is 0x7f0a1391, one below voucherDetailsBtn. That field's name adds
     * only an s and a Btn suffix but holds a different value.
     */
    public static final int voucherDetail5;

    public static final int voucherDetailsBtn = 0x7f0a1392;

    public static final int voucherImg = 0x7f0a1393;

    public static final int voucherRefundAmount = 0x7f0a1394;

    public static final int voucherRefundModeCv = 0x7f0a1395;

    public static final int voucherRefundOffer = 0x7f0a1396;

    public static final int voucherRefundTitle = 0x7f0a1397;

    /**
     * Gets 2131366808, which is 0x7f0a1398, between voucherRefundTitle (0x7f0a1397) and vpImage
     * (0x7f0a1399).
     */
    public static final int voucherTitle;

    public static final int vpImage = 0x7f0a1399;

    public static final int vpOnBoard = 0x7f0a139a;

    public static final int vp_apartment = 0x7f0a139b;

    public static final int vp_hotel = 0x7f0a139c;

    /**
     * Set to 2131366813, which is 0x7f0a139d, between vp_hotel (0x7f0a139c) and vp_ls_image_holder
     * (0x7f0a139e).
     */
    public static final int vp_ls_image;

    public static final int vp_ls_image_holder = 0x7f0a139e;

    public static final int vp_single_issue_rate = 0x7f0a139f;

    public static final int vp_triple_issue_rate = 0x7f0a13a0;

    public static final int vs_new_property = 0x7f0a13a1;

    public static final int vw_divider = 0x7f0a13a2;

    public static final int vw_grident_bg = 0x7f0a13a3;

    /**
     * Set to 2131366820 in the static initializer, which is 0x7f0a13a4, just below web_view
     * (0x7f0a13a5) and webview (0x7f0a13a6). These three differ only in case and underscores, and
     * each is its own id.
     */
    public static final int webView;

    public static final int web_view = 0x7f0a13a5;

    public static final int webview = 0x7f0a13a6;

    public static final int welcomeBackBannerCL = 0x7f0a13a7;

    public static final int west = 0x7f0a13a8;

    public static final int whatDoWeOffer = 0x7f0a13a9;

    public static final int whats_new_brand = 0x7f0a13aa;

    public static final int whatsappCont = 0x7f0a13ab;

    public static final int whatsappSwitch = 0x7f0a13ac;

    public static final int when_playing = 0x7f0a13ad;

    public static final int whiteOverlayView = 0x7f0a13ae;

    public static final int wide = 0x7f0a13af;

    public static final int widgetIconIV = 0x7f0a13b0;

    public static final int widgetLocPermissionCl = 0x7f0a13b1;

    public static final int widgetTextLL = 0x7f0a13b2;

    public static final int widget_join_rc = 0x7f0a13b3;

    public static final int window = 0x7f0a13b4;

    public static final int wishListCl = 0x7f0a13b5;

    public static final int wishListDot = 0x7f0a13b6;

    public static final int wishListIcon = 0x7f0a13b7;

    public static final int wishListItemAddedTv = 0x7f0a13b8;

    public static final int wishListTitleTv = 0x7f0a13b9;

    public static final int wishListTv = 0x7f0a13ba;

    public static final int wishListViewBtn = 0x7f0a13bb;

    public static final int wishlistBarrier = 0x7f0a13bc;

    public static final int wishlistBtn = 0x7f0a13bd;

    public static final int wishlistCl = 0x7f0a13be;

    public static final int wishlistCount = 0x7f0a13bf;

    public static final int wishlistIB = 0x7f0a13c0;

    public static final int wishlistIcon = 0x7f0a13c1;

    public static final int wishlistNewTv = 0x7f0a13c2;

    public static final int wishlist_properties = 0x7f0a13c3;

    public static final int withText = 0x7f0a13c4;

    public static final int with_breakfast_label_txt = 0x7f0a13c5;

    public static final int with_breakfast_txt = 0x7f0a13c6;

    public static final int with_icon = 0x7f0a13c7;

    public static final int withinBounds = 0x7f0a13c8;

    /**
     * Gets 2131366857, which is 0x7f0a13c9, between withinBounds (0x7f0a13c8) and wrap
     * (0x7f0a13ca).
     */
    public static final int wonScratchCardTv;

    public static final int wrap = 0x7f0a13ca;

    public static final int wrap_content = 0x7f0a13cb;

    public static final int wrap_content_constrained = 0x7f0a13cc;

    public static final int wrap_reverse = 0x7f0a13cd;

    public static final int wrapper_controls = 0x7f0a13ce;

    public static final int wrapper_reset_rotate = 0x7f0a13cf;

    public static final int wrapper_rotate_by_angle = 0x7f0a13d0;

    public static final int wrapper_states = 0x7f0a13d1;

    public static final int wv_travel_blog = 0x7f0a13d2;

    public static final int x_left = 0x7f0a13d3;

    public static final int x_right = 0x7f0a13d4;

    public static final int yearTxt = 0x7f0a13d5;

    public static final int yellowCoinIcon = 0x7f0a13d6;

    /**
     * Set to 2131366871, which is 0x7f0a13d7. With yesCb and yesTitle it fills the three slots
     * between yellowCoinIcon (0x7f0a13d6) and youRatedTxt (0x7f0a13da).
     */
    public static final int yesBtn;

    /**
     * Set to 2131366872, which is 0x7f0a13d8.
     */
    public static final int yesCb;

    /**
     * Set to 2131366873, which is 0x7f0a13d9, one below youRatedTxt.
     */
    public static final int yesTitle;

    public static final int youRatedTxt = 0x7f0a13da;

    /**
     * Gets 2131366875, which is 0x7f0a13db. yourCommentTv (0x7f0a13dd) differs from it only in the
     * case of the final letter, so the two must not be confused.
     */
    public static final int yourCommentTV;

    /**
     * Set to 2131366876, which is 0x7f0a13dc, one below yourCommentTv.
     */
    public static final int yourCommentTitleTV;

    public static final int yourCommentTv = 0x7f0a13dd;

    /**
     * Set to 2131366878, which is 0x7f0a13de. With yourPriceVal and yourStayDatesTitleTV it fills
     * the slots up to zero_payment_button (0x7f0a13e1).
     */
    public static final int yourPriceTv;

    /**
     * Set to 2131366879, which is 0x7f0a13df. Its camel-case pair, currentPriceVal, lives in the
     * sparse block below with 2131362633.
     */
    public static final int yourPriceVal;

    /**
     * Set to 2131366880, which is 0x7f0a13e0, the last blank final assigned from the static
     * initializer.
     */
    public static final int yourStayDatesTitleTV;

    public static final int zero_payment_button = 0x7f0a13e1;

    public static final int zoom = 0x7f0a13e2;

    public static final int zoomImageContainerCL = 0x7f0a13e3;

    /**
     * This is the last field of the hexadecimal run. 0x7f0a13e4 equals 2131366884, which is 450
     * above the run's first value, 2131366434, matching the 450 fields after the first.
     */
    public static final int zoomedImage = 0x7f0a13e4;

    /**
     * The rising-by-one pattern stops here. These values rise in declaration order but skip
     * numbers, for example from 2131361813 to 2131361857, and all lie below 2131363190, so none
     * coincides with a value in the runs above.
     */
    public static final int accHolderErrTxt = 2131361811;
    public static final int accHolderNameTitle = 2131361812;
    public static final int accHolderNameVal = 2131361813;
    public static final int actionBtn = 2131361857;
    public static final int addOnsRV = 2131361915;
    public static final int allReferralRewardRv = 2131361935;
    /**
     * app_toolbar (2131361983) is yet another toolbar-named constant, unrelated by value to
     * toolbar (2131365325) and the include-toolbar fields.
     */
    public static final int app_toolbar = 2131361983;
    public static final int areaName = 2131361988;
    public static final int badFeedbackIv = 2131362008;
    public static final int blank_view1 = 2131362104;
    public static final int blank_view2 = 2131362105;
    /**
     * blank_view1 to blank_view5 are one of the few consecutive stretches in this block,
     * 2131362104 to 2131362108.
     */
    public static final int blank_view3 = 2131362106;
    public static final int blank_view4 = 2131362107;
    public static final int blank_view5 = 2131362108;
    public static final int bookNow = 2131362118;
    public static final int bookingIdTV = 2131362122;
    public static final int bookingStatusCL = 2131362133;
    public static final int bookingStatusTV = 2131362134;
    public static final int bt_book_now = 2131362180;
    public static final int bt_request_call_back = 2131362188;
    public static final int bt_schedule_visit = 2131362189;
    public static final int bt_still_need_help = 2131362192;
    public static final int bt_submit_feedback = 2131362193;
    public static final int btnAddSelectRefund = 2131362195;
    public static final int btnApplyPromoCode = 2131362196;
    public static final int btnContinue = 2131362206;
    public static final int btnFbLogin = 2131362210;
    public static final int btnGoogleLogin = 2131362213;
    public static final int btnLoginWithEmail = 2131362216;
    public static final int btnNegative = 2131362217;
    public static final int btnOne = 2131362219;
    public static final int btnPositive = 2131362220;
    public static final int btnSaveRefundDetails = 2131362225;
    /**
     * btnSubmit (2131362231) is separate from submitBtn (2131365174) and bt_submit_feedback
     * (2131362193). Reversing the word order or changing the prefix yields a different id.
     */
    public static final int btnSubmit = 2131362231;
    public static final int btnTwo = 2131362235;
    public static final int btn_action = 2131362242;
    public static final int btn_addon_filter = 2131362243;
    public static final int btn_clear_filters = 2131362260;
    public static final int btn_continue = 2131362266;
    public static final int btn_search_back = 2131362300;
    public static final int btn_tap_here = 2131362314;
    public static final int btn_tool_bar_back = 2131362317;
    public static final int btn_update = 2131362319;
    public static final int calendar_view = 2131362344;
    public static final int callUsBtn = 2131362348;
    public static final int cancelReasonTV = 2131362356;
    public static final int cancellationPolicyView = 2131362360;
    public static final int captchaLayout = 2131362362;
    public static final int cb = 2131362391;
    public static final int cbSaveForFuture = 2131362396;
    public static final int cb_term_condition = 2131362401;
    public static final int chatBtn = 2131362414;
    public static final int chatOnWhatsApp = 2131362415;
    public static final int checkOutDateTV = 2131362425;
    public static final int checkOutDateTitleTV = 2131362426;
    public static final int checkinDateTV = 2131362437;
    public static final int checkinDateTitleTV = 2131362438;
    public static final int cl_row = 2131362498;
    public static final int claimPromoBtn = 2131362504;
    public static final int claimRewardBtn = 2131362506;
    public static final int closeBtnImgVw = 2131362521;
    public static final int closeIV = 2131362524;
    public static final int code_txt = 2131362528;
    public static final int confirmBtn = 2131362550;
    public static final int contailerCL = 2131362559;
    public static final int copyRl = 2131362594;
    public static final int crossBtn = 2131362618;
    public static final int currentPriceTv = 2131362632;
    public static final int currentPriceVal = 2131362633;
    public static final int cvPersonalizedProp = 2131362647;
    public static final int cv_rating = 2131362673;
    public static final int cv_row = 2131362677;
    public static final int dashed_line = 2131362692;
    public static final int dashed_line1 = 2131362693;
    public static final int date = 2131362695;
    public static final int dealDiscountTitleTV = 2131362709;
    public static final int dealDiscountValueTV = 2131362710;
    public static final int detailTV = 2131362734;
    public static final int dialogBtnSkip = 2131362736;
    public static final int dialogNextBtn = 2131362740;
    public static final int dialogSummary = 2131362744;
    public static final int dialogTitle = 2131362745;
    /**
     * dialog_title (2131362747) and dialogTitle (2131362745) are distinct constants two apart,
     * with dialogSummary (2131362744) just below dialogTitle.
     */
    public static final int dialog_title = 2131362747;
    public static final int discountAmountTV = 2131362758;
    public static final int discountTitleTV = 2131362764;
    public static final int discountsRV = 2131362767;
    public static final int dismissImg = 2131362769;
    public static final int dod_indicator = 2131362777;
    public static final int dod_llyt = 2131362778;
    public static final int dod_pager = 2131362779;
    public static final int dod_top_lyt = 2131362780;
    public static final int done_btn = 2131362781;
    public static final int dummyMarginView = 2131362801;
    public static final int earnedOnTv = 2131362812;
    public static final int edClientId = 2131362818;
    /**
     * edEmail (2131362819) and ed_email (2131362822) differ only by the underscore. Both are
     * separate from input_email and text_email.
     */
    public static final int edEmail = 2131362819;
    public static final int edQuery = 2131362821;
    public static final int ed_email = 2131362822;
    public static final int ed_name = 2131362823;
    public static final int editDatesTitleTV = 2131362824;
    public static final int email_lyt = 2131362849;
    public static final int etBankAccount = 2131362867;
    public static final int etBranchCode = 2131362868;
    public static final int etBranchName = 2131362869;
    public static final int etFullName = 2131362872;
    public static final int etOther = 2131362874;
    public static final int et_search = 2131362890;
    public static final int exclusiveDealCL = 2131362894;
    public static final int exclusiveDealTV = 2131362895;
    public static final int exclusiveDealTitleTV = 2131362896;
    public static final int feedBackQuestionsRV = 2131362985;
    public static final int filter_badge = 2131363014;
    public static final int first_name_lyt = 2131363018;
    public static final int first_ripple_lyt = 2131363019;
    public static final int fl_image_con = 2131363034;
    public static final int fl_still_need_help = 2131363037;
    /**
     * footerAmount through footerTopLayout are consecutive, 2131363050 to 2131363055, even though
     * the block around them is sparse.
     */
    public static final int footerAmount = 2131363050;
    public static final int footerAmount2 = 2131363051;
    public static final int footerAmountCont = 2131363052;
    public static final int footerAmountDes = 2131363053;
    public static final int footerRefundable = 2131363054;
    public static final int footerTopLayout = 2131363055;
    public static final int giftIv = 2131363118;
    public static final int goodFeedbackIv = 2131363127;
    public static final int guest_details = 2131363169;

    // Values for the ids declared in the other parts of this class.
    static {
        // The static initializer runs once, when the class is first initialized. Reading any blank
        // final causes that, but reading the literal-initialized constants does not. Each value
        // assigned here fills the single slot that its field's declared position leaves in its
        // run, as here with 2131363366 between 2131363365 and 2131363367.
        imgLock = 2131363366;
        imgLoyalty = 2131363368;
        imgLoyaltyPoints = 2131363369;
        img_brand = 2131363389;
        img_hotel = 2131363414;
        img_hotel_dod = 2131363415;
        img_hygiene_pass = 2131363417;
        img_logo = 2131363422;
        img_wishlist = 2131363455;
        inAppScreenCl = 2131363457;
        include = 2131363478;
        include2 = 2131363479;
        includeToolbar = 2131363480;
        include_checkin_checkout = 2131363482;
        indicator = 2131363497;
        indicator_layout = 2131363498;
        infoTV = 2131363502;
        input_email = 2131363508;
        input_first_name = 2131363509;
        input_layout_email = 2131363512;
        input_number = 2131363517;
        itlPhoneNumber = 2131363554;
        itl_phone_number = 2131363555;
        ivBanner = 2131363557;
        ivFlag = 2131363568;
        ivPremium = 2131363583;
        ivRedClubHistory = 2131363584;
        ivRedClubTier = 2131363589;
        ivRedClubTierDiamond = 2131363590;
        ivSignupRedclubBanner = 2131363596;
        iv_arrow_right = 2131363610;
        iv_claim_voucher = 2131363618;
        iv_gift_card_banner = 2131363627;
        iv_no_data = 2131363640;
        iv_no_data_view = 2131363641;
        // Written in decimal although its neighbours in the declarations are hex. 2131366448 is
        // 0x7f0a1230, so the two notations line up with the surrounding run.
        txt_recommended = 2131366448;
        txt_reviews = 2131366480;
        txt_room_desc_title = 2131366484;
        txt_room_name = 2131366487;
        txt_sort_filter = 2131366530;
        txt_sub_msg = 2131366542;
        txt_tag_name = 2131366545;
        txt_tag_name_2 = 2131366546;
        txt_tax_info = 2131366551;
        txt_title = 2131366565;
        unclaimedRewardDesc = 2131366625;
        unclaimedRewardTitle = 2131366627;
        unclaimedRewardsRv = 2131366631;
        v2 = 2131366662;
        validateBankNumBtn = 2131366663;
        view2 = 2131366677;
        view9 = 2131366684;
        viewBronze = 2131366690;
        viewDashLine = 2131366693;
        viewDiamond = 2131366697;
        viewFeedbackLine = 2131366701;
        viewGold = 2131366702;
        viewSilver = 2131366716;
        view_bottom = 2131366721;
        view_dashed = 2131366728;
        view_pager = 2131366756;
        voucherCodeTv = 2131366796;
        voucherDetail1 = 2131366797;
        voucherDetail2 = 2131366798;
        voucherDetail3 = 2131366799;
        voucherDetail4 = 2131366800;
        voucherDetail5 = 2131366801;
        voucherTitle = 2131366808;
        vp_ls_image = 2131366813;
        // 2131366820 is 0x7f0a13a4, one below web_view (0x7f0a13a5), so this assignment keeps the
        // three web-view spellings on consecutive values.
        webView = 2131366820;
        wonScratchCardTv = 2131366857;
        yesBtn = 2131366871;
        yesCb = 2131366872;
        yesTitle = 2131366873;
        yourCommentTV = 2131366875;
        yourCommentTitleTV = 2131366876;
        yourPriceTv = 2131366878;
        yourPriceVal = 2131366879;
        // This is the final assignment. 2131366880 is 0x7f0a13e0, one below zero_payment_button
        // (0x7f0a13e1), and it completes the slots the hexadecimal run leaves to this block.
        yourStayDatesTitleTV = 2131366880;
    }
}
