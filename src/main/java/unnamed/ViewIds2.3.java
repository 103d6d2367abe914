package unnamed;

/**
 * Holds int identifiers for views, one public static final field per name. Every field with a
 * literal initializer is a compile-time constant, so the Java compiler copies its value into each
 * class that reads it. After changing a value here, every such class has to be recompiled, or it
 * keeps using the old number. Because they are constants, these fields can also be used as case
 * labels in a switch.
 */
public final class ViewIds2 {
    /**
     * Fields are sorted by name in character-code order. Upper-case letters sort before '_', and
     * '_' sorts before lower-case letters, so viewWhatsapp comes before view_bg_seperater, which
     * comes before viewpager. Where two neighbouring fields both have values, the later one is
     * exactly one greater. For example, txt_recent_area is 0x7f0a1222 and txt_recent_properties is
     * 0x7f0a1223. Values must stay distinct, because two fields sharing one value would name the
     * same view.
     */
    public static final int txt_recent_area = 0x7f0a1222;

    public static final int txt_recent_properties = 0x7f0a1223;

    public static final int txt_recent_search_type = 0x7f0a1224;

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

    public static final int txt_reviews;

    public static final int txt_reward_info = 0x7f0a1251;

    public static final int txt_reward_title = 0x7f0a1252;

    public static final int txt_right_arrow = 0x7f0a1253;

    public static final int txt_room_desc_title;

    public static final int txt_room_facilities = 0x7f0a1255;

    public static final int txt_room_filter_title = 0x7f0a1256;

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

    public static final int txt_sub_msg;

    public static final int txt_t_c_heading = 0x7f0a128f;

    public static final int txt_t_c_msg = 0x7f0a1290;

    public static final int txt_tag_name;

    public static final int txt_tag_name_2;

    public static final int txt_tag_name_sec = 0x7f0a1293;

    public static final int txt_tag_timer = 0x7f0a1294;

    public static final int txt_tag_timer_2 = 0x7f0a1295;

    public static final int txt_tag_timer_remaning = 0x7f0a1296;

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

    public static final int txt_timer = 0x7f0a12a1;

    public static final int txt_timer1 = 0x7f0a12a2;

    public static final int txt_timer2 = 0x7f0a12a3;

    public static final int txt_timer_remaning = 0x7f0a12a4;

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

    public static final int unclaimedRewardDesc;

    public static final int unclaimedRewardIdTxtVw = 0x7f0a12e2;

    public static final int unclaimedRewardTitle;

    public static final int unclaimedRewardView = 0x7f0a12e4;

    public static final int unclaimedRewardWidgetContainer = 0x7f0a12e5;

    public static final int unclaimedRewardWidgetContainerCl = 0x7f0a12e6;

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

    public static final int v = 0x7f0a1305;

    public static final int v2;

    public static final int validateBankNumBtn;

    public static final int verifyPhnNumSnackBar = 0x7f0a1308;

    public static final int versionTv = 0x7f0a1309;

    public static final int vertical = 0x7f0a130a;

    public static final int vertical_only = 0x7f0a130b;

    public static final int video_decoder_gl_surface_view = 0x7f0a130c;

    public static final int video_frame = 0x7f0a130d;

    /**
     * The digits in view, view1 … view18 are only part of each name and do not count anything.
     * Ordering is by characters, so view10 to view13 sit between view1 and view18, and view2
     * follows them. That is why view18 is 0x7f0a1314, directly after view13 at 0x7f0a1313, while
     * view3 is 0x7f0a1316.
     */
    public static final int view = 0x7f0a130e;

    public static final int view1 = 0x7f0a130f;

    public static final int view10 = 0x7f0a1310;

    public static final int view11 = 0x7f0a1311;

    public static final int view12 = 0x7f0a1312;

    public static final int view13 = 0x7f0a1313;

    public static final int view18 = 0x7f0a1314;

    public static final int view2;

    public static final int view3 = 0x7f0a1316;

    public static final int view4 = 0x7f0a1317;

    public static final int view5 = 0x7f0a1318;

    public static final int view6 = 0x7f0a1319;

    public static final int view7 = 0x7f0a131a;

    public static final int view8 = 0x7f0a131b;

    public static final int view9;

    public static final int viewArea = 0x7f0a131d;

    public static final int viewBg = 0x7f0a131e;

    public static final int viewBlank = 0x7f0a131f;

    public static final int viewBlockedPayment = 0x7f0a1320;

    public static final int viewBookingDetailBtn = 0x7f0a1321;

    public static final int viewBronze;

    public static final int viewCitySearchList = 0x7f0a1323;

    public static final int viewCountry = 0x7f0a1324;

    public static final int viewDashLine;

    public static final int viewDashedLine = 0x7f0a1326;

    public static final int viewDate = 0x7f0a1327;

