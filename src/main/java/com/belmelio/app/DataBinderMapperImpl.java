/*
 * Turns an Android layout resource id plus its inflated root view into the matching data-binding
 * object for this module's 100 layouts, and turns a root view's tag back into a layout id. Both
 * lookup tables are static and filled once, when the class is first loaded. A binding request maps
 * the resource id to a dense internal id from 1 to 100, checks the root view's tag against the
 * expected tag string, and only then constructs the binding. Reverse lookups go straight from the
 * tag string to the resource id. The list of dependent mappers lets the data binding library
 * consult one more mapper from the library's base adapters as well.
 */
package com.belmelio.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingCompleteBinding;
import unnamed.ContactFormBinding;
import unnamed.ActivityHelpLytBinding;
import unnamed.InAppPopupBinding;
import unnamed.QuestionAnswerBinding;
import unnamed.AddonsTipBinding;
import unnamed.ActivityLostItemLytBinding;
import unnamed.FacilityItemBinding;
import unnamed.AddOnsRowBinding;
import unnamed.TomesListItemBinding;
import unnamed.LongStayPropertyDetailsBinding;
import unnamed.ThingsBannerBinding;
import unnamed.PartnerOfferBinding;
import unnamed.AddOnItemBinding;
import unnamed.LongStayListBinding;
import unnamed.LongStayHeaderBinding;
import unnamed.GroupChannelBinding;
import unnamed.HelpInstructionsBinding;
import unnamed.CancellationPolicyBinding;
import unnamed.MfaConfirmationBinding;
import unnamed.AddOnItemBinding2;
import unnamed.AppInboxBinding;
import unnamed.PropertyItemBinding;
import unnamed.HowToBookBinding;
import unnamed.DirectionDialogBinding;
import unnamed.ListingFilterBinding;
import unnamed.RefundModeBinding;
import unnamed.PriceRangeFilterBinding;
import unnamed.TimePickerSheetBinding;
import unnamed.HelpFeedbackBinding;
import unnamed.MenuDialogBinding;
import unnamed.TravelStoriesPagerBinding;
import unnamed.BookingSummaryBinding;
import unnamed.FaqDialogBinding;
import unnamed.UpgradeRoomDialogBinding;
import unnamed.ItemCheckInBookingBinding;
import unnamed.EmployeeListItemBinding;
import unnamed.LongStayApartmentRowBinding;
import unnamed.AskNpsWidgetBinding;
import unnamed.BankSelectItemBinding;
import unnamed.WhatsNewBinding;
import unnamed.UpgradeCongratsDialogBinding;
import unnamed.SearchAreaBinding;
import unnamed.TurnOnLocationBinding;
import unnamed.HomeWidgetsBinding;
import unnamed.UpgradePropertyDialogBinding;
import unnamed.BrandInfoBindingImpl;
import unnamed.SavedBankInfoBinding;
import unnamed.MfaToggleDialogBinding;
import unnamed.OtaWelcomeBinding;
import unnamed.StillNeedHelpBinding;
import unnamed.FaqItemBindingImpl;
import unnamed.MembershipPopupBinding;
import unnamed.AddonFilterBinding;
import unnamed.RefundTitleBinding;
import unnamed.GiftCardPinDialogBinding;
import unnamed.CommonFaqRowBinding;
import unnamed.FaqItemBinding2;
import unnamed.RoomTypeItemBinding;
import unnamed.AddOnItemBinding3;
import unnamed.ClientIdInputBinding;
import unnamed.CommonFaqItemBinding;
import unnamed.AnswerViewBinding;
import unnamed.NeedHelpLayoutBinding;
import unnamed.WhatDoWeOfferBinding;
import unnamed.CrossBundlingDialogBinding;
import unnamed.OtpVerificationBinding;
import unnamed.AddonSuccessDialogBinding;
import unnamed.HelpWebviewBinding;
import unnamed.NoDataViewBinding;
import unnamed.CommonFaqItemBinding2;
import unnamed.LsGuestReviewBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.CommonFaqItemBinding3;
import unnamed.InfoDialogBinding;
import unnamed.SearchHotelListBinding;
import com.belmelio.app.databinding.AdapterCarloQuestionListBinding;
import unnamed.BookingItemBinding2;
import androidx.databinding.DataBindingComponent;
import unnamed.FilterSortBinding;
import unnamed.ScheduleVisitContactDetailsBinding;
import unnamed.AmenitiesViewBinding;
import unnamed.LongStayHotelRowBinding;
import unnamed.FeedbackBinding;
import unnamed.ActivityCarloAnswerImgInputBinding;
import unnamed.AddonMenuItemBinding;
import unnamed.BookingStatusDialogBinding;
import unnamed.CommonFaqItemBinding4;
import unnamed.ContainerOfferBinding;
import unnamed.BookingConfirmedItemBinding;
import unnamed.PromoCodeBinding;
import unnamed.FeedbackLayoutBinding;
import unnamed.VocFeedbackSheetBinding;
import unnamed.CorporatePaymentBinding;
import unnamed.FacilityImageBinding;
import unnamed.HotelPaymentOptionsBinding;
import unnamed.KkBannerFeedbackLytBinding;
import unnamed.CommonFaqItemBinding5;
import unnamed.LatestReviewBinding;
import unnamed.PhoneVerifiedDialogBinding;
import unnamed.NotificationItemBinding;

