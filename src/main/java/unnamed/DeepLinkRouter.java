/*
 * Turns incoming URIs into screen launches. handleIntent and handleDeepLink test the URI string
 * against a fixed sequence of path fragments and StringUtils2 predicates, and hand each match to
 * one of the open or handle methods below; web URLs that are not internal links go to an in-app
 * web screen instead. Search and hotel links do not carry their data in intent extras: they first
 * write destination, dates, room and guest counts into the shared BookingSessionModel from
 * BookingSessionHolder or into the LongStaySession, and only then ask the application object to
 * open a list or detail screen, so those fields must be filled before that call. Screens that need
 * an account check AppPreferences.isLoggedIn and open the login flow otherwise, and several
 * handlers act only when the current activity is MainActivity. Most handlers catch exceptions and
 * pass them to ErrorLogger2 only when the crash reporting preference is on, so a malformed link
 * usually ends with no screen opened and no error shown.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationBarView;
import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.brand.landing.BrandLandingActivity;
import com.belmelio.app.longstay.session.LongStaySession;
import com.belmelio.app.longstay.view.activity.LongStayMainActivity;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.model.LocaleData;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.model.PropertyModel;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.activity.BookingRefundStatusActivity;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.CsNpsActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NPSActivity;
import com.belmelio.app.ui.activity.NewRateBookingActivity;
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity;
import com.belmelio.app.ui.activity.PrivacyActivity;
import com.belmelio.app.ui.activity.RateBookingActivity;
import com.belmelio.app.ui.activity.ReferAndEarnActivity;
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.fragment.MainFragment;
import com.belmelio.app.ui.fragment.OfferListFragment;
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity;
import com.belmelio.app.ui.pp.PpStepsActivity;
import com.belmelio.app.ui.profile.ProfileActivity;
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity;
import com.belmelio.app.util.DataEncryptionException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes deep links to the matching screens.
 */
public final class DeepLinkRouter {

  /**
   * Resumes an unfinished booking by opening BookingSummaryActivity with the availability model
   * and a RoomType rebuilt from the stored booking. Nothing happens when the activity is finishing
   * or the model has no booking. Any exception, including the NullPointerException from a null
   * model, is caught here and logged only when the crash reporting preference is on, so callers
   * never see a failure.
   */
  public static void openIncompleteBooking(final BaseActivity baseActivity, final HotelAvailabilityModel hotelAvailabilityModel) {
    try {
      if (baseActivity.isFinishing() || hotelAvailabilityModel.mBooking == null) {
        return;
      }
      Intent intent = new Intent(baseActivity, BookingSummaryActivity.class);
      intent.putExtra("extra_hotel_data", hotelAvailabilityModel);
      intent.putExtra("funnel_source", "Incomplete Booking card");
      // The property code is written to AppPreferences before startActivity, so it is already
      // stored when the summary screen is created.
      AppPreferences.getInstance(baseActivity).setPropertyCode(hotelAvailabilityModel.mBooking.mPropertyCode);
      // The summary screen gets the room selection as a RoomType filled from four booking fields:
      // guest room type, room code, sale room and guest count; other RoomType fields keep their
      // constructor defaults.
      final RoomPriceModel.RoomType roomType = new RoomPriceModel.RoomType();
      roomType.guestRoomType = hotelAvailabilityModel.mBooking.mRoomType;
      roomType.mRoomCode = hotelAvailabilityModel.mBooking.mRoomCode;
      roomType.mSaleRoom = hotelAvailabilityModel.mBooking.mSaleRoom;
      roomType.mGuestCount = hotelAvailabilityModel.mBooking.mGuestCount;
      intent.putExtra("extra_hotel_data", hotelAvailabilityModel);
      intent.putExtra("extra_room_type_complete", roomType);
      if (!TextUtils.isEmpty(hotelAvailabilityModel.mBooking.hotelActualName)) {
        intent.putExtra("property_actual_name", hotelAvailabilityModel.mBooking.hotelActualName);
      }
      intent.putExtra("property_actual_name", hotelAvailabilityModel.mBooking.hotelActualName);
      baseActivity.startActivity(intent);
      // Applies the enter and exit animation pair that follows most startActivity calls in this
      // class.
      baseActivity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
    } catch (Exception ex) {
      AppPreferences.getInstance(baseActivity);
      if (AppPreferences.getInstance(baseActivity).isCrashlyticsEnabled()) {
        new ErrorLogger2();
        ErrorLogger2.logError(baseActivity.getLocalClassName(), ex.getMessage(), ex);
      }
    }
  }