    public static final int viewDeviceLocPermission = 0x7f0a1328;

    public static final int viewDiamond;

    public static final int viewDivider = 0x7f0a132a;

    public static final int viewEcLcSeperator = 0x7f0a132b;

    public static final int viewEmpty = 0x7f0a132c;

    public static final int viewFeedbackLine;

    public static final int viewGold;

    public static final int viewHygienePassFragment = 0x7f0a132f;

    public static final int viewLine = 0x7f0a1330;

    public static final int viewLocPermission = 0x7f0a1331;

    public static final int viewLoyaltyRedCashInfo = 0x7f0a1332;

    public static final int viewNearByLoc = 0x7f0a1333;

    /**
     * viewPager, view_pager and viewpager are three separate fields. A lookup must use the exact
     * spelling, because a near miss still compiles and refers to a different id.
     */
    public static final int viewPager = 0x7f0a1334;

    public static final int viewPink = 0x7f0a1335;

    public static final int viewPointIcon = 0x7f0a1336;

    public static final int viewRoom = 0x7f0a1337;

    public static final int viewSearchDate = 0x7f0a1338;

    public static final int viewSep = 0x7f0a1339;

    public static final int viewSeperator = 0x7f0a133a;

    public static final int viewSeperator1 = 0x7f0a133b;

    public static final int viewSilver;

    public static final int viewSms = 0x7f0a133d;

    public static final int viewTop = 0x7f0a133e;

    public static final int viewWhatsapp = 0x7f0a133f;

    public static final int view_bg_seperater = 0x7f0a1340;

    public static final int view_bottom;

    public static final int view_btn_bg = 0x7f0a1342;

    public static final int view_card_count = 0x7f0a1343;

    public static final int view_check_in = 0x7f0a1344;

    public static final int view_check_in_instruct = 0x7f0a1345;

    public static final int view_check_out = 0x7f0a1346;

    public static final int view_circle = 0x7f0a1347;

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

    /**
     * view_top and viewTop are different fields with different values, 0x7f0a1379 and 0x7f0a133e.
     * Only the exact spelling picks the intended one.
     */
    public static final int view_top = 0x7f0a1379;

    public static final int view_top_search = 0x7f0a137a;

    public static final int view_transition = 0x7f0a137b;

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

    public static final int voucherCodeTv;

    public static final int voucherDetail1;

    public static final int voucherDetail2;

    public static final int voucherDetail3;

    public static final int voucherDetail4;

    public static final int voucherDetail5;

    public static final int voucherDetailsBtn = 0x7f0a1392;

    public static final int voucherImg = 0x7f0a1393;

    public static final int voucherRefundAmount = 0x7f0a1394;

    public static final int voucherRefundModeCv = 0x7f0a1395;

    public static final int voucherRefundOffer = 0x7f0a1396;

    public static final int voucherRefundTitle = 0x7f0a1397;

    public static final int voucherTitle;

    public static final int vpImage = 0x7f0a1399;

    public static final int vpOnBoard = 0x7f0a139a;

    public static final int vp_apartment = 0x7f0a139b;

    public static final int vp_hotel = 0x7f0a139c;

    public static final int vp_ls_image;

    public static final int vp_ls_image_holder = 0x7f0a139e;

    public static final int vp_single_issue_rate = 0x7f0a139f;

    public static final int vp_triple_issue_rate = 0x7f0a13a0;

    public static final int vs_new_property = 0x7f0a13a1;

    public static final int vw_divider = 0x7f0a13a2;

    public static final int vw_grident_bg = 0x7f0a13a3;

    public static final int webView;

    /**
     * webView, web_view and webview differ only in case and underscore but are separate fields.
     * web_view is 0x7f0a13a5 and webview is 0x7f0a13a6, so swapping one name for another changes
     * which view is meant without any compile error.
     */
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

    /**
     * Differs from wishlistCl only in the case of one letter. Java treats them as distinct fields,
     * and they hold different values: 0x7f0a13b5 here and 0x7f0a13be for wishlistCl.
     */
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

    public static final int yesBtn;

    public static final int yesCb;

    public static final int yesTitle;

    public static final int youRatedTxt = 0x7f0a13da;

    public static final int yourCommentTV;

    public static final int yourCommentTitleTV;

    /**
     * Differs from yourCommentTV only in the case of its last letter. The two are separate fields,
     * so code must match the exact spelling to reach this value.
     */
    public static final int yourCommentTv = 0x7f0a13dd;

    public static final int yourPriceTv;

    public static final int yourPriceVal;

    public static final int yourStayDatesTitleTV;

    public static final int zero_payment_button = 0x7f0a13e1;

    public static final int zoom = 0x7f0a13e2;

    public static final int zoomImageContainerCL = 0x7f0a13e3;

    public static final int zoomedImage = 0x7f0a13e4;
}