/**
 * Two static tables and one switch must agree for every layout: the resource id must map to an
 * internal id in INTERNAL_LAYOUT_ID_LOOKUP, that internal id needs a case that compares the exact
 * tag string, and the same tag must be a key in LAYOUT_TAG_LOOKUP. Adding a layout therefore means
 * editing all three places with the same name and number. If only some are edited, binding may
 * throw, or it may silently return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal ids from 1 to 100. SparseIntArray.get
   * returns 0 for a key that is absent, so 0 means "not a layout of this mapper" and no real entry
   * may use it. The initial capacity of 100 equals the number of entries, so filling the table
   * needs no resize.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Internal ids start at 1, not 0, because 0 is what the lookup returns for an unknown resource
    // id. Each number here must equal the case label that builds the binding for the same layout.
    // For example, activity_cancellation_policy_lyt maps to 1, and case 1 checks for the tag
    // "layout/activity_cancellation_policy_lyt_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation_policy_lyt, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carlo_answer_img_input, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_channel, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_lyt, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_stay_detail_page, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_stay_list, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_stay_review_booking, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lost_item_lyt, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lsrequest_call_back, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mfa_confirmation, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_factor_authentication, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_help_lyt, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o_t_a_welcome, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_offer, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_code, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_doorz_for_business_register, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_mode, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voc_instructions, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_abandon_in_app_popup, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_ons_row, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_addons_tip_layout, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_anemities_list, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_anemities_list_pdp, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_carlo_question_list, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_employee_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_extend_in_app_popup, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feedback_question, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_header_view_long_stay, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_in_app_popup, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_layout_cancellation_protection, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_layout_red_assured, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_long_stay_apartment_row, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_long_stay_hotel_row, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_long_stay_residencies_row, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_menu_addons, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_property_list_facilities_ls, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_question_answer, 37);
    // The numbers follow the order of this list, not the alphabetical order of the names. This
    // entry sits after adapter_question_answer and takes 38. Renumbering an entry without changing
    // its case label would send the layout to another layout's case, where the tag comparison
    // fails and an IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_belmelio_abandon_in_app_popup, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_things_banner, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tomes_list, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_arrival_data_bottomsheet, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_inbox, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_faq_row_lyt, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.corporate_paymt_lyt, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_card_pin, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_booking, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_property, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carlo_answrer_view, 49);
    // Id 50 is the last id of the first block of the outer switch: (50 - 1) / 50 = 0. The next
    // entry, 51, gives (51 - 1) / 50 = 1 and starts the second block. An id must sit in the inner
    // switch of the block its number selects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_faq, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_long_stay_home, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lsguest_review, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lsschedule_visit_contact_details, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lsupcoming_booking, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_dialog, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_stories_pager, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_booking_row_lyt, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_booking_status_dialog_lyt, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_checkin_checkout_dialog_lyt, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_direction_dialog_lyt, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_feedback_lyt, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_generic_popup_dialog_lyt, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_payment_status_dialog_lyt, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_webview, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kk_banner_feedback_lyt, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ask_nps_widget, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brand_type_bottom_sheet_dialog, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cross_bundling_dialog_view, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facility_image_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_toolbar, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_chat_toolbar, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kk_feedback, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_latest_review, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mfa_enable_disable_dialog, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_add_on_filter, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_hotel, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_only_sort_filter, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_verified_confirmation_dialog, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_range_filter, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_title, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_type_long_stay, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_bank_info, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_bank_info_header, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lyt_addon_popup_dialog, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lyt_addon_sucess_dialog, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_booking_row_lyt, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_bottomsheet, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_membership_popup, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slct_pymnt_popup_dialog_lyt, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_congrats_dialog_lyt, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_amenities, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_how_to_book, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_koolkost_search_view, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_hotel_list, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_what_do_we_offer, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voc_feedback_sheet, 99);
    // 100 is the highest id, and (100 - 1) / 50 = 1 keeps it in the second block. A new entry
    // numbered 101 would give (101 - 1) / 50 = 2. The outer switch has no case 2, so the
    // single-view getDataBinder would return null for that layout rather than throw, unless a
    // third block is added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoomed_image_bottom_dialog, 100);
  }

  /**
   * This overload receives several root views for one layout. The tag is read only from views[0];
   * the other views are not examined here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With an empty array, null is returned before views[0] is read. Reading it would otherwise
    // throw ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // An unlisted resource id comes back as 0, so the tag check below is skipped and the method
    // goes straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if( localizedLayoutId > 0) {
      // The tag check applies only to layouts of this mapper. A null tag throws RuntimeException
      // rather than returning null, so the caller learns that a listed layout arrived without its
      // binding tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // An empty array, an unlisted layout and a listed layout whose first view has a tag all reach
    // this return.
    return null;
  }

  /**
   * Takes a resource id and one root view and works in four steps: translate the id with
   * INTERNAL_LAYOUT_ID_LOOKUP, require a tag, choose a block, then compare the tag and construct
   * the binding. The outcomes are a new binding when the id is listed and the tag matches,
   * RuntimeException for a missing tag, IllegalArgumentException for any other tag, and null for
   * an id this mapper does not list.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_info becomes 46. Any resource id not put in the static block
    // becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for listed layouts, so an unlisted id with a null view
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50
      switch((localizedLayoutId-1)/50) {
        // Block 0 holds internal ids 1 to 50. For example, id 24 gives (24 - 1) / 50 = 0 and lands
        // here, then meets case 24 in the inner switch.
        case 0:
        {
          // The inner switch uses the same internal id, not the block number, so the case labels
          // here run from 1 to 50.
          switch(localizedLayoutId) {
            case 1: {
              // Each expected tag is "layout/", then the layout name, then "_0". Calling equals on
              // the literal means a tag that is not a String compares false, so it throws below
              // instead of failing with a ClassCastException. The literal must match the key for
              // this layout in LAYOUT_TAG_LOOKUP character for character.
              if ("layout/activity_cancellation_policy_lyt_0".equals(tag)) {
                // The binding class chosen for each layout is fixed only by this case, and its
                // name need not follow the layout name. Here activity_cancellation_policy_lyt
                // yields CancellationPolicyBinding. The same DataBindingComponent and root view
                // are passed to every constructor.
                return new CancellationPolicyBinding(component, view);
              }
              // A listed layout with a tag other than the expected one is treated as an error
              // rather than as "not mine". The message names the expected layout and includes the
              // received tag through string concatenation, which calls its toString.
              throw new IllegalArgumentException("The tag for activity_cancellation_policy_lyt is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_carlo_answer_img_input_0".equals(tag)) {
                return new ActivityCarloAnswerImgInputBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_carlo_answer_img_input is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/activity_group_channel_0".equals(tag)) {
                return new GroupChannelBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_group_channel is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/activity_help_lyt_0".equals(tag)) {
                return new ActivityHelpLytBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_help_lyt is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_long_stay_detail_page_0".equals(tag)) {
                return new LongStayPropertyDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_long_stay_detail_page is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_long_stay_list_0".equals(tag)) {
                return new LongStayListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_long_stay_list is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_long_stay_review_booking_0".equals(tag)) {
                // The binding class again differs from the layout name:
                // activity_long_stay_review_booking is bound by BookingSummaryBinding. Searching
                // by layout name alone will not find the class that a change here affects.
                return new BookingSummaryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_long_stay_review_booking is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_lost_item_lyt_0".equals(tag)) {
                return new ActivityLostItemLytBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_lost_item_lyt is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/activity_lsrequest_call_back_0".equals(tag)) {
                return new ContactFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_lsrequest_call_back is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/activity_mfa_confirmation_0".equals(tag)) {
                return new MfaConfirmationBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_mfa_confirmation is invalid. Received: " + tag);
            }
            case 11: {
              if ("layout/activity_multi_factor_authentication_0".equals(tag)) {
                return new OtpVerificationBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_multi_factor_authentication is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/activity_need_help_lyt_0".equals(tag)) {
                return new NeedHelpLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_need_help_lyt is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/activity_o_t_a_welcome_0".equals(tag)) {
                return new OtaWelcomeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_o_t_a_welcome is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/activity_partner_offer_0".equals(tag)) {
                // The class is named with its full package instead of through an import. Renaming
                // or moving it requires editing this line, not the import list.
                return new unnamed.PartnerOfferDataBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_partner_offer is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/activity_promo_code_0".equals(tag)) {
                return new PromoCodeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_promo_code is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/activity_red_doorz_for_business_register_0".equals(tag)) {
                return new ClientIdInputBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_red_doorz_for_business_register is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/activity_refund_mode_0".equals(tag)) {
                return new RefundModeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_refund_mode is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/activity_voc_instructions_0".equals(tag)) {
                return new HelpInstructionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_voc_instructions is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/adapter_abandon_in_app_popup_0".equals(tag)) {
                return new BookingCompleteBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_abandon_in_app_popup is invalid. Received: " + tag);
            }
            case 20: {
              if ("layout/adapter_add_ons_row_0".equals(tag)) {
                return new AddOnsRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_add_ons_row is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/adapter_addons_tip_layout_0".equals(tag)) {
                return new AddonsTipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_addons_tip_layout is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/adapter_anemities_list_0".equals(tag)) {
                return new FacilityItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_anemities_list is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/adapter_anemities_list_pdp_0".equals(tag)) {
                // This binding lives in the app's own databinding package and is written out in
                // full here. Moving the class means editing this fully qualified name.
                return new com.belmelio.app.databinding.AdapterAnemitiesListPdpBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_anemities_list_pdp is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/adapter_carlo_question_list_0".equals(tag)) {
                // AdapterCarloQuestionListBinding is imported from the app's databinding package,
                // unlike most bindings here, which come from the unnamed package. Both packages
                // must stay on the classpath for this switch to compile.
                return new AdapterCarloQuestionListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_carlo_question_list is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/adapter_employee_list_0".equals(tag)) {
                return new EmployeeListItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_employee_list is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/adapter_extend_in_app_popup_0".equals(tag)) {
                return new ItemCheckInBookingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_extend_in_app_popup is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/adapter_feedback_question_0".equals(tag)) {
                return new FeedbackBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_feedback_question is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/adapter_header_view_long_stay_0".equals(tag)) {
                return new LongStayHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_header_view_long_stay is invalid. Received: " + tag);
            }
            case 29: {
              if ("layout/adapter_in_app_popup_0".equals(tag)) {
                return new InAppPopupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_in_app_popup is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/adapter_layout_cancellation_protection_0".equals(tag)) {
                return new AddOnItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_layout_cancellation_protection is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/adapter_layout_red_assured_0".equals(tag)) {
                return new AddOnItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_layout_red_assured is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/adapter_long_stay_apartment_row_0".equals(tag)) {
                return new LongStayApartmentRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_long_stay_apartment_row is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/adapter_long_stay_hotel_row_0".equals(tag)) {
                return new LongStayHotelRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_long_stay_hotel_row is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/adapter_long_stay_residencies_row_0".equals(tag)) {
                return new PropertyItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_long_stay_residencies_row is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/adapter_menu_addons_0".equals(tag)) {
                return new AddonMenuItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_menu_addons is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/adapter_property_list_facilities_ls_0".equals(tag)) {
                // Internal id 36, adapter_property_list_facilities_ls, is bound by
                // CommonFaqItemBinding. Several FAQ-named classes are spread over unrelated
                // layouts: ids 36, 50, 54, 60 and 72 use CommonFaqItemBinding, then 2, 4, 5 and 3.
                // The numeric suffix does not follow the internal id.
                return new CommonFaqItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_property_list_facilities_ls is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/adapter_question_answer_0".equals(tag)) {
                return new QuestionAnswerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_question_answer is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/adapter_belmelio_abandon_in_app_popup_0".equals(tag)) {
                return new BookingConfirmedItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_belmelio_abandon_in_app_popup is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/adapter_things_banner_0".equals(tag)) {
                return new ThingsBannerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_things_banner is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/adapter_tomes_list_0".equals(tag)) {
                return new TomesListItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for adapter_tomes_list is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/add_arrival_data_bottomsheet_0".equals(tag)) {
                return new TimePickerSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for add_arrival_data_bottomsheet is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/app_inbox_0".equals(tag)) {
                return new AppInboxBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for app_inbox is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/common_faq_row_lyt_0".equals(tag)) {
                return new CommonFaqRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for common_faq_row_lyt is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/corporate_paymt_lyt_0".equals(tag)) {
                return new CorporatePaymentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for corporate_paymt_lyt is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/dialog_gift_card_pin_0".equals(tag)) {
                return new GiftCardPinDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_gift_card_pin is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/dialog_info_0".equals(tag)) {
                return new InfoDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/dialog_upgrade_booking_0".equals(tag)) {
                return new UpgradeRoomDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_upgrade_booking is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/dialog_upgrade_property_0".equals(tag)) {
                return new UpgradePropertyDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_upgrade_property is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/fragment_carlo_answrer_view_0".equals(tag)) {
                return new AnswerViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_carlo_answrer_view is invalid. Received: " + tag);
            }
            case 50: {
              if ("layout/fragment_common_faq_0".equals(tag)) {
                return new CommonFaqItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_common_faq is invalid. Received: " + tag);
            }
          }
          // Every id from 1 to 50 has a case that either returns or throws. This break is reached
          // only if a table entry in this range lacks a case, and then control ends at the final
          // return null.
          break;
        }
        // Block 1 holds internal ids 51 to 100. For example, id 73 gives (73 - 1) / 50 = 1, and
        // its case builds a FeedbackLayoutBinding once the tag "layout/layout_kk_feedback_0"
        // matches.
        case 1:
        {
          switch(localizedLayoutId) {
            case 51: {
              if ("layout/fragment_long_stay_home_0".equals(tag)) {
                return new HomeWidgetsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_long_stay_home is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/fragment_lsguest_review_0".equals(tag)) {
                return new LsGuestReviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lsguest_review is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/fragment_lsschedule_visit_contact_details_0".equals(tag)) {
                return new ScheduleVisitContactDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lsschedule_visit_contact_details is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/fragment_lsupcoming_booking_0".equals(tag)) {
                return new CommonFaqItemBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lsupcoming_booking is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/fragment_menu_dialog_0".equals(tag)) {
                return new MenuDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_menu_dialog is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/fragment_travel_stories_pager_0".equals(tag)) {
                return new TravelStoriesPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_travel_stories_pager is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/fragment_whats_new_0".equals(tag)) {
                return new WhatsNewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/help_booking_row_lyt_0".equals(tag)) {
                return new BookingItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for help_booking_row_lyt is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/help_booking_status_dialog_lyt_0".equals(tag)) {
                return new BookingStatusDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_booking_status_dialog_lyt is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/help_checkin_checkout_dialog_lyt_0".equals(tag)) {
                return new CommonFaqItemBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for help_checkin_checkout_dialog_lyt is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/help_direction_dialog_lyt_0".equals(tag)) {
                return new DirectionDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_direction_dialog_lyt is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/help_feedback_lyt_0".equals(tag)) {
                return new HelpFeedbackBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_feedback_lyt is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/help_generic_popup_dialog_lyt_0".equals(tag)) {
                return new FaqDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_generic_popup_dialog_lyt is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/help_payment_status_dialog_lyt_0".equals(tag)) {
                return new StillNeedHelpBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_payment_status_dialog_lyt is invalid. Received: " + tag);
            }
            case 65: {
              if ("layout/help_webview_0".equals(tag)) {
                return new HelpWebviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for help_webview is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/kk_banner_feedback_lyt_0".equals(tag)) {
                return new KkBannerFeedbackLytBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for kk_banner_feedback_lyt is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/layout_ask_nps_widget_0".equals(tag)) {
                return new AskNpsWidgetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_ask_nps_widget is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/layout_brand_type_bottom_sheet_dialog_0".equals(tag)) {
                // For this layout the case constructs BrandInfoBindingImpl directly, so the
                // returned object has that concrete class. Callers receive it as the
                // ViewDataBinding declared by the method.
                return new BrandInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_brand_type_bottom_sheet_dialog is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/layout_cross_bundling_dialog_view_0".equals(tag)) {
                return new CrossBundlingDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_cross_bundling_dialog_view is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/layout_facility_image_view_0".equals(tag)) {
                return new FacilityImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_facility_image_view is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/layout_filter_toolbar_0".equals(tag)) {
                return new ListingFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_filter_toolbar is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/layout_in_chat_toolbar_0".equals(tag)) {
                return new CommonFaqItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_in_chat_toolbar is invalid. Received: " + tag);
            }
            case 73: {
              if ("layout/layout_kk_feedback_0".equals(tag)) {
                return new FeedbackLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_kk_feedback is invalid. Received: " + tag);
            }
            case 74: {
              if ("layout/layout_latest_review_0".equals(tag)) {
                return new LatestReviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_latest_review is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/layout_mfa_enable_disable_dialog_0".equals(tag)) {
                return new MfaToggleDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_mfa_enable_disable_dialog is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/layout_new_add_on_filter_0".equals(tag)) {
                return new AddonFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_new_add_on_filter is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/layout_no_hotel_0".equals(tag)) {
                return new NoDataViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_no_hotel is invalid. Received: " + tag);
            }
            case 78: {
              if ("layout/layout_only_sort_filter_0".equals(tag)) {
                return new FilterSortBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_only_sort_filter is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/layout_phone_verified_confirmation_dialog_0".equals(tag)) {
                return new PhoneVerifiedDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_phone_verified_confirmation_dialog is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/layout_price_range_filter_0".equals(tag)) {
                return new PriceRangeFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_price_range_filter is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/layout_refund_title_0".equals(tag)) {
                return new RefundTitleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_refund_title is invalid. Received: " + tag);
            }
            case 82: {
              if ("layout/layout_room_type_long_stay_0".equals(tag)) {
                return new RoomTypeItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_room_type_long_stay is invalid. Received: " + tag);
            }
            case 83: {
              if ("layout/layout_user_bank_info_0".equals(tag)) {
                return new BankSelectItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_user_bank_info is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/layout_user_bank_info_header_0".equals(tag)) {
                return new SavedBankInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_user_bank_info_header is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/lyt_addon_popup_dialog_0".equals(tag)) {
                return new AddOnItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for lyt_addon_popup_dialog is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/lyt_addon_sucess_dialog_0".equals(tag)) {
                return new AddonSuccessDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for lyt_addon_sucess_dialog is invalid. Received: " + tag);
            }
            case 87: {
              if ("layout/notification_item_0".equals(tag)) {
                return new NotificationItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/other_booking_row_lyt_0".equals(tag)) {
                // other_booking_row_lyt is bound by FaqItemBindingImpl, and
                // zoomed_image_bottom_dialog at id 100 by FaqItemBinding2. Changes to either class
                // affect layouts whose names do not mention FAQs.
                return new FaqItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for other_booking_row_lyt is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/permission_bottomsheet_0".equals(tag)) {
                return new TurnOnLocationBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for permission_bottomsheet is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/red_membership_popup_0".equals(tag)) {
                return new MembershipPopupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for red_membership_popup is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/slct_pymnt_popup_dialog_lyt_0".equals(tag)) {
                return new HotelPaymentOptionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for slct_pymnt_popup_dialog_lyt is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/upgrade_congrats_dialog_lyt_0".equals(tag)) {
                return new UpgradeCongratsDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for upgrade_congrats_dialog_lyt is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/view_amenities_0".equals(tag)) {
                return new AmenitiesViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_amenities is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/view_banner_0".equals(tag)) {
                return new ContainerOfferBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/view_how_to_book_0".equals(tag)) {
                return new HowToBookBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_how_to_book is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/view_koolkost_search_view_0".equals(tag)) {
                return new SearchAreaBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_koolkost_search_view is invalid. Received: " + tag);
            }
            case 97: {
              if ("layout/view_search_hotel_list_0".equals(tag)) {
                return new SearchHotelListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_search_hotel_list is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/view_what_do_we_offer_0".equals(tag)) {
                return new WhatDoWeOfferBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_what_do_we_offer is invalid. Received: " + tag);
            }
            case 99: {
              if ("layout/voc_feedback_sheet_0".equals(tag)) {
                return new VocFeedbackSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for voc_feedback_sheet is invalid. Received: " + tag);
            }
            case 100: {
              if ("layout/zoomed_image_bottom_dialog_0".equals(tag)) {
                return new FaqItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for zoomed_image_bottom_dialog is invalid. Received: " + tag);
            }
          }
          // As in the first block, this break is reached only for an id from 51 to 100 that has no
          // case.
          break;
        }
      }
    }
    // Null here means this mapper does not handle the layout. That covers an id of 0 from the
    // lookup, an outer block with no case, or an inner id with no case.
    return null;
  }

  /**
   * Returns a new list on every call, with one mapper from the androidx base adapters library. The
   * data binding library can then consult that mapper for layouts this one does not list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    List<DataBinderMapper> mappers= new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * The layout id for a root view's binding tag ("layout/" plus the layout name plus "_0"), as
   * DataBindingUtil.bind reads it; 0 for a tag of no listed layout.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_TAG_LOOKUP = new java.util.HashMap<String, Integer>(100);

  static {
    // Each key is the same string that the matching case of getDataBinder compares, and each value
    // is a resource id that is also a key of INTERNAL_LAYOUT_ID_LOOKUP. For example,
    // "layout/dialog_info_0" gives R.layout.dialog_info, which maps to internal id 46, whose case
    // builds an InfoDialogBinding. A key typed differently from its case literal would let the tag
    // resolve to a layout whose binding then throws IllegalArgumentException.
    LAYOUT_TAG_LOOKUP.put("layout/activity_cancellation_policy_lyt_0", R.layout.activity_cancellation_policy_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/activity_carlo_answer_img_input_0", R.layout.activity_carlo_answer_img_input);
    LAYOUT_TAG_LOOKUP.put("layout/activity_group_channel_0", R.layout.activity_group_channel);
    LAYOUT_TAG_LOOKUP.put("layout/activity_help_lyt_0", R.layout.activity_help_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/activity_long_stay_detail_page_0", R.layout.activity_long_stay_detail_page);
    LAYOUT_TAG_LOOKUP.put("layout/activity_long_stay_list_0", R.layout.activity_long_stay_list);
    LAYOUT_TAG_LOOKUP.put("layout/activity_long_stay_review_booking_0", R.layout.activity_long_stay_review_booking);
    LAYOUT_TAG_LOOKUP.put("layout/activity_lost_item_lyt_0", R.layout.activity_lost_item_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/activity_lsrequest_call_back_0", R.layout.activity_lsrequest_call_back);
    LAYOUT_TAG_LOOKUP.put("layout/activity_mfa_confirmation_0", R.layout.activity_mfa_confirmation);
    LAYOUT_TAG_LOOKUP.put("layout/activity_multi_factor_authentication_0", R.layout.activity_multi_factor_authentication);
    LAYOUT_TAG_LOOKUP.put("layout/activity_need_help_lyt_0", R.layout.activity_need_help_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/activity_o_t_a_welcome_0", R.layout.activity_o_t_a_welcome);
    LAYOUT_TAG_LOOKUP.put("layout/activity_partner_offer_0", R.layout.activity_partner_offer);
    LAYOUT_TAG_LOOKUP.put("layout/activity_promo_code_0", R.layout.activity_promo_code);
    LAYOUT_TAG_LOOKUP.put("layout/activity_red_doorz_for_business_register_0", R.layout.activity_red_doorz_for_business_register);
    LAYOUT_TAG_LOOKUP.put("layout/activity_refund_mode_0", R.layout.activity_refund_mode);
    LAYOUT_TAG_LOOKUP.put("layout/activity_voc_instructions_0", R.layout.activity_voc_instructions);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_abandon_in_app_popup_0", R.layout.adapter_abandon_in_app_popup);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_add_ons_row_0", R.layout.adapter_add_ons_row);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_addons_tip_layout_0", R.layout.adapter_addons_tip_layout);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_anemities_list_0", R.layout.adapter_anemities_list);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_anemities_list_pdp_0", R.layout.adapter_anemities_list_pdp);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_carlo_question_list_0", R.layout.adapter_carlo_question_list);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_employee_list_0", R.layout.adapter_employee_list);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_extend_in_app_popup_0", R.layout.adapter_extend_in_app_popup);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_feedback_question_0", R.layout.adapter_feedback_question);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_header_view_long_stay_0", R.layout.adapter_header_view_long_stay);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_in_app_popup_0", R.layout.adapter_in_app_popup);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_layout_cancellation_protection_0", R.layout.adapter_layout_cancellation_protection);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_layout_red_assured_0", R.layout.adapter_layout_red_assured);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_long_stay_apartment_row_0", R.layout.adapter_long_stay_apartment_row);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_long_stay_hotel_row_0", R.layout.adapter_long_stay_hotel_row);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_long_stay_residencies_row_0", R.layout.adapter_long_stay_residencies_row);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_menu_addons_0", R.layout.adapter_menu_addons);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_property_list_facilities_ls_0", R.layout.adapter_property_list_facilities_ls);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_question_answer_0", R.layout.adapter_question_answer);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_belmelio_abandon_in_app_popup_0", R.layout.adapter_belmelio_abandon_in_app_popup);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_things_banner_0", R.layout.adapter_things_banner);
    LAYOUT_TAG_LOOKUP.put("layout/adapter_tomes_list_0", R.layout.adapter_tomes_list);
    LAYOUT_TAG_LOOKUP.put("layout/add_arrival_data_bottomsheet_0", R.layout.add_arrival_data_bottomsheet);
    LAYOUT_TAG_LOOKUP.put("layout/app_inbox_0", R.layout.app_inbox);
    LAYOUT_TAG_LOOKUP.put("layout/common_faq_row_lyt_0", R.layout.common_faq_row_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/corporate_paymt_lyt_0", R.layout.corporate_paymt_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/dialog_gift_card_pin_0", R.layout.dialog_gift_card_pin);
    LAYOUT_TAG_LOOKUP.put("layout/dialog_info_0", R.layout.dialog_info);
    LAYOUT_TAG_LOOKUP.put("layout/dialog_upgrade_booking_0", R.layout.dialog_upgrade_booking);
    LAYOUT_TAG_LOOKUP.put("layout/dialog_upgrade_property_0", R.layout.dialog_upgrade_property);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_carlo_answrer_view_0", R.layout.fragment_carlo_answrer_view);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_common_faq_0", R.layout.fragment_common_faq);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_long_stay_home_0", R.layout.fragment_long_stay_home);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_lsguest_review_0", R.layout.fragment_lsguest_review);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_lsschedule_visit_contact_details_0", R.layout.fragment_lsschedule_visit_contact_details);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_lsupcoming_booking_0", R.layout.fragment_lsupcoming_booking);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_menu_dialog_0", R.layout.fragment_menu_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_travel_stories_pager_0", R.layout.fragment_travel_stories_pager);
    LAYOUT_TAG_LOOKUP.put("layout/fragment_whats_new_0", R.layout.fragment_whats_new);
    LAYOUT_TAG_LOOKUP.put("layout/help_booking_row_lyt_0", R.layout.help_booking_row_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_booking_status_dialog_lyt_0", R.layout.help_booking_status_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_checkin_checkout_dialog_lyt_0", R.layout.help_checkin_checkout_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_direction_dialog_lyt_0", R.layout.help_direction_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_feedback_lyt_0", R.layout.help_feedback_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_generic_popup_dialog_lyt_0", R.layout.help_generic_popup_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_payment_status_dialog_lyt_0", R.layout.help_payment_status_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/help_webview_0", R.layout.help_webview);
    LAYOUT_TAG_LOOKUP.put("layout/kk_banner_feedback_lyt_0", R.layout.kk_banner_feedback_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/layout_ask_nps_widget_0", R.layout.layout_ask_nps_widget);
    LAYOUT_TAG_LOOKUP.put("layout/layout_brand_type_bottom_sheet_dialog_0", R.layout.layout_brand_type_bottom_sheet_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/layout_cross_bundling_dialog_view_0", R.layout.layout_cross_bundling_dialog_view);
    LAYOUT_TAG_LOOKUP.put("layout/layout_facility_image_view_0", R.layout.layout_facility_image_view);
    LAYOUT_TAG_LOOKUP.put("layout/layout_filter_toolbar_0", R.layout.layout_filter_toolbar);
    LAYOUT_TAG_LOOKUP.put("layout/layout_in_chat_toolbar_0", R.layout.layout_in_chat_toolbar);
    LAYOUT_TAG_LOOKUP.put("layout/layout_kk_feedback_0", R.layout.layout_kk_feedback);
    LAYOUT_TAG_LOOKUP.put("layout/layout_latest_review_0", R.layout.layout_latest_review);
    LAYOUT_TAG_LOOKUP.put("layout/layout_mfa_enable_disable_dialog_0", R.layout.layout_mfa_enable_disable_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/layout_new_add_on_filter_0", R.layout.layout_new_add_on_filter);
    LAYOUT_TAG_LOOKUP.put("layout/layout_no_hotel_0", R.layout.layout_no_hotel);
    LAYOUT_TAG_LOOKUP.put("layout/layout_only_sort_filter_0", R.layout.layout_only_sort_filter);
    LAYOUT_TAG_LOOKUP.put("layout/layout_phone_verified_confirmation_dialog_0", R.layout.layout_phone_verified_confirmation_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/layout_price_range_filter_0", R.layout.layout_price_range_filter);
    LAYOUT_TAG_LOOKUP.put("layout/layout_refund_title_0", R.layout.layout_refund_title);
    LAYOUT_TAG_LOOKUP.put("layout/layout_room_type_long_stay_0", R.layout.layout_room_type_long_stay);
    LAYOUT_TAG_LOOKUP.put("layout/layout_user_bank_info_0", R.layout.layout_user_bank_info);
    LAYOUT_TAG_LOOKUP.put("layout/layout_user_bank_info_header_0", R.layout.layout_user_bank_info_header);
    LAYOUT_TAG_LOOKUP.put("layout/lyt_addon_popup_dialog_0", R.layout.lyt_addon_popup_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/lyt_addon_sucess_dialog_0", R.layout.lyt_addon_sucess_dialog);
    LAYOUT_TAG_LOOKUP.put("layout/notification_item_0", R.layout.notification_item);
    LAYOUT_TAG_LOOKUP.put("layout/other_booking_row_lyt_0", R.layout.other_booking_row_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/permission_bottomsheet_0", R.layout.permission_bottomsheet);
    LAYOUT_TAG_LOOKUP.put("layout/red_membership_popup_0", R.layout.red_membership_popup);
    LAYOUT_TAG_LOOKUP.put("layout/slct_pymnt_popup_dialog_lyt_0", R.layout.slct_pymnt_popup_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/upgrade_congrats_dialog_lyt_0", R.layout.upgrade_congrats_dialog_lyt);
    LAYOUT_TAG_LOOKUP.put("layout/view_amenities_0", R.layout.view_amenities);
    LAYOUT_TAG_LOOKUP.put("layout/view_banner_0", R.layout.view_banner);
    LAYOUT_TAG_LOOKUP.put("layout/view_how_to_book_0", R.layout.view_how_to_book);
    LAYOUT_TAG_LOOKUP.put("layout/view_koolkost_search_view_0", R.layout.view_koolkost_search_view);
    LAYOUT_TAG_LOOKUP.put("layout/view_search_hotel_list_0", R.layout.view_search_hotel_list);
    LAYOUT_TAG_LOOKUP.put("layout/view_what_do_we_offer_0", R.layout.view_what_do_we_offer);
    LAYOUT_TAG_LOOKUP.put("layout/voc_feedback_sheet_0", R.layout.voc_feedback_sheet);
    // This map holds 100 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP, and its capacity
    // argument is also 100. With the default load factor of 0.75, HashMap sizes its table so that
    // 100 entries fit without a rehash.
    LAYOUT_TAG_LOOKUP.put("layout/zoomed_image_bottom_dialog_0", R.layout.zoomed_image_bottom_dialog);
  }

  /**
   * Maps a root view's tag back to its layout resource id, or 0 when the tag is null or not
   * listed. Only exact "layout/<name>_0" strings match; no prefix or suffix is stripped.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_TAG_LOOKUP.get(tag);
    // The map yields null for a missing key, so the null check must come before unboxing to int;
    // returning the Integer directly would throw a NullPointerException for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  /** The layouts bind no variables, so the only binding-resource id is 0, "_all". */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, negative ids included, gives null.
    return localId == 0 ? "_all" : null;
  }
}