  /**
   * Central dispatcher for a single URI; a null URI is ignored. For internal links the branches
   * are tested in source order and the first match wins, so a URI that contains several fragments
   * is handled only by the earliest one, for example a path containing /nationality never reaches
   * the search branches. The source argument is read only by the hotel detail, membership and
   * refer-and-earn branches; the others use fixed source labels.
   */
  public static void handleDeepLink(final Activity activity, final Uri uri, final String source) {
    if (uri == null) {
      return;
    }
    Logger3.debug("DeepLinkHandler", uri.toString());
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    // Read once up front; this A/B flag picks the new or old hotel list screen for the /hotel/list
    // branch and for the membership check below.
    final boolean newHotelListEnabled = preferences.isAbGroupB();
    if (StringUtils2.isInternalLink(uri)) {
      final String deeplinkSource = "deeplink";
      // The nationality screen opens only for a logged-in user whose current activity is
      // MainActivity; in every other case the link is dropped without any message.
      if (uri.toString().contains("/nationality")) {
        if (AppPreferences.getInstance(activity).isLoggedIn() && activity instanceof MainActivity) {
          final AppPreferences userPreferences = AppPreferences.getInstance(activity);
          final DbHelper dbHelper = DbHelper.getInstance(activity);
          final Intent nationalityIntent = new Intent(activity, NationalitySelectionActivity.class);
          final Bundle extras = new Bundle();
          extras.putBoolean("coming_from_profile", true);
          // Preselected country: the saved nationality id when one is stored, otherwise the
          // nationality id of the locale row for the stored domain name. If no row is found, the
          // domain is empty, or the id is not an integer, no EXTRA_COUNTRY_ID is sent and the
          // screen opens without a preselection.
          if (userPreferences.getNationalityData() != null) {
            extras.putInt("EXTRA_COUNTRY_ID", userPreferences.getNationalityData().getId());
          } else {
            final String domainName = userPreferences.getDomainName();
            if (!TextUtils.isEmpty(domainName)) {
              final LocaleData localeData = dbHelper.getLocale(domainName);
              if (localeData != null) {
                try {
                  extras.putInt("EXTRA_COUNTRY_ID", Integer.parseInt(localeData.mNationalityId));
                } catch (NumberFormatException ex) {
                  // the screen opens without a preselected country
                }
              }
            }
          }
          nationalityIntent.putExtras(extras);
          activity.startActivity(nationalityIntent);
          // The AnalyticsUtils3 event is sent after the screen is started, with the source fixed
          // to deeplink regardless of the caller's source.
          final HashMap hashMap = new HashMap();
          hashMap.put("source", "deeplink");
          AnalyticsUtils3.trackCleverTapEvent("nationality_selection_clicked", hashMap);
        }
      } else {
        final AppPreferences linkPreferences = AppPreferences.getInstance(activity);
        // Four fragments count as search links. The /list-hotels and /list-longstay forms carry
        // their target in query parameters, the /search/ and /residence-search/ forms in path
        // segments, and they are routed to different handlers below.
        final boolean searchLink = uri.toString().contains("/search/") || uri.toString().contains("/residence-search/")
            || uri.toString().contains("/list-hotels") || uri.toString().contains("/list-longstay");
        final String defaultSource = "Deep Link";
        if (searchLink) {
          if (uri.toString().contains("/list-hotels") || uri.toString().contains("/list-longstay")) {
            // Long-stay list links are handled only while the long-stay feature flag is on; with
            // it off the link is ignored.
            if (uri.toString().contains("/list-longstay")) {
              if (linkPreferences.isKoolkostEnabled()) {
                handleLongStaySearch(activity, uri);
              }
            } else {
              final AppPreferences listPreferences = AppPreferences.getInstance(activity);
              // From here the shared BookingSessionModel is changed in place, so any field not
              // written below keeps the value a previous search left in it.
              try {
                final boolean listNewHotelListEnabled = listPreferences.isAbGroupB();
                final BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
                // Search type 1 is the area search; openHotelListing uses 2 for a single property,
                // and showFlashSaleBanner refuses to act on type 2.
                bookingSession.mSearchType = 1;
                uri.getQueryParameter("sans");
                uri.getQueryParameter("country");
                final String province = uri.getQueryParameter("province");
                final String city = uri.getQueryParameter("city");
                final String subCity = uri.getQueryParameter("sub_city");
                final String district = uri.getQueryParameter("district");
                final String area = uri.getQueryParameter("area");
                final String uniqueSlug = uri.getQueryParameter("unique_slug");
                final String searchCategory = CoroutineLauncher.getSlugPrefix(uniqueSlug);
                // The list opens only for a non-empty unique_slug that
                // CoroutineLauncher.hasSlugPrefix accepts and CoroutineLauncher.isProvinceSlug
                // rejects. Any other value, including a missing one, leaves the session with
                // search type 1 and nothing else changed, and no screen opens.
                if (!TextUtils.isEmpty(uniqueSlug) && CoroutineLauncher.hasSlugPrefix(uniqueSlug)
                    && !CoroutineLauncher.isProvinceSlug(uniqueSlug)) {
                  bookingSession.mSearchType = 1;
                  bookingSession.mAreaSlug = uniqueSlug;
                  // Missing location parameters become the four-letter string "null", not a Java
                  // null. That string is not empty, so the later TextUtils.isEmpty check on
                  // mCityId treats it as a real city id and passes it to the city cache.
                  bookingSession.mCitySlug = city != null ? city : "null";
                  bookingSession.mCityId = city == null ? "null" : city;
                  bookingSession.mProvinceId = province == null ? "null" : province;
                  bookingSession.mSubCityId = subCity == null ? "null" : subCity;
                  bookingSession.mDistrictId = district == null ? "null" : district;
                  bookingSession.mAreaId = area == null ? "null" : area;
                  // The category is whatever CoroutineLauncher.getSlugPrefix returns for the
                  // unique slug, stored without mapping to a category name.
                  bookingSession.mSearchCategory = searchCategory;
                  // The link marks the session as a template deep link, and the unique slug is
                  // copied into every slug and display-name field since the link carries no
                  // separate display name; after these lines mAreaName and mAreaDetail both equal
                  // the slug.
                  bookingSession.isTemplateDeepLink = true;
                  bookingSession.mSearchAreaUniqueSlug = uniqueSlug != null ? uniqueSlug : "null";
                  bookingSession.mSearchAreaSlug = uniqueSlug != null ? uniqueSlug : "null";
                  bookingSession.mAreaSlug = uniqueSlug != null ? uniqueSlug : "null";
                  final String areaName = uniqueSlug != null ? uniqueSlug : "null";
                  bookingSession.mAreaName = areaName;
                  bookingSession.mAreaDetail = areaName;
                  bookingSession.mAreaName = uniqueSlug == null ? "null" : uniqueSlug;
                  final String checkIn = uri.getQueryParameter("check_in_date");
                  final String checkOut = uri.getQueryParameter("check_out_date");
                  final String promoId = uri.getQueryParameter("promo_id");
                  final String promoType = uri.getQueryParameter("promo_type");
                  final String promoRemainingTime = uri.getQueryParameter("promo_remaning_time");
                  final String promoTitle = uri.getQueryParameter("promo_title");
                  final String promoMessage = uri.getQueryParameter("promo_msg");
                  final String promotionRoomType = uri.getQueryParameter("promotion_room_type");
                  final String checkInDay = uri.getQueryParameter("is_ci_day");
                  final String checkOutDay = uri.getQueryParameter("is_co_day");
                  final String customLinkId = uri.getQueryParameter("custom_link_id");
                  final String propertyTag = uri.getQueryParameter("property_tag");
                  final String belmelioType = uri.getQueryParameter("belmelio_type");
                  // The type value read just above is forwarded as it is, or as an empty string
                  // when absent or empty, so the list call never receives null for it.
                  final String value = belmelioType != null && !belmelioType.isEmpty() ? belmelioType : "";
                  // A custom link id overwrites the session value only when present; an absent one
                  // keeps whatever id an earlier link stored.
                  if (!TextUtils.isEmpty(customLinkId)) {
                    bookingSession.mCustomLinkId = customLinkId;
                  }
                  // Date mode: the absolute check_in_date and check_out_date are read only when
                  // neither is_ci_day nor is_co_day is present; if either relative parameter
                  // exists, the absolute dates are ignored entirely.
                  if (checkInDay == null && checkOutDay == null) {
                    // When previous-day check-in is allowed, the link's dates are not read at all.
                    // The calendar minimum becomes yesterday, check-in moves to yesterday only
                    // before the cut-off hour, and check-out is not written in this path.
                    if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
                      final Calendar yesterday = Calendar.getInstance();
                      yesterday.add(Calendar.DATE, -1);
                      bookingSession.mCalMinTime = yesterday.getTimeInMillis();
                      // Cut-off hour: start from the database default for the city slug, then let
                      // the city cache override it, by city id when one is set, else by city slug.
                      // With a limit of -3.0 or 3.0, a current UTC hour of 2 moves check-in to
                      // yesterday, while an hour of 4 leaves check-in at its previous value.
                      float hourLimit = DbHelper.getInstance(activity).getDefaultCutOffTime(bookingSession.mCitySlug);
                      final AppAreaDbRepository cityCache = ((BelmeLioApp) activity.getApplicationContext()).cityCache;
                      if (cityCache != null) {
                        if (!TextUtils.isEmpty(bookingSession.mCityId)) {
                          hourLimit = cityCache.getCityScore(bookingSession.mCityId);
                        } else if (!TextUtils.isEmpty(bookingSession.mCitySlug)) {
                          hourLimit = cityCache.getCityRank(bookingSession.mCitySlug);
                        }
                      }
                      if (DateUtils.getCurrentUtcHour() <= Math.abs(hourLimit)) {
                        bookingSession.mCheckInTime = bookingSession.mCalMinTime;
                      }
                    } else if (!TextUtils.isEmpty(checkIn) && !DateUtils.isPastDate(checkIn)) {
                      if (!TextUtils.isEmpty(checkOut) && !DateUtils.isInvalidDateRange(checkIn, checkOut)) {
                        final Calendar today = Calendar.getInstance();
                        Calendar.getInstance().add(Calendar.DAY_OF_YEAR, 1);
                        if (TextUtils.isEmpty(checkIn)) {
                          bookingSession.mCheckInTime = today.getTimeInMillis();
                        } else {
                          bookingSession.mCheckInTime = DateUtils.parseDate(checkIn);
                        }
                        if (TextUtils.isEmpty(checkOut)) {
                          bookingSession.mCheckOutTime = DateUtils.nextDay(bookingSession.mCheckInTime);
                        } else {
                          bookingSession.mCheckOutTime = DateUtils.parseDate(checkOut);
                        }
                      } else if (!TextUtils.isEmpty(checkIn)) {
                        final long checkInTime = DateUtils.parseDate(checkIn);
                        final Calendar checkOutCalendar = Calendar.getInstance();
                        checkOutCalendar.setTimeInMillis(checkInTime);
                        checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
                        bookingSession.mCheckOutTime = checkOutCalendar.getTimeInMillis();
                        bookingSession.mCheckInTime = checkInTime;
                      }
                    } else {
                      // No usable check-in, because it is missing or DateUtils.isPastDate accepts
                      // it: a one-night stay from the current time to the same time tomorrow.
                      final Calendar today = Calendar.getInstance();
                      final Calendar tomorrow = Calendar.getInstance();
                      tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                      bookingSession.mCheckInTime = today.getTimeInMillis();
                      bookingSession.mCheckOutTime = tomorrow.getTimeInMillis();
                    }
                  } else {
                    // Relative dates count today as day 1, so is_ci_day=3 gives a check-in two
                    // days from now, while 0, negative or non-numeric values keep today; a parse
                    // failure is logged when crash reporting is on.
                    final Calendar checkInCalendar = Calendar.getInstance();
                    if (checkInDay != null && !TextUtils.isEmpty(checkInDay)) {
                      int dayOffset;
                      try {
                        dayOffset = Integer.parseInt(checkInDay);
                      } catch (NumberFormatException ex) {
                        if (listPreferences.isCrashlyticsEnabled()) {
                          new ErrorLogger2();
                          ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
                        }
                        dayOffset = 0;
                      }
                      if (dayOffset > 0) {
                        dayOffset--;
                        checkInCalendar.add(Calendar.DAY_OF_YEAR, dayOffset);
                      }
                    }
                    // Check-out is counted from the computed check-in, not from today: is_ci_day=3
                    // with is_co_day=2 gives check-in at today plus 2 and check-out at today plus
                    // 4. A missing, zero, negative or non-numeric is_co_day gives a single night.
                    final Calendar checkOutCalendar = (Calendar) checkInCalendar.clone();
                    if (checkOutDay != null && !TextUtils.isEmpty(checkOutDay)) {
                      int dayOffset;
                      try {
                        dayOffset = Integer.parseInt(checkOutDay);
                      } catch (NumberFormatException ex) {
                        if (listPreferences.isCrashlyticsEnabled()) {
                          new ErrorLogger2();
                          ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
                        }
                        dayOffset = 0;
                      }
                      if (dayOffset > 0) {
                        checkOutCalendar.add(Calendar.DAY_OF_YEAR, dayOffset);
                      } else {
                        checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
                      }
                    } else {
                      checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    bookingSession.mCheckInTime = checkInCalendar.getTimeInMillis();
                    bookingSession.mCheckOutTime = checkOutCalendar.getTimeInMillis();
                  }
                  try {
                    // A missing rooms parameter makes Integer.parseInt(null) throw
                    // NumberFormatException, so it falls back to 1 the same way a non-numeric
                    // value does.
                    bookingSession.mNumOfRooms = Integer.parseInt(uri.getQueryParameter("rooms"));
                  } catch (Exception ex) {
                    bookingSession.mNumOfRooms = 1;
                  }
                  try {
                    // Guests: an explicit guest_count wins; otherwise rooms times the integer in
                    // the android_rd_default_guest_count label, so rooms=2 with label 2 gives 4.
                    // If either value cannot be parsed, the count becomes rooms times 2.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("guest_count"))) {
                      bookingSession.mNumOfGuests = Integer.parseInt(uri.getQueryParameter("guest_count"));
                    } else {
                      bookingSession.mNumOfGuests = bookingSession.mNumOfRooms
                          * Integer.parseInt(DbHelper.getInstance(activity).getLabel("android_rd_default_guest_count"));
                    }
                  } catch (Exception ex) {
                    bookingSession.mNumOfGuests = bookingSession.mNumOfRooms * 2;
                  }
                  // The list ordering defaults to popular and ascending when the link leaves
                  // sort_by or order_by out or empty.
                  final String sortByParameter = uri.getQueryParameter("sort_by");
                  final String sortBy = TextUtils.isEmpty(sortByParameter) ? "popular" : sortByParameter;
                  final String orderByParameter = uri.getQueryParameter("order_by");
                  final String orderBy = TextUtils.isEmpty(orderByParameter) ? "asc" : orderByParameter;
                  // Before the list opens, the static lastHotelSlug is set to a fixed deep-link
                  // label and the session's location and view type strings are cleared; the list
                  // call that follows passes the A/B flag read in this branch.
                  BelmeLioApp.lastHotelSlug = "Deep Link";
                  BookingSessionHolder.getInstance().getBookingSessionModel().locationSelectedType = "";
                  BookingSessionHolder.getInstance().getBookingSessionModel().searchViewType = "";
                  ((BelmeLioApp) activity.getApplication()).openHotelListWithPromoCodes(activity, sortBy, orderBy, promoId, promoType,
                      promoRemainingTime, promoTitle, promoMessage, promotionRoomType, false, false, true, "", "", "",
                      propertyTag, value, listNewHotelListEnabled, "");
                }
              } catch (Exception ex) {
                // Any exception in this branch, for example from the session lookup or the date
                // helpers, stops the branch with no screen opened; it is only logged when crash
                // reporting is on.
                if (activity != null && listPreferences.isCrashlyticsEnabled()) {
                  ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
                }
              }
            }
          } else if (uri.toString().contains("/koolkost/search/") || uri.toString().contains("/residence-search/")) {
            if (linkPreferences.isKoolkostEnabled()) {
              handleLongStayLink(activity, uri);
            }
          } else {
            handleSearchLink(activity, uri);
          }
        } else if (uri.toString().contains("/deal_page/")) {
          if (activity != null) {
            // The deal id comes from the id query parameter, falling back to the last path
            // segment; if both are empty, no deal page opens.
            final String id = uri.getQueryParameter("id");
            final String dealId = TextUtils.isEmpty(id) ? uri.getLastPathSegment() : id;
            if (!TextUtils.isEmpty(dealId)) {
              ((BelmeLioApp) activity.getApplication()).openDealPage(activity, dealId, null, -1, null, "");
            }
          }
        } else if (uri.toString().contains("/hotel/") && !uri.toString().contains("/hotel/list")) {
          // The /hotel/list exclusion in the condition keeps list links out of this branch, so
          // they reach the later /hotel/list test unless some branch before it matches. Long-stay
          // hotel links need the long-stay flag; other hotel links open the detail with the
          // caller's source.
          if (uri.toString().contains("/koolkost/hotel/")) {
            if (linkPreferences.isKoolkostEnabled()) {
              openLongStayHotel(activity, uri);
            }
          } else {
            openHotelListing(activity, uri, source);
          }
        } else if (uri.toString().contains("/my-bookings")) {
          // Long-stay booking links open the bookings tab in long-stay mode and are dropped when
          // the long-stay feature is off; other booking links open the normal bookings tab.
          if (uri.toString().contains("/koolkost/my-bookings")) {
            if (linkPreferences.isKoolkostEnabled()) {
              openBookings(activity, true);
            }
          } else {
            openBookings(activity, false);
          }
        } else if (StringUtils2.isRateBookingLink(uri)) {
          final String bookingId = uri.getQueryParameter("booking_id");
          final String ota = uri.getQueryParameter("ota");
          // The source defaults to Deeplink. ui_flow defaults to 1 when missing or non-numeric, so
          // ui_flow=abc gives 1. Only 0 selects RateBookingActivity; every other value, negatives
          // included, opens NewRateBookingActivity and is passed on as extra_ui_flow.
          final String rateSource = !TextUtils.isEmpty(uri.getQueryParameter("source"))
              ? uri.getQueryParameter("source") : "Deeplink";
          final String uiFlowParameter = uri.getQueryParameter("ui_flow");
          int uiFlow;
          if (!TextUtils.isEmpty(uiFlowParameter)) {
            try {
              uiFlow = Integer.parseInt(uiFlowParameter);
            } catch (NumberFormatException ex) {
              uiFlow = 1;
            }
          } else {
            uiFlow = 1;
          }
          Intent intent;
          if (uiFlow == 0) {
            intent = new Intent(activity, RateBookingActivity.class);
          } else {
            intent = new Intent(activity, NewRateBookingActivity.class);
            intent.putExtra("extra_ui_flow", uiFlow);
          }
          intent.putExtra("booking-id", bookingId);
          intent.putExtra("source", rateSource);
          // An empty ota value is still forwarded; only an absent parameter leaves the OTA extra
          // out.
          if (ota != null) {
            intent.putExtra("OTA", ota);
          }
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
          // Any non-empty is_from_notification value, even the text false, labels the rating
          // analytics call as coming from a notification.
          if (!TextUtils.isEmpty(uri.getQueryParameter("is_from_notification"))) {
            AnalyticsUtils3.trackRatingStay(uiFlow, "notification");
          } else {
            AnalyticsUtils3.trackRatingStay(uiFlow, "Deeplink");
          }
        } else if (StringUtils2.isCsNpsLink(uri)) {
          final String ticketId = uri.getQueryParameter("ticket_id");
          final String ticketSource = uri.getQueryParameter("source");
          final Intent intent = new Intent(activity, CsNpsActivity.class);
          intent.putExtra("ticket-id", ticketId);
          // An empty or missing source falls back to the deeplink label declared at the top of the
          // internal-link branch.
          intent.putExtra("source", !TextUtils.isEmpty(ticketSource) ? ticketSource : deeplinkSource);
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        } else if (StringUtils2.isNpsLink(uri)) {
          final String bookingId = uri.getQueryParameter("booking_id");
          final String ota = uri.getQueryParameter("ota");
          final String name = uri.getQueryParameter("name");
          final String bookingType = uri.getQueryParameter("booking_type");
          final String score = uri.getQueryParameter("score");
          final Intent intent = new Intent(activity, NPSActivity.class);
          intent.putExtra("booking-id", bookingId);
          intent.putExtra("source", "deeplink");
          intent.putExtra("name", name);
          intent.putExtra("booking_type", bookingType);
          // A non-numeric score is logged when crash reporting is on and the screen still opens,
          // just without a preselected score.
          if (!TextUtils.isEmpty(score)) {
            try {
              intent.putExtra("selected_score", Integer.parseInt(score == null ? "0" : score));
            } catch (Exception ex) {
              if (linkPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
              }
            }
          }
          if (ota != null) {
            intent.putExtra("OTA", ota);
          }
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        } else if (StringUtils2.isOnlineCheckinLink(uri)) {
          // booking_salt is forwarded even when absent, as a null string extra, and the screen is
          // opened in every case.
          final String bookingSalt = uri.getQueryParameter("booking_salt");
          final Intent intent = new Intent(activity, OnlineCheckinDetailsActivity.class);
          intent.putExtra("booking_salt", bookingSalt);
          intent.putExtra("key-source", "Deep Link");
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        } else if (StringUtils2.isPromotionLink(uri)) {
          // All four promotion values go through unchecked and may be null;
          // AppUtils.openSearchOrHotelList decides which screen they lead to.
          AppUtils.openSearchOrHotelList(uri.getQueryParameter("promotion_ids"), uri.getQueryParameter("promotion_type"),
              uri.getQueryParameter("promotion_room_type"), uri.getQueryParameter("is_redclub_included"), activity);
        } else if (uri.toString().contains("/hotel/list")) {
          ((BelmeLioApp) activity.getApplication()).openHotelList(activity, newHotelListEnabled);
        } else if (StringUtils2.isConfirmBookingLink(uri)) {
          // Confirm links and plain detail links both take the booking id from the last path
          // segment; they differ only in action_confirm_booking and in the detail-source extra,
          // which only the confirm link sets.
          final String lastPathSegment = uri.getLastPathSegment();
          final Intent intent = new Intent(activity, BookingsDetailActivity.class);
          intent.putExtra("booking_id", lastPathSegment);
          intent.putExtra("upcoming_booking", false);
          intent.putExtra("action_confirm_booking", true);
          intent.putExtra("from-deeplink", true);
          intent.putExtra("is_sendbird_chat", false);
          intent.putExtra("EXTRA_BOOKING_DETAIL_SOURCE", "deeplink");
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        } else if (StringUtils2.isBookingDetailLink(uri)) {
          final String lastPathSegment = uri.getLastPathSegment();
          final Intent intent = new Intent(activity, BookingsDetailActivity.class);
          intent.putExtra("booking_id", lastPathSegment);
          intent.putExtra("upcoming_booking", false);
          intent.putExtra("action_confirm_booking", false);
          intent.putExtra("is_sendbird_chat", false);
          intent.putExtra("from-deeplink", true);
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        } else if (StringUtils2.isMembershipLink(uri)) {
          // type=renew opens the profile, and only for a logged-in user already on MainActivity.
          // Any other type, or none, opens the loyalty landing, but only from MainActivity, from
          // the hotel list screen matching the A/B flag, or from LongStayMainActivity.
          final String type = uri.getQueryParameter("type");
          if (type != null && type.equals("renew")) {
            if (linkPreferences.isLoggedIn() && activity instanceof MainActivity) {
              activity.startActivity(new Intent(activity, ProfileActivity.class));
            }
          } else {
            final boolean onOldHotelList = activity instanceof HotelListActivity;
            // With the new list enabled, being on the old HotelListActivity does not count, and
            // with it disabled being on NewHotelListActivity does not count.
            final boolean onHotelList = newHotelListEnabled ? activity instanceof NewHotelListActivity : onOldHotelList;
            if (activity instanceof MainActivity || onHotelList || activity instanceof LongStayMainActivity) {
              final Intent intent = new Intent(activity, LoyaltyLandingActivity.class);
              intent.putExtra("key-source", !TextUtils.isEmpty(source) ? source : defaultSource);
              activity.startActivity(intent);
            }
          }
        } else if (StringUtils2.isProfileLink(uri)) {
          // A logged-in user who is not on MainActivity gets no screen; a logged-out user gets the
          // login screen with an empty message.
          if (linkPreferences.isLoggedIn()) {
            if (activity instanceof MainActivity) {
              activity.startActivity(new Intent(activity, ProfileActivity.class));
            }
          } else {
            AppUtils.openLoginForResultWithMessage("Deep Link", activity, "", false, true, preferences);
          }
        } else if (StringUtils2.isReferAndEarnLink(uri)) {
          // The refer-and-earn screen opens only while its preference flag is on; a failure to
          // start it is logged when crash reporting is on and not rethrown.
          if (AppPreferences.getInstance(activity).isReferEarnEnabled()) {
            try {
              final Intent intent = new Intent(activity, ReferAndEarnActivity.class);
              intent.putExtra("key-source", !TextUtils.isEmpty(source) ? source : defaultSource);
              activity.startActivity(intent);
            } catch (Exception ex) {
              if (linkPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
              }
            }
          }
        } else if (StringUtils2.isRedClubVoucherLink(uri)) {
          // Needs a logged-in user with a stored user model, otherwise nothing happens. A pending
          // membership status opens PpStepsActivity; any other status, including null, opens the
          // voucher screen. Both receive the club membership id.
          if (linkPreferences.isLoggedIn()) {
            final LoginUserModel loginUser = linkPreferences.getLoginUser();
            if (loginUser != null) {
              if (loginUser.getRedclubMembershipStatus() != null
                  && loginUser.getRedclubMembershipStatus().equals("pending")) {
                final Intent intent = new Intent(activity, PpStepsActivity.class);
                intent.putExtra("extra_member_id", loginUser.getClubMembershipId());
                intent.putExtra("extra-move-to-home", false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
              } else {
                final Intent intent = new Intent(activity, LoyaltyRedClubVoucherActivity.class);
                intent.putExtra("extra_member_id", loginUser.getClubMembershipId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
              }
            }
          }
        } else if (StringUtils2.isLoginLink(uri)) {
          AppUtils.openLoginScreen("Deep Link", activity, true, false, preferences);
        } else if (StringUtils2.isHomeTabLink(uri)) {
          // Home tab links switch MainActivity's content to the hotels tab, or to the long-stay
          // tab when StringUtils2.isKoolkostHomeLink matches and the long-stay flag is on.
          if (StringUtils2.isKoolkostHomeLink(uri)) {
            if (linkPreferences.isKoolkostEnabled()) {
              openKoolkostTab(activity);
            }
          } else {
            openHotelsTab(activity);
          }
        } else if (StringUtils2.isMainScreenLink(uri)) {
          openHome(activity);
        } else if (StringUtils2.isRefundStatusLink(uri)) {
          openBookingRefund(activity, uri);
        } else if (StringUtils2.isEncryptedWebLink(uri)) {
          // Encrypted web links need a BaseActivity, because the request shows that activity's
          // wait dialog and observes the result with it; other activity types ignore the link.
          if (activity instanceof BaseActivity) {
            openEncryptedWebView((BaseActivity) activity, uri);
          }
        } else if (StringUtils2.isRewardListLink(uri)) {
          openRewardList(activity);
        } else if (uri.toString().contains("/gift-card-info")) {
          activity.startActivity(new Intent(activity, GiftCardLandingPageActivity.class));
        } else if (StringUtils2.isSendbirdChatLink(uri)) {
          // The chat link needs id, action and salt in the query; if any of the three is missing,
          // nothing opens.
          if (uri.getQueryParameter("id") != null) {
            final String bookingId = uri.getQueryParameter("id");
            if (uri.getQueryParameter("action") != null) {
              final String action = uri.getQueryParameter("action");
              if (uri.getQueryParameter("salt") != null) {
                openBookingDetailWithSendbird(activity, bookingId, action, uri.getQueryParameter("salt"));
              }
            }
          }
        } else if (uri.toString().contains("/brand")) {
          // A path containing /brand reaches here only when none of the tests above matched it.
          openBrandLanding(activity, uri);
        } else if (StringUtils2.isLoyaltyLink(uri)) {
          openLoyaltyLanding(activity);
        }
      }
    } else if (activity != null && !activity.isFinishing() && URLUtil.isValidUrl(uri.toString())
        && !uri.toString().contains("onelink.me")) {
      // Non-internal links open PrivacyActivity with the full URL as other_url, provided the
      // activity exists and is not finishing, URLUtil.isValidUrl accepts the string and it does
      // not contain the host string excluded in the condition; anything else is ignored.
      final Intent intent3 = new Intent(activity, PrivacyActivity.class);
      intent3.putExtra("other_url", uri.toString());
      activity.startActivity(intent3);
    }
  }

  /**
   * Opens a long-stay property detail from a link whose last path segment is the property slug; an
   * empty slug does nothing. The LongStaySession is set to single-property search (type 2) with
   * both city and area slug equal to that slug, then name, domain, dates and rooms are filled
   * before the application object opens the detail screen.
   */
  public static void openLongStayHotel(final Activity activity, final Uri uri) {
    if (uri == null) {
      return;
    }
    final String lastPathSegment = uri.getLastPathSegment();
    if (!TextUtils.isEmpty(lastPathSegment)) {
      try {
        final LongStaySession value = LongStaySession.get();
        value.mSearchTypeLongStay = 2;
        value.mCitySlugLongStay = lastPathSegment;
        value.mAreaSlugLongStay = lastPathSegment;
        // Display name: the area name of the property stored locally under that slug, otherwise
        // the slug run through AppUtils.capitalizeWords.
        final PropertyModel property = DbHelper.getInstance(activity).getProperty(lastPathSegment);
        if (property != null) {
          final LongStaySession longStaySession = value;
          final String mAreaName = property.getHotelAreaName();
          longStaySession.mAreaDetailLongStay = mAreaName;
          longStaySession.mAreaNameLongStay = mAreaName;
        }
        else {
          final LongStaySession longStaySession2 = value;
          final String displayName = AppUtils.capitalizeWords(lastPathSegment);
          longStaySession2.mAreaDetailLongStay = displayName;
          longStaySession2.mAreaNameLongStay = displayName;
        }
        final List<String> pathSegments = uri.getPathSegments();
        String domainName;
        // The domain is the third path segment, index 2, so /a/b/c/slug gives c; paths with fewer
        // than three segments give an empty domain.
        if (pathSegments.size() >= 3) {
          domainName = pathSegments.get(2);
        }
        else {
          domainName = "";
        }
        value.mDomainNameLongStay = domainName;
        final String queryParameter = uri.getQueryParameter("check_in_date");
        final String queryParameter2 = uri.getQueryParameter("check_out_date");
        // Here previous-day check-in only lowers the calendar minimum to yesterday; the session's
        // check-in and check-out keep whatever values they already had.
        if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
          final Calendar instance = Calendar.getInstance();
          instance.add(Calendar.DATE, -1);
          value.mCalMinTime = instance.getTimeInMillis();
        }
        else if (!TextUtils.isEmpty(queryParameter) && !DateUtils.isPastDate(queryParameter)) {
          if (TextUtils.isEmpty(queryParameter)) {
            value.mLongStayCheckInDate = System.currentTimeMillis();
          }
          else {
            value.mLongStayCheckInDate = DateUtils.parseDate(queryParameter);
          }
          if (TextUtils.isEmpty(queryParameter2)) {
            value.mLongStayCheckoutDate = DateUtils.nextDay(value.mLongStayCheckInDate);
          }
          else {
            value.mLongStayCheckoutDate = DateUtils.parseDate(queryParameter2);
          }
        }
        else {
          // A missing check-in, or one DateUtils.isPastDate accepts, gives a one-night stay
          // starting now.
          value.mLongStayCheckInDate = System.currentTimeMillis();
          value.mLongStayCheckoutDate = DateUtils.nextDay(value.mLongStayCheckInDate);
        }
        try {
          // Rooms default to 1 when missing or non-numeric; this method does not set a guest
          // count, so the session keeps the previous one.
          value.mNumOfRoomsLongStay = Integer.parseInt(uri.getQueryParameter("rooms"));
        }
        catch (Exception ex) {
          value.mNumOfRoomsLongStay = 1;
        }
        // The HotelModel exists only to hold the custom URL for the debug log line and is not
        // passed anywhere else.
        Logger3.debug("Custom url", new HotelModel(lastPathSegment).mCustomUrl = StringUtils2.getCustomUrl(uri));
        // The detail screen receives the resolved display name and the raw slug; a failure
        // anywhere above skips it and is logged when crash reporting is on.
        final BelmeLioApp application = (BelmeLioApp) activity.getApplication();
        ((BelmeLioApp) activity.getApplication()).openLongStayDetail(activity, value.mAreaNameLongStay, lastPathSegment);
      }
      catch (Exception ex) {
        if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
          ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
        }
      }
    }
  }

  /**
   * Opens the reward list for a logged-in user on MainActivity; a logged-in user on any other
   * screen gets nothing, and a logged-out user gets the login screen.
   */
  public static void openRewardList(final Activity activity) {
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    if (preferences.isLoggedIn()) {
      if (activity instanceof MainActivity) {
        final Intent intent = new Intent(activity, LoyaltyRewardListActivity.class);
        intent.putExtra("source", "deeplink");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
      }
    }
    else {
      AppUtils.openLoginForResultWithMessage("Deep Link", activity, "", false, true, preferences);
    }
  }

  /**
   * Switches MainActivity's bottom navigation to the bookings tab. For long-stay bookings,
   * openLongStayBookings is set before the tab is selected, so it is already true when the
   * selection is processed. A missing navigation view skips the switch; a logged-out user is sent
   * to login with the localized sh_sign_in_see_booking label as message.
   */
  public static void openBookings(final Activity activity, final boolean longStay) {
    if (activity.isFinishing()) {
      return;
    }
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    if (preferences.isLoggedIn()) {
      if (activity instanceof MainActivity) {
        if (longStay) {
          final MainActivity mainActivity = (MainActivity)activity;
          mainActivity.openLongStayBookings = true;
          final NavigationBarView bottomNavigation = mainActivity.bottomNavigation;
          if (bottomNavigation != null) {
            bottomNavigation.setSelectedItemId(R.id.action_bookings);
          }
        }
        else {
          final NavigationBarView bottomNavigation = ((MainActivity)activity).bottomNavigation;
          if (bottomNavigation != null) {
            bottomNavigation.setSelectedItemId(R.id.action_bookings);
          }
        }
      }
    }
    else {
      AppUtils.openLoginForResultWithMessage("Deep Link", activity, DbHelper.getInstance(activity).getLabel("sh_sign_in_see_booking"), false, true, preferences);
    }
  }

  /**
   * A logged-in user is sent to MainActivity unless already on it, in which case nothing happens;
   * a logged-out user gets the login screen.
   */
  public static void openHome(final Activity activity) {
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    if (preferences.isLoggedIn()) {
      if (!(activity instanceof MainActivity)) {
        ((BelmeLioApp) activity.getApplication()).openMainActivity(activity);
      }
    }
    else {
      AppUtils.openLoginForResultWithMessage("Deep Link", activity, "", false, true, preferences);
    }
  }

  /**
   * Opens booking detail in chat mode: the same extras as a confirm-booking link plus the salt id,
   * the chat action and the chat flag set to true. Callers must supply non-null id, action and
   * salt, as handleDeepLink checks before calling.
   */
  public static void openBookingDetailWithSendbird(Activity activity, String bookingId, String sendbirdAction, String saltId) {
    Intent i = new Intent(activity, BookingsDetailActivity.class);
    i.putExtra("booking_id", bookingId);
    i.putExtra("salt_id", saltId);
    i.putExtra("upcoming_booking", false);
    i.putExtra("action_confirm_booking", true);
    i.putExtra("from-deeplink", true);
    i.putExtra("is_sendbird_chat", true);
    i.putExtra("sendbird_action", sendbirdAction);
    i.putExtra("EXTRA_BOOKING_DETAIL_SOURCE", "deeplink");
    activity.startActivity(i);
    activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
  }

  /**
   * Opens one hotel's detail from its slug, the last path segment; an empty slug does nothing. The
   * shared BookingSessionModel is set to single-property search (type 2) with name, domain, dates,
   * rooms and guests, and then the name, slug, every query parameter, the full URI string and the
   * caller's source go to the application object.
   */
  public static void openHotelListing(final Activity activity, final Uri uri, final String source) {
    if (uri == null) {
      return;
    }
    final String lastPathSegment = uri.getLastPathSegment();
    if (!TextUtils.isEmpty(lastPathSegment)) {
      try {
        final BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
        bookingSession.mSearchType = 2;
        bookingSession.mAreaSlug = lastPathSegment;
        // Display name: the area name of the locally stored property for this slug, otherwise the
        // slug passed through AppUtils.capitalizeWords.
        final PropertyModel property = DbHelper.getInstance(activity).getProperty(lastPathSegment);
        if (property != null) {
          final BookingSessionModel bookingSessionModel = bookingSession;
          final String mAreaName = property.getHotelAreaName();
          bookingSessionModel.mAreaDetail = mAreaName;
          bookingSessionModel.mAreaName = mAreaName;
        }
        else {
          final BookingSessionModel bookingSessionModel2 = bookingSession;
          final String displayName = AppUtils.capitalizeWords(lastPathSegment);
          bookingSessionModel2.mAreaDetail = displayName;
          bookingSessionModel2.mAreaName = displayName;
        }
        final List<String> pathSegments = uri.getPathSegments();
        String domainName;
        // The domain is path segment index 2, so /a/b/c/slug yields c; with fewer than three
        // segments it is an empty string.
        if (pathSegments.size() >= 3) {
          domainName = pathSegments.get(2);
        }
        else {
          domainName = "";
        }
        bookingSession.mDomainName = domainName;
        final String queryParameter = uri.getQueryParameter("check_in_date");
        final String queryParameter2 = uri.getQueryParameter("check_out_date");
        // With previous-day check-in allowed, only the calendar minimum moves to yesterday, and
        // check-in and check-out keep their earlier session values.
        if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
          final Calendar instance = Calendar.getInstance();
          instance.add(Calendar.DATE, -1);
          bookingSession.mCalMinTime = instance.getTimeInMillis();
        }
        else if (!TextUtils.isEmpty(queryParameter) && !DateUtils.isPastDate(queryParameter)) {
          if (TextUtils.isEmpty(queryParameter)) {
            bookingSession.mCheckInTime = System.currentTimeMillis();
          }
          else {
            bookingSession.mCheckInTime = DateUtils.parseDate(queryParameter);
          }
          if (TextUtils.isEmpty(queryParameter2)) {
            bookingSession.mCheckOutTime = DateUtils.nextDay(bookingSession.mCheckInTime);
          }
          else {
            bookingSession.mCheckOutTime = DateUtils.parseDate(queryParameter2);
          }
        }
        else {
          // A missing check-in, or one DateUtils.isPastDate accepts, gives a stay from now until
          // DateUtils.nextDay of now.
          bookingSession.mCheckInTime = System.currentTimeMillis();
          bookingSession.mCheckOutTime = DateUtils.nextDay(bookingSession.mCheckInTime);
        }
        try {
          bookingSession.mNumOfRooms = Integer.parseInt(uri.getQueryParameter("rooms"));
        }
        catch (Exception ex) {
          bookingSession.mNumOfRooms = 1;
        }
        try {
          if (!TextUtils.isEmpty(uri.getQueryParameter("guest_count"))) {
            bookingSession.mNumOfGuests = Integer.parseInt(uri.getQueryParameter("guest_count"));
          }
          else {
            // Unlike the search handlers, the default guest count here is the label value itself,
            // not multiplied by rooms: rooms=3 with label 2 gives 2, and an unreadable label or
            // guest_count gives 2.
            bookingSession.mNumOfGuests = Integer.parseInt(DbHelper.getInstance(activity).getLabel("android_rd_default_guest_count"));
          }
        }
        catch (Exception ex2) {
          bookingSession.mNumOfGuests = 2;
        }
        // Every query parameter is copied by name into the map; for a name repeated in the URI,
        // Uri.getQueryParameter keeps only its first value.
        final Set<String> queryParameterNames = uri.getQueryParameterNames();
        final HashMap hashMap = new HashMap();
        if (queryParameterNames != null && queryParameterNames.size() > 0) {
          for (final String parameterName : queryParameterNames) {
            hashMap.put(parameterName, uri.getQueryParameter(parameterName));
          }
        }
        final String string = uri.toString();
        final BelmeLioApp application = (BelmeLioApp) activity.getApplication();
        ((BelmeLioApp) activity.getApplication()).openHotelDetailDeeplink(activity, bookingSession.mAreaName, lastPathSegment, hashMap, string, source);
      }
      catch (Exception ex) {
        if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
          ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
        }
      }
    }
  }

  /**
   * Opens the loyalty landing unless AppUtils.isLoyaltyHidden says loyalty is hidden for the
   * stored preferences; a null activity is ignored.
   */
  public static void openLoyaltyLanding(final Activity activity) {
    if (activity != null && !AppUtils.isLoyaltyHidden(AppPreferences.getInstance(activity))) {
      activity.startActivity(new Intent(activity, LoyaltyLandingActivity.class));
      activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
    }
  }

  /**
   * Acts only on a MainActivity that is not finishing. With the new home enabled it just calls
   * showHome. Otherwise it records tab 0, builds a fresh MainFragment flagged as the hotels home
   * and a fresh OfferListFragment with empty arguments, stores both on the activity and shows the
   * MainFragment through replaceFragment.
   */
  public static void openHotelsTab(final Activity activity) {
    if (activity.isFinishing()) {
      return;
    }
    if (activity instanceof MainActivity) {
      final MainActivity mainActivity = (MainActivity)activity;
      if (mainActivity.preferences.isNewHomeEnabled()) {
        mainActivity.showHome();
      }
      else {
        mainActivity.preferences.setLastTab(0);
        mainActivity.mainFragment = new MainFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_BELMELIO_HOME", true);
        mainActivity.mainFragment.setArguments(bundle);
        new Bundle().putString("source", "HOTELS");
        final String offerListTag = OfferListFragment.class.getSimpleName();
        final Bundle bundle2 = new Bundle();
        final OfferListFragment fragment = new OfferListFragment();
        fragment.setArguments(bundle2);
        mainActivity.offerListFragment = fragment;
        mainActivity.replaceFragment(mainActivity.mainFragment);
      }
    }
  }

  /**
   * A logged-in user gets the refund status screen for the link's booking_salt, which may be null;
   * a logged-out user gets the login screen.
   */
  public static void openBookingRefund(final Activity activity, final Uri uri) {
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    if (preferences.isLoggedIn()) {
      final Intent intent = new Intent(activity, BookingRefundStatusActivity.class);
      intent.putExtra("booking_salt", uri.getQueryParameter("booking_salt"));
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
    }
    else {
      AppUtils.openLoginForResultWithMessage("Deep Link", activity, "", false, true, preferences);
    }
  }

  /**
   * Long-stay twin of openHotelsTab: same guards and steps, but it records tab 1 and flags the new
   * MainFragment as the long-stay home.
   */
  public static void openKoolkostTab(final Activity activity) {
    if (activity.isFinishing()) {
      return;
    }
    if (activity instanceof MainActivity) {
      final MainActivity mainActivity = (MainActivity)activity;
      if (mainActivity.preferences.isNewHomeEnabled()) {
        mainActivity.showHome();
      }
      else {
        mainActivity.preferences.setLastTab(1);
        mainActivity.mainFragment = new MainFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_koolkost", true);
        mainActivity.mainFragment.setArguments(bundle);
        new Bundle().putString("source", "KOOLKOST");
        final String offerListTag = OfferListFragment.class.getSimpleName();
        final Bundle bundle2 = new Bundle();
        final OfferListFragment fragment = new OfferListFragment();
        fragment.setArguments(bundle2);
        mainActivity.offerListFragment = fragment;
        mainActivity.replaceFragment(mainActivity.mainFragment);
      }
    }
  }

  /**
   * Fills the shared BookingSessionModel for a hotel search described by path segments, then opens
   * the hotel list. Three layouts are recognised: prefixed template links whose slug starts with a
   * type prefix, city template links, and plain links whose sixth and seventh path segments name
   * an area and a sub-area. A sans query parameter switches to a country and city search instead;
   * any exception stops the method and is logged when crash reporting is on.
   */
  public static void handleSearchLink(final Activity activity, final Uri uri) {
    if (uri == null) {
      return;
    }
    final AppPreferences preferences = AppPreferences.getInstance(activity);
    try {
      final boolean newHotelListEnabled = preferences.isAbGroupB();
      final BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
      bookingSession.mSearchType = 1;
      final String sans = uri.getQueryParameter("sans");
      String areaSlug;
      try {
        final List<String> pathSegments = uri.getPathSegments();
        // The area slug is path segment index 5 and the sub-area slug index 6, so
        // /p0/p1/p2/p3/p4/p5/p6 yields p5 and p6; shorter paths give empty strings.
        if (pathSegments.size() >= 6) {
          areaSlug = pathSegments.get(5);
        } else {
          areaSlug = "";
        }
      } catch (Exception ex) {
        areaSlug = "";
      }
      String searchSlug = StringUtils2.getSearchSlug(uri);
      String subAreaSlug;
      try {
        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() >= 7) {
          subAreaSlug = pathSegments.get(6);
        } else {
          subAreaSlug = "";
        }
      } catch (Exception ex) {
        subAreaSlug = "";
      }
      final String citySlug = StringUtils2.getCitySlug(uri);
      uri.getPathSegments().size();
      final boolean cityTemplateLink = LifecycleScopes.isCityTemplateLink(uri);
      final boolean prefixedTemplateLink = LifecycleScopes.isPrefixedTemplateLink(uri);
      // The rd- marker is removed wherever it occurs, because String.replace removes every
      // occurrence, so rd-foo becomes foo; a null or empty slug becomes an empty string, so later
      // code never gets null here.
      if (!TextUtils.isEmpty(searchSlug)) {
        if (CoroutineLauncher.hasRdPrefix(searchSlug)) {
          searchSlug = searchSlug.replace("rd-", "");
        }
      } else {
        searchSlug = "";
      }
      // The condition reduces to sans being absent: then the search is built from the path, while
      // a present sans parameter, even an empty one, selects the country and city mode.
      if (sans == null && TextUtils.isEmpty(sans)) {
        bookingSession.mSearchAreaSlug = searchSlug;
        bookingSession.mSearchAreaUniqueSlug = searchSlug;
        bookingSession.mAreaSlug = areaSlug;
        bookingSession.mCitySlug = citySlug;
        // Prefix to category: pro- province, cit- city, sub- sub_city, dis- district, are- area.
        // Any other prefix leaves category and ids unchanged but still marks a template link; a
        // null prefix would make the String switch throw NullPointerException, which the outer
        // catch logs.
        if (prefixedTemplateLink) {
          final String prefix = CoroutineLauncher.getSlugPrefix(searchSlug);
          int category;
          switch (prefix) {
            case "are-":
              category = 4;
              break;
            case "cit-":
              category = 1;
              break;
            case "dis-":
              category = 3;
              break;
            case "pro-":
              category = 0;
              break;
            case "sub-":
              category = 2;
              break;
            default:
              category = -1;
              break;
          }
          switch (category) {
            case 0:
              bookingSession.mSearchCategory = "province";
              // Each id keeps the slug when it already has its typed form and is otherwise
              // converted by CoroutineLauncher.toTypedSlug with the category name.
              if (!CoroutineLauncher.isProvinceSlug(searchSlug)) {
                bookingSession.mProvinceId = CoroutineLauncher.toTypedSlug(searchSlug, "province");
              } else {
                bookingSession.mProvinceId = searchSlug;
              }
              break;
            case 1:
              bookingSession.mSearchCategory = "city";
              if (!CoroutineLauncher.isCitySlug(searchSlug)) {
                bookingSession.mCityId = CoroutineLauncher.toTypedSlug(searchSlug, "city");
              } else {
                bookingSession.mCityId = searchSlug;
              }
              break;
            case 2:
              bookingSession.mSearchCategory = "sub_city";
              if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "sub-", false)) {
                bookingSession.mSubCityId = CoroutineLauncher.toTypedSlug(searchSlug, "sub_city");
              } else {
                bookingSession.mSubCityId = searchSlug;
              }
              break;
            case 3:
              bookingSession.mSearchCategory = "district";
              if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "dis-", false)) {
                bookingSession.mDistrictId = CoroutineLauncher.toTypedSlug(searchSlug, "district");
              } else {
                bookingSession.mDistrictId = searchSlug;
              }
              break;
            case 4:
              bookingSession.mSearchCategory = "area";
              if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "are-", false)) {
                bookingSession.mAreaId = CoroutineLauncher.toTypedSlug(searchSlug, "area");
              } else {
                bookingSession.mAreaId = searchSlug;
              }
              break;
            default:
              break;
          }
          // Template links use the slug for the unique slug, area slug, display name and deep-link
          // slug alike, since no separate name is given.
          bookingSession.isTemplateDeepLink = true;
          bookingSession.mSearchAreaUniqueSlug = searchSlug;
          bookingSession.mAreaSlug = searchSlug;
          bookingSession.mAreaDetail = searchSlug;
          bookingSession.mAreaName = searchSlug;
          bookingSession.mDeepLinkSlug = searchSlug;
        } else if (cityTemplateLink) {
          // City template links clear mCityId and the unique slug and fix the category to city,
          // while the slug serves as area slug and display name.
          bookingSession.isTemplateDeepLink = true;
          bookingSession.mSearchAreaUniqueSlug = "";
          bookingSession.mAreaSlug = searchSlug;
          bookingSession.mCityId = "";
          bookingSession.mAreaDetail = searchSlug;
          bookingSession.mAreaName = searchSlug;
          bookingSession.mDeepLinkSlug = searchSlug;
          bookingSession.mSearchCategory = "city";
        } else {
          // Plain links: the category is sub_area when a seventh segment exists, area when only a
          // sixth exists, and city otherwise; the search area slug is the sixth segment when
          // present, else the search slug.
          bookingSession.isTemplateDeepLink = false;
          if (TextUtils.isEmpty(areaSlug)) {
            bookingSession.mSearchAreaSlug = searchSlug;
          } else {
            bookingSession.mSearchAreaSlug = areaSlug;
          }
          bookingSession.mSearchAreaUniqueSlug = "";
          bookingSession.mAreaSlug = searchSlug;
          bookingSession.mCitySlug = citySlug;
          bookingSession.mCityId = "";
          bookingSession.mDomainName = StringUtils2.getCountrySlug(uri);
          bookingSession.mAreaName = searchSlug;
          bookingSession.mAreaDetail = searchSlug;
          bookingSession.mDeepLinkSlug = "";
          if (!TextUtils.isEmpty(subAreaSlug)) {
            bookingSession.mSearchCategory = "sub_area";
            bookingSession.mSearchAreaSlug = areaSlug;
            bookingSession.mAreaSlug = searchSlug;
          } else if (!TextUtils.isEmpty(areaSlug)) {
            bookingSession.mSearchCategory = "area";
          } else {
            bookingSession.mSearchCategory = "city";
          }
        }
      } else {
        // Country and city mode: the display name is the capitalized city slug, a comma and a
        // space, then the capitalized country slug, and the same string goes into mAreaDetail.
        bookingSession.mSans = true;
        bookingSession.mSansCountry = StringUtils2.getCountrySlug(uri);
        bookingSession.mAreaDetail = bookingSession.mAreaName = AppUtils.capitalizeWords(StringUtils2.getCitySlug(uri)) + ", "
            + AppUtils.capitalizeWords(StringUtils2.getCountrySlug(uri));
      }
      final String checkIn = uri.getQueryParameter("check_in_date");
      final String checkOut = uri.getQueryParameter("check_out_date");
      final String promoId = uri.getQueryParameter("promo_id");
      final String promoType = uri.getQueryParameter("promo_type");
      final String promoRemainingTime = uri.getQueryParameter("promo_remaning_time");
      final String promoTitle = uri.getQueryParameter("promo_title");
      final String promoMessage = uri.getQueryParameter("promo_msg");
      final String promotionRoomType = uri.getQueryParameter("promotion_room_type");
      final String checkInDay = uri.getQueryParameter("is_ci_day");
      final String checkOutDay = uri.getQueryParameter("is_co_day");
      final String customLinkId = uri.getQueryParameter("custom_link_id");
      final String propertyTag = uri.getQueryParameter("property_tag");
      final String belmelioType = uri.getQueryParameter("belmelio_type");
      final String value = belmelioType != null && !belmelioType.isEmpty() ? belmelioType : "";
      if (!TextUtils.isEmpty(customLinkId)) {
        bookingSession.mCustomLinkId = customLinkId;
      }
      // The date rules match the /list-hotels branch of handleDeepLink, with an extra case below
      // for equal check-in and check-out.
      if (checkInDay == null && checkOutDay == null) {
        if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
          final Calendar yesterday = Calendar.getInstance();
          yesterday.add(Calendar.DATE, -1);
          bookingSession.mCalMinTime = yesterday.getTimeInMillis();
          float hourLimit = DbHelper.getInstance(activity).getDefaultCutOffTime(bookingSession.mCitySlug);
          final AppAreaDbRepository cityCache = ((BelmeLioApp) activity.getApplicationContext()).cityCache;
          if (cityCache != null) {
            if (!TextUtils.isEmpty(bookingSession.mCityId)) {
              hourLimit = cityCache.getCityScore(bookingSession.mCityId);
            } else if (!TextUtils.isEmpty(bookingSession.mCitySlug)) {
              hourLimit = cityCache.getCityRank(bookingSession.mCitySlug);
            }
          }
          if (DateUtils.getCurrentUtcHour() <= Math.abs(hourLimit)) {
            bookingSession.mCheckInTime = bookingSession.mCalMinTime;
          }
        } else if (!TextUtils.isEmpty(checkIn) && !DateUtils.isPastDate(checkIn)) {
          if (!TextUtils.isEmpty(checkOut) && !DateUtils.isInvalidDateRange(checkIn, checkOut)) {
            // Equal check-in and check-out would mean zero nights, so check-out is set one
            // calendar day after the parsed check-in.
            if (checkIn.equals(checkOut)) {
              if (!TextUtils.isEmpty(checkIn)) {
                if (DateUtils.isPastDate(checkIn)) {
                  final Calendar today = Calendar.getInstance();
                  final Calendar tomorrow = Calendar.getInstance();
                  tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                  bookingSession.mCheckInTime = today.getTimeInMillis();
                  bookingSession.mCheckOutTime = tomorrow.getTimeInMillis();
                } else {
                  final long checkInTime = DateUtils.parseDate(checkIn);
                  final Calendar checkOutCalendar = Calendar.getInstance();
                  checkOutCalendar.setTimeInMillis(checkInTime);
                  checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
                  bookingSession.mCheckOutTime = checkOutCalendar.getTimeInMillis();
                  bookingSession.mCheckInTime = checkInTime;
                }
              } else {
                final Calendar today = Calendar.getInstance();
                final Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                bookingSession.mCheckInTime = today.getTimeInMillis();
                bookingSession.mCheckOutTime = tomorrow.getTimeInMillis();
              }
            } else {
              // Different valid dates are both parsed as given.
              final Calendar today = Calendar.getInstance();
              Calendar.getInstance().add(Calendar.DAY_OF_YEAR, 1);
              if (TextUtils.isEmpty(checkIn)) {
                bookingSession.mCheckInTime = today.getTimeInMillis();
              } else {
                bookingSession.mCheckInTime = DateUtils.parseDate(checkIn);
              }
              if (TextUtils.isEmpty(checkOut)) {
                bookingSession.mCheckOutTime = DateUtils.nextDay(bookingSession.mCheckInTime);
              } else {
                bookingSession.mCheckOutTime = DateUtils.parseDate(checkOut);
              }
            }
          } else if (!TextUtils.isEmpty(checkIn)) {
            final long checkInTime = DateUtils.parseDate(checkIn);
            final Calendar checkOutCalendar = Calendar.getInstance();
            checkOutCalendar.setTimeInMillis(checkInTime);
            checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
            bookingSession.mCheckOutTime = checkOutCalendar.getTimeInMillis();
            bookingSession.mCheckInTime = checkInTime;
          }
        } else {
          final Calendar today = Calendar.getInstance();
          final Calendar tomorrow = Calendar.getInstance();
          tomorrow.add(Calendar.DAY_OF_YEAR, 1);
          bookingSession.mCheckInTime = today.getTimeInMillis();
          bookingSession.mCheckOutTime = tomorrow.getTimeInMillis();
        }
      } else {
        // Relative dates: is_ci_day=1 keeps today and is_co_day=5 puts check-out five days after
        // that check-in; parse failures are logged when crash reporting is on and count as 0.
        final Calendar checkInCalendar = Calendar.getInstance();
        if (checkInDay != null && !TextUtils.isEmpty(checkInDay)) {
          int dayOffset;
          try {
            dayOffset = Integer.parseInt(checkInDay);
          } catch (NumberFormatException ex) {
            if (preferences.isCrashlyticsEnabled()) {
              new ErrorLogger2();
              ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
            }
            dayOffset = 0;
          }
          if (dayOffset > 0) {
            dayOffset--;
            checkInCalendar.add(Calendar.DAY_OF_YEAR, dayOffset);
          }
        }
        final Calendar checkOutCalendar = (Calendar) checkInCalendar.clone();
        if (checkOutDay != null && !TextUtils.isEmpty(checkOutDay)) {
          int dayOffset;
          try {
            dayOffset = Integer.parseInt(checkOutDay);
          } catch (NumberFormatException ex) {
            if (preferences.isCrashlyticsEnabled()) {
              new ErrorLogger2();
              ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
            }
            dayOffset = 0;
          }
          if (dayOffset > 0) {
            checkOutCalendar.add(Calendar.DAY_OF_YEAR, dayOffset);
          } else {
            checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
          }
        } else {
          checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        bookingSession.mCheckInTime = checkInCalendar.getTimeInMillis();
        bookingSession.mCheckOutTime = checkOutCalendar.getTimeInMillis();
      }
      try {
        // Rooms fall back to 1 when the parameter is missing or not an integer.
        bookingSession.mNumOfRooms = Integer.parseInt(uri.getQueryParameter("rooms"));
      }
      catch (Exception ex) {
        bookingSession.mNumOfRooms = 1;
      }
      try {
        // Guests: guest_count when present, else rooms times the android_rd_default_guest_count
        // label; if either cannot be parsed, rooms times 2, so rooms=3 then gives 6.
        if (!TextUtils.isEmpty(uri.getQueryParameter("guest_count"))) {
          bookingSession.mNumOfGuests = Integer.parseInt(uri.getQueryParameter("guest_count"));
        }
        else {
          bookingSession.mNumOfGuests = bookingSession.mNumOfRooms * Integer.parseInt(DbHelper.getInstance(activity).getLabel("android_rd_default_guest_count"));
        }
      }
      catch (Exception ex) {
        bookingSession.mNumOfGuests = bookingSession.mNumOfRooms * 2;
      }
      // Ordering defaults to popular and ascending when sort_by or order_by is missing or empty.
      final String queryParameter15 = uri.getQueryParameter("sort_by");
      String sortBy;
      if (TextUtils.isEmpty(queryParameter15)) {
        sortBy = "popular";
      }
      else {
        sortBy = queryParameter15;
      }
      final String queryParameter16 = uri.getQueryParameter("order_by");
      String orderBy;
      if (TextUtils.isEmpty(queryParameter16)) {
        orderBy = "asc";
      }
      else {
        orderBy = queryParameter16;
      }
      // As in the /list-hotels branch, the static lastHotelSlug gets the deep-link label and the
      // location and view type strings are cleared just before the list call.
      BelmeLioApp.lastHotelSlug = "Deep Link";
      BookingSessionHolder.getInstance().getBookingSessionModel().locationSelectedType = "";
      BookingSessionHolder.getInstance().getBookingSessionModel().searchViewType = "";
      ((BelmeLioApp)activity.getApplication()).openHotelListWithPromoCodes(activity, sortBy, orderBy, promoId, promoType, promoRemainingTime, promoTitle, promoMessage, promotionRoomType, false, false, true, "", "", "", propertyTag, value, newHotelListEnabled, "");
    }
    catch (Exception ex) {
      if (activity != null && preferences.isCrashlyticsEnabled()) {
        ErrorLogger2.logError(AppUtil.classTag(activity), ex.getMessage(), ex);
      }
    }
  }

  /**
   * Opens the brand landing for the brand named by the last path segment, passed as
   * listing_brand_type. A path ending in brand, in any letter case, opens nothing, as does a null
   * activity or URI.
   */
  public static void openBrandLanding(final Activity activity, final Uri uri) {
    if (activity != null) {
      final Intent intent = new Intent(activity, BrandLandingActivity.class);
      if (uri != null) {
        final String lastPathSegment = uri.getLastPathSegment();
        if (!lastPathSegment.equalsIgnoreCase("brand")) {
          intent.putExtra("listing_brand_type", lastPathSegment);
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        }
      }
    }
  }

  /**
   * Opens a promo-filtered list for the current search and returns a status: -1 when promoId is
   * null, 0 when the chosen session is missing, has no city slug or is a single-property search
   * (type 2), and 1 when the list was opened or an exception was caught and logged. isLongStay
   * chooses between the hotel BookingSessionModel and the LongStaySession.
   */
  public static int showFlashSaleBanner(final FragmentActivity fragmentActivity, final String promoId, final String promoType, final String promoRemainingTime, final String promoTitle, final String promoMessage, final String promotionRoomType, final boolean isRedclubSale, final boolean isLongStay, final boolean isFromBannerSale) {
    if (promoId == null) {
      return -1;
    }
    try {
      if (!isLongStay) {
        final boolean newHotelListEnabled = AppPreferences.getInstance(fragmentActivity).isAbGroupB();
        final BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
        // Type 2 is set by openHotelListing for a single hotel, so a banner never replaces a hotel
        // detail search with a list.
        if (bookingSession == null || TextUtils.isEmpty(bookingSession.mCitySlug) || bookingSession.mSearchType == 2) {
          return 0;
        }
        // The static lastHotelSlug is set to the banner label before the list call; sorting is
        // fixed to popular ascending, and the sale and banner flags are passed through.
        BelmeLioApp.lastHotelSlug = "Flash Sale Banner";
        BookingSessionHolder.getInstance().getBookingSessionModel().locationSelectedType = "";
        BookingSessionHolder.getInstance().getBookingSessionModel().searchViewType = "";
        ((BelmeLioApp)fragmentActivity.getApplication()).openHotelListWithPromoCodes(fragmentActivity, "popular", "asc", promoId, promoType, promoRemainingTime, promoTitle, promoMessage, promotionRoomType, isRedclubSale, isFromBannerSale, false, "", "", "", "", "", newHotelListEnabled, "");
      }
      else {
        final LongStaySession value = LongStaySession.get();
        // The long-stay side applies the same guard to its own city slug and search type.
        if (value == null || TextUtils.isEmpty(value.mCitySlugLongStay) || value.mSearchTypeLongStay == 2) {
          return 0;
        }
        BelmeLioApp.lastHotelSlug = "Flash Sale Banner";
        final BelmeLioApp application = (BelmeLioApp) fragmentActivity.getApplication();
        ((BelmeLioApp) fragmentActivity.getApplication()).openLongStayListWithPromo(fragmentActivity, "popular", "asc", promoId, promoType, promoRemainingTime, promoTitle, promoMessage, promotionRoomType, false, false, isRedclubSale, isFromBannerSale);
      }
      // Also returned when the exception path below is taken, so callers cannot tell a failure
      // from a success by this value alone.
      return 1;
    }
    catch (Exception ex) {
      if (fragmentActivity != null && AppPreferences.getInstance(fragmentActivity).isCrashlyticsEnabled()) {
        new ErrorLogger2();
        ErrorLogger2.logError(AppUtil.classTag(fragmentActivity), ex.getMessage(), ex);
      }
      return 1;
    }
  }

  /**
   * Ignores a null or finishing activity and a null intent; otherwise passes the intent's data
   * URI, which may be null, to handleDeepLink with the caller's source.
   */
  public static void handleIntent(final Activity activity, final Intent intent, final String source) {
    if (activity != null && !activity.isFinishing() && intent != null) {
      handleDeepLink(activity, intent.getData(), source);
    }
  }

  /**
   * Long-stay counterpart of the /list-hotels branch. The long-stay segment named in the replace
   * call is collapsed to a single slash before parsing, everywhere it occurs in the string. Only a
   * non-empty unique_slug that has a prefix and is not a province slug fills the LongStaySession
   * and opens the long-stay list; any other link does nothing.
   */
  public static void handleLongStaySearch(Activity activity, Uri uri) {
    if (uri == null) {
      return;
    }
    AppPreferences.getInstance(activity);
    try {
      final Uri longStayUri = Uri.parse(uri.toString().replace("/koolkost/", "/"));
      final LongStaySession session = LongStaySession.get();
      longStayUri.getQueryParameter("country");
      final String province = longStayUri.getQueryParameter("province");
      final String city = longStayUri.getQueryParameter("city");
      final String subCity = longStayUri.getQueryParameter("sub_city");
      final String district = longStayUri.getQueryParameter("district");
      final String area = longStayUri.getQueryParameter("area");
      final String uniqueSlug = longStayUri.getQueryParameter("unique_slug");
      final String searchCategory = CoroutineLauncher.getSlugPrefix(uniqueSlug);
      if (!TextUtils.isEmpty(uniqueSlug) && CoroutineLauncher.hasSlugPrefix(uniqueSlug)
          && !CoroutineLauncher.isProvinceSlug(uniqueSlug)) {
        session.mSearchTypeLongStay = 1;
        session.mAreaSlugLongStay = uniqueSlug != null ? uniqueSlug : "null";
        session.mCitySlugLongStay = city != null ? city : "null";
        // As on the hotel side, missing location parameters become the string "null", which the
        // non-empty checks below treat as a real id.
        session.mCityId = city == null ? "null" : city;
        session.mProvinceId = province == null ? "null" : province;
        session.mSubCityId = subCity == null ? "null" : subCity;
        session.mDistrictId = district == null ? "null" : district;
        session.mAreaId = area == null ? "null" : area;
        session.mSearchCategoryLongStay = searchCategory;
        session.isTemplateDeepLink = true;
        session.mSearchAreaSlugLongStay = uniqueSlug != null ? uniqueSlug : "null";
        session.mSearchAreaUniqueSlugLongStay = uniqueSlug != null ? uniqueSlug : "null";
        session.mAreaSlugLongStay = uniqueSlug != null ? uniqueSlug : "null";
        final String areaName = uniqueSlug != null ? uniqueSlug : "null";
        session.mAreaNameLongStay = areaName;
        session.mAreaDetailLongStay = areaName;
        session.mAreaNameLongStay = uniqueSlug == null ? "null" : uniqueSlug;
        final String checkIn = longStayUri.getQueryParameter("check_in_date");
        final String checkOut = longStayUri.getQueryParameter("check_out_date");
        // With previous-day check-in allowed, the link dates are ignored and only the calendar
        // minimum and possibly check-in move to yesterday; check-out keeps its earlier value.
        if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
          Calendar instance = Calendar.getInstance();
          instance.add(Calendar.DATE, -1);
          session.mCalMinTime = instance.getTimeInMillis();
          // Same cut-off rule as the hotel search: database default for the city slug, overridden
          // by the city cache by id, else by slug, then compared in absolute value with the
          // current UTC hour.
          float hourLimit = DbHelper.getInstance(activity).getDefaultCutOffTime(session.mCitySlugLongStay);
          AppAreaDbRepository cityCache = ((BelmeLioApp) activity.getApplicationContext()).cityCache;
          if (cityCache != null) {
            if (!TextUtils.isEmpty(session.mCityId)) {
              hourLimit = cityCache.getCityScore(session.mCityId);
            } else if (!TextUtils.isEmpty(session.mCitySlugLongStay)) {
              hourLimit = cityCache.getCityRank(session.mCitySlugLongStay);
            }
          }
          if (DateUtils.getCurrentUtcHour() <= Math.abs(hourLimit)) {
            session.mLongStayCheckInDate = session.mCalMinTime;
          }
        } else if (!TextUtils.isEmpty(checkIn) && !DateUtils.isPastDate(checkIn)) {
          // A check-in present and rejected by DateUtils.isPastDate is parsed; a missing check-out
          // becomes the next day and a present one is parsed as given.
          if (TextUtils.isEmpty(checkIn)) {
            session.mLongStayCheckInDate = System.currentTimeMillis();
          } else {
            session.mLongStayCheckInDate = DateUtils.parseDate(checkIn);
          }
          if (TextUtils.isEmpty(checkOut)) {
            session.mLongStayCheckoutDate = DateUtils.nextDay(session.mLongStayCheckInDate);
          } else {
            session.mLongStayCheckoutDate = DateUtils.parseDate(checkOut);
          }
        } else {
          session.mLongStayCheckInDate = System.currentTimeMillis();
          session.mLongStayCheckoutDate = DateUtils.nextDay(session.mLongStayCheckInDate);
        }
        try {
          // Rooms fall back to 1 when missing or non-numeric.
          session.mNumOfRoomsLongStay = Integer.parseInt(longStayUri.getQueryParameter("rooms"));
        } catch (Exception ex) {
          session.mNumOfRoomsLongStay = 1;
        }
        try {
          // Long-stay guests default to rooms times the android_kk_default_guest_count label, or
          // rooms times 1 when a value cannot be parsed, so rooms=2 with an unreadable label gives
          // 2.
          if (!TextUtils.isEmpty(longStayUri.getQueryParameter("guest_count"))) {
            session.mNumOfGuests = Integer.parseInt(longStayUri.getQueryParameter("guest_count"));
          } else {
            session.mNumOfGuests = session.mNumOfRoomsLongStay * Integer.parseInt(DbHelper.getInstance(activity).getLabel("android_kk_default_guest_count"));
          }
        } catch (Exception ex) {
          session.mNumOfGuests = session.mNumOfRoomsLongStay * 1;
        }
        final String sortByParameter = longStayUri.getQueryParameter("sort_by");
        // Long-stay lists default to sorting by price, ascending. Each premium flag is true only
        // for the exact lowercase string true, so TRUE or 1 count as false.
        final String sortBy = TextUtils.isEmpty(sortByParameter) ? "price" : sortByParameter;
        final String orderByParameter = longStayUri.getQueryParameter("order_by");
        final String orderBy = TextUtils.isEmpty(orderByParameter) ? "asc" : orderByParameter;
        final String premiumProperty = longStayUri.getQueryParameter("premium_property");
        final boolean premium = !TextUtils.isEmpty(premiumProperty) ? premiumProperty.equals("true") : false;
        final String premiumPlusProperty = longStayUri.getQueryParameter("premium_plus_property");
        final boolean premiumPlus = !TextUtils.isEmpty(premiumPlusProperty) ? premiumPlusProperty.equals("true") : false;
        BelmeLioApp.lastHotelSlug = "Deep Link";
        final String promoId = longStayUri.getQueryParameter("promo_id");
        final String promoType = longStayUri.getQueryParameter("promo_type");
        final String promoRemainingTime = longStayUri.getQueryParameter("promo_remaning_time");
        final String promoTitle = longStayUri.getQueryParameter("promo_title");
        final String promoMessage = longStayUri.getQueryParameter("promo_msg");
        final String promotionRoomType = longStayUri.getQueryParameter("promotion_room_type");
        final BelmeLioApp application = (BelmeLioApp) activity.getApplication();
        ((BelmeLioApp) activity.getApplication()).openLongStayListWithPromo(activity, sortBy, orderBy, promoId, promoType, promoRemainingTime, promoTitle, promoMessage, promotionRoomType, premium, premiumPlus, false, false);
        // After the list call, RecentSearchSaver is queued on TaskExecutor with the activity.
        TaskExecutor.execute(new RecentSearchSaver(activity));
      }
    } catch (Exception e) {
      if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
        ErrorLogger2.logError(AppUtil.classTag(activity), e.getMessage(), e);
      }
    }
  }

  /**
   * Long-stay counterpart of handleSearchLink for path-based search links, with no sans mode. It
   * sets search type 1 and the domain from the country slug, applies the same three layouts, and
   * for plain links also looks the unique slug up in the city cache. Any exception ends it and is
   * logged when crash reporting is on.
   */
  public static void handleLongStayLink(Activity activity, Uri uri) {
    if (uri == null) {
      return;
    }
    AppPreferences.getInstance(activity);
    try {
      final Uri longStayUri = Uri.parse(uri.toString().replace("/koolkost/", "/"));
      final LongStaySession session = LongStaySession.get();
      String areaSlug;
      try {
        final List<String> pathSegments = longStayUri.getPathSegments();
        // Segment indexes 5 and 6 are read from the rewritten URI, after the long-stay segment was
        // collapsed, not from the original one.
        if (pathSegments.size() >= 6) {
          areaSlug = pathSegments.get(5);
        } else {
          areaSlug = "";
        }
      } catch (Exception ex) {
        areaSlug = "";
      }
      String searchSlug = StringUtils2.getSearchSlug(longStayUri);
      String subAreaSlug;
      try {
        final List<String> pathSegments = longStayUri.getPathSegments();
        if (pathSegments.size() >= 7) {
          subAreaSlug = pathSegments.get(6);
        } else {
          subAreaSlug = "";
        }
      } catch (Exception ex) {
        subAreaSlug = "";
      }
      final String citySlug = StringUtils2.getCitySlug(longStayUri);
      longStayUri.getPathSegments().size();
      final boolean cityTemplateLink = LifecycleScopes.isCityTemplateLink(longStayUri);
      final boolean prefixedTemplateLink = LifecycleScopes.isPrefixedTemplateLink(longStayUri);
      if (!TextUtils.isEmpty(searchSlug)) {
        // Every rd- occurrence is removed, as String.replace replaces all matches; an empty or
        // null slug becomes an empty string.
        if (CoroutineLauncher.hasRdPrefix(searchSlug)) {
          searchSlug = searchSlug.replace("rd-", "");
        }
      } else {
        searchSlug = "";
      }
      final String countrySlug = StringUtils2.getCountrySlug(longStayUri);
      // Search type and domain are set before the layout branches; the plain-link branch writes
      // the same country slug again.
      session.mSearchTypeLongStay = 1;
      session.mDomainNameLongStay = countrySlug;
      session.mSearchAreaSlugLongStay = searchSlug;
      session.mSearchAreaUniqueSlugLongStay = searchSlug;
      session.mAreaSlugLongStay = areaSlug;
      session.mCitySlugLongStay = citySlug;
      if (prefixedTemplateLink) {
        final String prefix = CoroutineLauncher.getSlugPrefix(searchSlug);
        int category;
        // Same prefix mapping as handleSearchLink: pro- province, cit- city, sub- sub_city, dis-
        // district, are- area; other prefixes leave the ids unchanged.
        switch (prefix) {
          case "are-":
            category = 4;
            break;
          case "cit-":
            category = 1;
            break;
          case "dis-":
            category = 3;
            break;
          case "pro-":
            category = 0;
            break;
          case "sub-":
            category = 2;
            break;
          default:
            category = -1;
            break;
        }
        switch (category) {
          case 0:
            session.mSearchCategoryLongStay = "province";
            if (!CoroutineLauncher.isProvinceSlug(searchSlug)) {
              session.mProvinceId = CoroutineLauncher.toTypedSlug(searchSlug, "province");
            } else {
              session.mProvinceId = searchSlug;
            }
            break;
          case 1:
            session.mSearchCategoryLongStay = "city";
            if (!CoroutineLauncher.isCitySlug(searchSlug)) {
              session.mCityId = CoroutineLauncher.toTypedSlug(searchSlug, "city");
            } else {
              session.mCityId = searchSlug;
            }
            break;
          case 2:
            session.mSearchCategoryLongStay = "sub_city";
            if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "sub-", false)) {
              session.mSubCityId = CoroutineLauncher.toTypedSlug(searchSlug, "sub_city");
            } else {
              session.mSubCityId = searchSlug;
            }
            break;
          case 3:
            session.mSearchCategoryLongStay = "district";
            if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "dis-", false)) {
              session.mDistrictId = CoroutineLauncher.toTypedSlug(searchSlug, "district");
            } else {
              session.mDistrictId = searchSlug;
            }
            break;
          case 4:
            session.mSearchCategoryLongStay = "area";
            if (searchSlug == null || searchSlug.length() == 0 || !StringsKt.startsWith(searchSlug, "are-", false)) {
              session.mAreaId = CoroutineLauncher.toTypedSlug(searchSlug, "area");
            } else {
              session.mAreaId = searchSlug;
            }
            break;
          default:
            break;
        }
        session.isTemplateDeepLink = true;
        session.mSearchAreaUniqueSlugLongStay = searchSlug;
        session.mAreaSlugLongStay = searchSlug;
        session.mAreaDetailLongStay = searchSlug;
        session.mAreaNameLongStay = searchSlug;
        session.mDeepLinkSlug = searchSlug;
      } else if (cityTemplateLink) {
        session.isTemplateDeepLink = true;
        session.mSearchAreaUniqueSlugLongStay = "";
        session.mAreaSlugLongStay = searchSlug;
        session.mCityId = "";
        session.mAreaDetailLongStay = searchSlug;
        session.mAreaNameLongStay = searchSlug;
        session.mDeepLinkSlug = searchSlug;
        session.mSearchCategoryLongStay = "city";
      } else {
        // Plain links: category sub_area with a seventh segment, area with only a sixth, city
        // otherwise; the area slug is the sixth segment when present, else the search slug.
        session.isTemplateDeepLink = false;
        session.mSearchAreaSlugLongStay = searchSlug;
        session.mCityId = "";
        if (TextUtils.isEmpty(areaSlug)) {
          session.mAreaSlugLongStay = searchSlug;
        } else {
          session.mAreaSlugLongStay = areaSlug;
        }
        session.mCitySlugLongStay = citySlug;
        session.mDomainNameLongStay = StringUtils2.getCountrySlug(longStayUri);
        session.mAreaNameLongStay = searchSlug;
        session.mAreaDetailLongStay = searchSlug;
        session.mDeepLinkSlug = "";
        if (!TextUtils.isEmpty(subAreaSlug)) {
          session.mSearchCategoryLongStay = "sub_area";
          session.mSearchAreaSlugLongStay = areaSlug;
          session.mAreaSlugLongStay = searchSlug;
        } else if (!TextUtils.isEmpty(areaSlug)) {
          session.mSearchCategoryLongStay = "area";
        } else {
          session.mSearchCategoryLongStay = "city";
        }
        // The unique slug is resolved from the city cache with these category names: city searches
        // use city, area searches use district and sub-area searches use area. Without a city
        // cache it stays equal to the search slug set before the branches.
        AppAreaDbRepository cityCache = ((BelmeLioApp) activity.getApplicationContext()).cityCache;
        if (cityCache != null) {
          if (session.mSearchCategoryLongStay.equals("city")) {
            session.mSearchAreaUniqueSlugLongStay = cityCache.getSlugCategoryValue(session.mSearchAreaSlugLongStay, "city");
          } else if (session.mSearchCategoryLongStay.equals("area")) {
            session.mSearchAreaUniqueSlugLongStay = cityCache.getSlugCategoryValue(session.mSearchAreaSlugLongStay, "district");
          } else if (session.mSearchCategoryLongStay.equals("sub_area")) {
            session.mSearchAreaUniqueSlugLongStay = cityCache.getSlugCategoryValue(session.mSearchAreaSlugLongStay, "area");
          }
        }
      }

      final String checkIn = longStayUri.getQueryParameter("check_in_date");
      final String checkOut = longStayUri.getQueryParameter("check_out_date");
      // Previous-day check-in: the calendar minimum becomes yesterday and check-in moves to it
      // before the cut-off hour; link dates are not read and check-out is not written.
      if (CommonUtils.allowsPreviousDayCheckIn(activity)) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        session.mCalMinTime = instance.getTimeInMillis();
        float hourLimit = DbHelper.getInstance(activity).getDefaultCutOffTime(session.mCitySlugLongStay);
        AppAreaDbRepository cityCache = ((BelmeLioApp) activity.getApplicationContext()).cityCache;
        if (cityCache != null) {
          if (!TextUtils.isEmpty(session.mCityId)) {
            hourLimit = cityCache.getCityScore(session.mCityId);
          } else if (!TextUtils.isEmpty(session.mCitySlugLongStay)) {
            hourLimit = cityCache.getCityRank(session.mCitySlugLongStay);
          }
        }
        if (DateUtils.getCurrentUtcHour() <= Math.abs(hourLimit)) {
          session.mLongStayCheckInDate = session.mCalMinTime;
        }
      } else if (!TextUtils.isEmpty(checkIn) && !DateUtils.isPastDate(checkIn)) {
        // Equal dates would give zero nights, so check-out becomes one calendar day after the
        // parsed check-in.
        if (checkIn.equals(checkOut)) {
          if (!TextUtils.isEmpty(checkIn)) {
            if (DateUtils.isPastDate(checkIn)) {
              Calendar today = Calendar.getInstance();
              Calendar tomorrow = Calendar.getInstance();
              tomorrow.add(Calendar.DAY_OF_YEAR, 1);
              session.mLongStayCheckInDate = today.getTimeInMillis();
              session.mLongStayCheckoutDate = tomorrow.getTimeInMillis();
            } else {
              long checkInTime = DateUtils.parseDate(checkIn);
              Calendar checkOutCalendar = Calendar.getInstance();
              checkOutCalendar.setTimeInMillis(checkInTime);
              checkOutCalendar.add(Calendar.DAY_OF_YEAR, 1);
              session.mLongStayCheckoutDate = checkOutCalendar.getTimeInMillis();
              session.mLongStayCheckInDate = checkInTime;
            }
          } else {
            Calendar today = Calendar.getInstance();
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            session.mLongStayCheckInDate = today.getTimeInMillis();
            session.mLongStayCheckoutDate = tomorrow.getTimeInMillis();
          }
        } else {
          // Different dates: check-in is parsed and check-out is parsed when present, or set to
          // the next day when missing.
          if (TextUtils.isEmpty(checkIn)) {
            session.mLongStayCheckInDate = System.currentTimeMillis();
          } else {
            session.mLongStayCheckInDate = DateUtils.parseDate(checkIn);
          }
          if (TextUtils.isEmpty(checkOut)) {
            session.mLongStayCheckoutDate = DateUtils.nextDay(session.mLongStayCheckInDate);
          } else {
            session.mLongStayCheckoutDate = DateUtils.parseDate(checkOut);
          }
        }
      } else {
        // A missing check-in, or one DateUtils.isPastDate accepts, gives a one-night stay starting
        // now.
        session.mLongStayCheckInDate = System.currentTimeMillis();
        session.mLongStayCheckoutDate = DateUtils.nextDay(session.mLongStayCheckInDate);
      }
      try {
        // Rooms fall back to 1 when the parameter is missing or not an integer.
        session.mNumOfRoomsLongStay = Integer.parseInt(longStayUri.getQueryParameter("rooms"));
      } catch (Exception ex) {
        session.mNumOfRoomsLongStay = 1;
      }
      try {
        // Guests: guest_count when present, else rooms times the long-stay label, else rooms times
        // 1 when parsing fails.
        if (!TextUtils.isEmpty(longStayUri.getQueryParameter("guest_count"))) {
          session.mNumOfGuests = Integer.parseInt(longStayUri.getQueryParameter("guest_count"));
        } else {
          session.mNumOfGuests = session.mNumOfRoomsLongStay * Integer.parseInt(DbHelper.getInstance(activity).getLabel("android_kk_default_guest_count"));
        }
      } catch (Exception ex) {
        session.mNumOfGuests = session.mNumOfRoomsLongStay * 1;
      }

      final String sortByParameter = longStayUri.getQueryParameter("sort_by");
      // Sorting defaults to price ascending; the premium flags need the exact lowercase string
      // true.
      final String sortBy = TextUtils.isEmpty(sortByParameter) ? "price" : sortByParameter;
      final String orderByParameter = longStayUri.getQueryParameter("order_by");
      final String orderBy = TextUtils.isEmpty(orderByParameter) ? "asc" : orderByParameter;
      final String premiumProperty = longStayUri.getQueryParameter("premium_property");
      final boolean premium = !TextUtils.isEmpty(premiumProperty) ? premiumProperty.equals("true") : false;
      final String premiumPlusProperty = longStayUri.getQueryParameter("premium_plus_property");
      final boolean premiumPlus = !TextUtils.isEmpty(premiumPlusProperty) ? premiumPlusProperty.equals("true") : false;
      BelmeLioApp.lastHotelSlug = "Deep Link";
      final String promoId = longStayUri.getQueryParameter("promo_id");
      final String promoType = longStayUri.getQueryParameter("promo_type");
      final String promoRemainingTime = longStayUri.getQueryParameter("promo_remaning_time");
      final String promoTitle = longStayUri.getQueryParameter("promo_title");
      final String promoMessage = longStayUri.getQueryParameter("promo_msg");
      final String promotionRoomType = longStayUri.getQueryParameter("promotion_room_type");
      final BelmeLioApp application = (BelmeLioApp) activity.getApplication();
      ((BelmeLioApp) activity.getApplication()).openLongStayListWithPromo(activity, sortBy, orderBy, promoId, promoType, promoRemainingTime, promoTitle, promoMessage, promotionRoomType, premium, premiumPlus, false, false);
      // After the list is opened, RecentSearchSaver is queued on TaskExecutor, as in
      // handleLongStaySearch.
      TaskExecutor.execute(new RecentSearchSaver(activity));
    } catch (Exception e) {
      if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
        ErrorLogger2.logError(AppUtil.classTag(activity), e.getMessage(), e);
      }
    }
  }

  /**
   * Sends an encrypted request for a web link: the link's salt, locale, upper-case currency,
   * domain name, app type and app version are packed into JSON, and the reward segment id is added
   * for a logged-in user who has one. The JSON is encrypted and encoded by
   * AppUtil.encryptAndEncode with the value from preferences.getTmpData and sent as the data field
   * through IncompleteBookingFetcher. A JSON or encryption failure returns before the wait dialog
   * appears.
   */
  public static void openEncryptedWebView(final BaseActivity baseActivity, final Uri uri) {
    if (baseActivity == null) {
      return;
    }
    // A missing salt reaches JSONObject.put as null, and org.json's put removes the key for a null
    // value, so the request then has no salt field.
    final String queryParameter = uri.getQueryParameter("salt");
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    final AppPreferences preferences = AppPreferences.getInstance(baseActivity);
    final JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("salt", queryParameter);
      jsonObject.put("locale", preferences.getLocale());
      jsonObject.put("currency", preferences.getCurrencyUpper());
      jsonObject.put("domain_name", preferences.getDomainName());
      jsonObject.put("app_type", "android");
      jsonObject.put("app_version", "2.1.1");
      // The reward segment field is added only when the logged-in flag, the user model and its
      // inner user are all present and the id is non-empty; otherwise the key is left out.
      if (preferences.isLoggedIn() && preferences.getLoginUser() != null && preferences.getLoginUser().getUser() != null && !TextUtils.isEmpty(preferences.getLoginUser().getUser().getRewardSegmentId)) {
        jsonObject.put("rfm_banner", preferences.getLoginUser().getUser().getRewardSegmentId);
      }
    }
    catch (JSONException ex) {
      return;
    }
    try {
      // The encrypted payload is the only entry in the request map, under the key data.
      hashMap.put("data", AppUtil.encryptAndEncode(jsonObject.toString(), preferences.getTmpData()));
    }
    catch (Exception ex) {
      if (preferences.isCrashlyticsEnabled()) {
        new ErrorLogger2();
        // Encryption failures are wrapped in DataEncryptionException before logging, and the
        // method returns without showing the wait dialog.
        ErrorLogger2.logException(baseActivity.getLocalClassName(), new DataEncryptionException(ex));
      }
      return;
    }
    // The wait dialog is shown only after the payload was built, so both early returns above leave
    // the screen unchanged.
    baseActivity.showWaitDialog(false);
    // The fetch result is observed with baseActivity as owner, and ResponseCallback4 receives the
    // mode value 0, the activity and the preferences to handle it.
    IncompleteBookingFetcher.getIncompleteBooking(hashMap).observe(baseActivity, new ResponseCallback4(0, baseActivity, preferences));
  }
}
