package unnamed;

// Integer view identifiers for text elements.
public final class ViewIds {
    /**
     * Every field with an initializer here is a compile-time constant, so javac copies its number
     * into each class that reads it. A changed value only reaches those readers once they are
     * recompiled too.
     */
    public static final int txtFaqAnswer = 2131365993;
    public static final int txtFaqQuestion = 2131365994;
    public static final int txtFilter = 2131365995;
    public static final int txtFilterTitle = 2131365996;
    public static final int txtGenderProp = 2131365997;
    /**
     * txtGold, txtGoldPoint and txtGotIt have no initializer, so they are blank finals, not
     * constant variables. They can't be used as switch case labels or annotation values, and each
     * read goes through the field at run time instead of being inlined.
     */
    public static final int txtGold;
    public static final int txtGoldPoint;
    public static final int txtGotIt;
    /**
     * txtHotelName and txt_hotel_name are separate fields, because Java names are case sensitive
     * and underscores count. This one is the constant 2131366001, while txt_hotel_name is a blank
     * final with none of the constant-only uses.
     */
    public static final int txtHotelName = 2131366001;
    public static final int txtHowWasStay = 2131366002;
    /**
     * This has no initializer, so the blank-final limits noted for txtGold apply here as well.
     */
    public static final int txtInputDetailsMessage;
    public static final int txtJoinigDateTitle = 2131366004;
    public static final int txtJoinigDateValue = 2131366005;
    public static final int txtKoolkostProp = 2131366006;
    /**
     * txtLocation (2131366007) and txt_location (2131366307) are distinct ids 300 apart. Passing
     * one where the other is meant still compiles, because both are plain ints.
     */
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
    /**
     * txtNeedHelp (2131366028) and txt_need_help (2131366347) are distinct ids. Switching naming
     * style from camel case to underscores selects a different view.
     */
    public static final int txtNeedHelp = 2131366028;
    public static final int txtNewLabel = 2131366029;
    public static final int txtPayment = 2131366030;
    public static final int txtPaymentMethodTitle = 2131366031;
    public static final int txtPaymentMethodValue = 2131366032;
    public static final int txtPendingPaymentDetail = 2131366033;
    public static final int txtPendingPaymentStatus = 2131366034;
    /**
     * txtQuestion (2131366035), txt_question (2131366420) and txt_ques (2131366419) are three
     * separate values. Only their spelling links them.
     */
    public static final int txtQuestion = 2131366035;
    public static final int txtQuestionHeading;
    /**
     * txtRating is the constant 2131366037, while txt_rating is a blank final. They aren't
     * interchangeable in a switch even though the names match.
     */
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
     * The double underscore makes this a different identifier from txt_phone_prefix (2131366387)
     * and txt_phone_number.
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
    /**
     * This has no initializer, so it is not a compile-time constant and can't be a case label.
     * Compare txt_address_city, which is the constant 2131366070.
     */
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
    /**
     * The check-in and check-out date and title fields here have no initializer, except
     * txt_check_in_time (2131366141). Only that one can appear in a switch.
     */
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
    /**
     * txt_faq_ans and txt_faq_ques hold values distinct from txtFaqAnswer and txtFaqQuestion. Code
     * that finds views by one spelling won't match the other.
     */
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
    /**
     * txt_payent_method_title and txt_payent_method_value are spelled as they stand and differ
     * from txt_payment_method (2131366378) and txtPaymentMethodTitle (2131366031). Renaming one
     * changes every reference by name.
     */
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
    /**
     * Of the plan fields, only txt_plan_name, txt_plan_not_to_stay, txt_plan_price and
     * txt_plan_striked_price are constants. The breakfast, payment and refundable type fields are
     * blank finals.
     */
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
    /**
     * The price fields are a mix of forms: txt_price, txt_price_night and
     * txt_price_without_discount have no initializer, while txt_price_detail and txt_price_range
     * are constants.
     */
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
    /**
     * The largest value, 2131366433, sits 16117214 below Integer.MAX_VALUE (2147483647). Every id
     * here is therefore a positive int, and comparing two of them with == or < can't overflow.
     */
    public static final int txt_rclub_price = 2131366433;
}
