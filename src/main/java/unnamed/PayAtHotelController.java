/*
 * Builds and sends three booking API requests, for pay-at-hotel availability, pay-at-hotel payment
 * and corporate payment. The availability check puts all its inputs in the URL query. The two
 * payment calls build a JSON payload, encrypt it with the key from getTmpData and send it as one
 * "data" parameter. Values come from the arguments, the AppPreferences session, the shared booking
 * session and static fields of the app class. Each request method ends by passing the request and
 * its response model class to the inherited fetchKeyAndSend.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.longstay.session.LongStaySession;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelBookingConfirmationModel;
import com.belmelio.app.model.LocaleData;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.model.PayAtHotelAvailabilityModel;
import com.belmelio.app.util.DataEncryptionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayAtHotelController extends BaseAdHandler {
   /**
    * Field initializers run after the superclass constructor, so this depends on the base class
    * having already set context.
    */
   public final AppPreferences session = AppPreferences.getInstance(this.context);
   /** Set from the host of an add-on purchase (BookingAddonsCallback); nothing here reads it. */
   public boolean loadEnabled;

   public PayAtHotelController(Activity activity) {
      super(activity);
   }

   public PayAtHotelController(Fragment fragment) {
      super(fragment);
   }

   /**
    * source must not be null, because equalsIgnoreCase is called on it directly. Long-stay dates
    * come from LongStaySession, and other dates come from the booking session.
    */
   public final void requestPayAtHotelAvailability(boolean isLongStay, String salt, String siteId, String email, String source) {
      Logger3.debug("HotelPayLaterController", "verifyPayAtHotelAvailability");
      Uri.Builder builder = Uri.parse("https://m-api.stays.example/api/v10/verify_pah").buildUpon();
      builder.appendQueryParameter("salt", salt);
      builder.appendQueryParameter("site_id", String.valueOf(siteId));
      builder.appendQueryParameter("locale", this.session.getLocale());
      // Both source checks ignore case. "homepage_completebooking" only marks the booking as
      // abandoned, while the direct cart-abandon source also adds abandoned_source=direct.
      if (source.equalsIgnoreCase("homepage_completebooking")) {
         builder.appendQueryParameter("is_abandoned_booking", "true");
      }

      if (source.equalsIgnoreCase("cartabandon_propertypopup_direct")) {
         builder.appendQueryParameter("abandoned_source", "direct");
         builder.appendQueryParameter("is_abandoned_booking", "true");
      }

      // TextUtils.isEmpty is true for both null and "", so no email parameter is sent in either
      // case.
      if (!TextUtils.isEmpty(email)) {
         builder.appendQueryParameter("email", email);
      }

      builder.appendQueryParameter("app_version", "2.1.1");
      // is_longstay is sent only when true; for short stays it is left out rather than sent as
      // false.
      if (isLongStay) {
         builder.appendQueryParameter("is_longstay", "true");
         builder.appendQueryParameter("check_in_date", LongStaySession.get().getLongStayCheckIn());
         builder.appendQueryParameter("check_out_date", LongStaySession.get().getLongStayCheckout());
      } else {
         builder.appendQueryParameter("check_in_date", BookingSessionHolder.getInstance().getBookingSessionModel().getCheckInDate());
         builder.appendQueryParameter("check_out_date", BookingSessionHolder.getInstance().getBookingSessionModel().getCheckOutDate());
      }

      ApiRequest3 request = new ApiRequest3(43, 0, builder.build().toString());
      this.fetchKeyAndSend(request, PayAtHotelAvailabilityModel.class);
   }

   /**
    * Locale, currency and base path are added only when they are non-empty, so missing session
    * values drop their keys.
    */
   public final void requestPayAtHotelPayment(int addOnId) {
      Context context = this.context;
      Uri.Builder builder = Uri.parse("https://m-api.stays.example/api/v16/pay_at_hotel_payment").buildUpon();
      ApiRequest3 request = new ApiRequest3(45, 1, builder.build().toString());
      String currency = this.session.getCurrencyUpper();
      String locale = this.session.getLocale();
      String basePath = this.session.getBasePath();

      try {
         JSONObject payload = new JSONObject();
         payload.put("booking_add_on_id", addOnId);
         if (!TextUtils.isEmpty(locale)) {
            payload.put("locale", locale);
         }

         if (!TextUtils.isEmpty(currency)) {
            payload.put("currency", currency);
         }

         if (!TextUtils.isEmpty(basePath)) {
            payload.put("base_path", basePath);
         }

         // This must run before serialization, because the payload is turned into a string and
         // encrypted right after.
         this.addShopbackTransactionId(payload);
         payload.put("app_version", "2.1.1");
         payload.put("app_type", "android");
         request.addParam(AppUtil.encryptAndEncode(payload.toString(), AppPreferences.getInstance(context).getTmpData()), "data");
      } catch (Exception e) {
         if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
            new ErrorLogger2();
            AppUtils2.reportError(e, AppUtil.classTag(this));
         }
      }

      this.fetchKeyAndSend(request, HotelBookingConfirmationModel.class);
   }

   /**
    * The email starts as the guest email from the booking session. If a user is logged in and is
    * not booking for someone else, a non-empty account email replaces it and the account phone
    * becomes user_phone. In every other case user_phone is "".
    */
   public final void requestCorporatePayment(String salt, String title, String firstName, String lastName, String phone, String couponCode, String source, boolean isLongStay) {
      Context context = this.context;
      String currency = this.session.getCurrencyUpper();
      String locale = this.session.getLocale();
      String basePath = this.session.getBasePath();
      String email = BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail;
      LoginUserModel user = this.session.getLoginUser();
      String userPhone;
      if (user != null && !BookingSessionHolder.getInstance().getBookingSessionModel().mBookingForSomene) {
         if (!TextUtils.isEmpty(user.getEmail())) {
            email = user.getEmail();
         }

         if (!TextUtils.isEmpty(user.getPhone())) {
            userPhone = user.getPhone();
         } else {
            userPhone = "";
         }
      } else {
         userPhone = "";
      }

      Uri.Builder builder = Uri.parse("https://m-api.stays.example/api/v16/corporate_payment").buildUpon();
      ApiRequest3 request = new ApiRequest3(143, 1, builder.build().toString());

      try {
         BookingSessionModel booking = BookingSessionHolder.getInstance().getBookingSessionModel();
         JSONObject payload = new JSONObject();
         int addOnId = booking.booking_add_on_id;
         // The add-on id is sent only when it is positive; zero or a negative id leaves the key
         // out.
         if (addOnId > 0) {
            payload.put("booking_add_on_id", addOnId);
         }

         // These values are put even when they are empty. On Android, putting a null value removes
         // the key, so a null locale, currency or base path is simply left out.
         payload.put("locale", locale);
         payload.put("currency", currency);
         payload.put("base_path", basePath);
         payload.put("booking_salt", salt);
         payload.put("email", email);
         // Every '+' is removed, so +6512345678 is sent as 6512345678. The guest phone below
         // follows the same rule.
         payload.put("user_phone", !TextUtils.isEmpty(userPhone) && userPhone.contains("+") ? userPhone.replace("+", "") : userPhone);
         if (!TextUtils.isEmpty(this.session.getTravelPurpose())) {
            payload.put("travel_intent", this.session.getTravelPurpose());
         }

         payload.put("club_membership_flag", BookingSessionHolder.getInstance().getBookingSessionModel().mIsClubMemberShipFlagAdded);
         payload.put("app_version", "2.1.1");
         payload.put("app_type", "android");
         if (source != null && source.equalsIgnoreCase("cartabandon_propertypopup")) {
            payload.put("is_abandoned_booking", "true");
         }

         if (source != null && source.equalsIgnoreCase("cartabandon_propertypopup_direct")) {
            payload.put("abandoned_source", "direct");
            payload.put("is_abandoned_booking", "true");
         }

         JSONObject guest = new JSONObject();
         guest.put("title", title);
         guest.put("first_name", firstName);
         guest.put("last_name", lastName);
         guest.put("phone", !TextUtils.isEmpty(phone) && phone.contains("+") ? phone.replace("+", "") : phone);
         // Country fields are chosen in this order. First, a stored true nationality with no
         // pending deep link sends its id as a string with true. Second, a pending deep link flag
         // sends sessionCount with isMembershipFlow. Third, a stored nationality without the true
         // flag, during the membership flow, sends its id with true. Fourth, a positive
         // launchCount is sent with false. Last, the nationality id of the domain's locale data is
         // sent with false. If none of these applies, the guest object gets no country keys.
         if (this.session.getNationalityData() != null && this.session.hasTrueNationality() && !BelmeLioApp.pendingDeepLinkFlag) {
            guest.put("country_id", "" + this.session.getNationalityData().getId());
            guest.put("true_nationality", true);
         } else if (BelmeLioApp.pendingDeepLinkFlag) {
            guest.put("country_id", "" + BelmeLioApp.sessionCount);
            guest.put("true_nationality", BelmeLioApp.isMembershipFlow);
         } else if (this.session.getNationalityData() != null && !this.session.hasTrueNationality() && BelmeLioApp.isMembershipFlow) {
            guest.put("country_id", "" + this.session.getNationalityData().getId());
            guest.put("true_nationality", true);
         } else {
            int countryId = BelmeLioApp.launchCount;
            if (countryId > 0) {
               guest.put("country_id", countryId);
               guest.put("true_nationality", false);
            } else {
               String domain = this.session.getDomainName();
               if (!TextUtils.isEmpty(domain)) {
                  LocaleData localeData = this.settings.getLocale(domain);
                  if (localeData != null) {
                     guest.put("country_id", localeData.mNationalityId);
                     guest.put("true_nationality", false);
                  }
               }
            }
         }

         if (!TextUtils.isEmpty(couponCode)) {
            payload.put("coupon_code", couponCode);
         }

         // The attribution id call has its own try, so a failure there drops only that field and
         // the rest of the payload is still encrypted and sent.
         try {
            guest.put("android_appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
         } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
               new ErrorLogger2();
               ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
         }

         if (isLongStay) {
            payload.put("is_longstay", true);
         }

         payload.put("guest_detail", guest);
         payload.put("domain_name", this.session.getDomainName());
         // myself_booking is added only when no deep link flag is pending.
         if (!BelmeLioApp.pendingDeepLinkFlag) {
            payload.put("myself_booking", "true");
         }

         request.addParam(AppUtil.encryptAndEncode(payload.toString(), AppPreferences.getInstance(context).getTmpData()), "data");
      } catch (Exception e) {
         if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
         }
      }

      this.fetchKeyAndSend(request, HotelBookingConfirmationModel.class);
   }

   /**
    * Adds the static click id under the transaction id key when it is non-empty. A JSON failure is
    * logged, not thrown, so the caller keeps building its payload.
    */
   public final void addShopbackTransactionId(JSONObject payload) {
      if (!TextUtils.isEmpty(BelmeLioApp.clickId)) {
         try {
            payload.put("shopback_transaction_id", BelmeLioApp.clickId);
         } catch (JSONException e) {
            Context context = this.context;
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
               new ErrorLogger2();
               ErrorLogger2.logEncryptionError(AppUtil.classTag(this), new DataEncryptionException(e));
            }
         }
      }

   }
}
