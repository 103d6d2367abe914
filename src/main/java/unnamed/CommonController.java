/*
 * Builds requests for shared reference data (areas, currencies, locales, settings, FAQs, A/B
 * groups and more) and stores each parsed reply on the device. Each fetch method builds a URL
 * whose query parameters come mostly from AppPreferences, often including a per-feed timestamp
 * that defaults to "1". It tags an ApiRequest3 with a numeric request id and passes it to the
 * inherited fetchKeyAndSend, together with the class to parse into, or to
 * executeWithVerificationKey. The logResponse override then switches on the current request's id
 * and writes the result into DbHelper or AppPreferences, often clearing a status flag afterwards.
 * The only state carried from a fetch to its handler is areasRequested, and most handlers catch
 * exceptions and log them only when crash logging is enabled.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.belmelio.app.model.CurrencyBaseModel;
import com.belmelio.app.model.CurrencyData;
import com.belmelio.app.model.CutOffTimeModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.FAQResponseModel;
import com.belmelio.app.model.FacilityResponseModel;
import com.belmelio.app.model.FeedBackQuestionsResponse;
import com.belmelio.app.model.FilterResponseModel;
import com.belmelio.app.model.GlobalSettings;
import com.belmelio.app.model.HomeWidgetModel;
import com.belmelio.app.model.HotelAreaBaseModel;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.model.LocaleContactListModel;
import com.belmelio.app.model.LocaleData;
import com.belmelio.app.model.NationalityData;
import com.belmelio.app.model.PaymentGatewayModel;
import com.belmelio.app.model.PaymentMethodModel;
import com.belmelio.app.model.BelmeLioType;
import com.belmelio.app.model.ResidencyModel;
import com.belmelio.app.model.SiteSettingsBaseModel;
import com.belmelio.app.model.SiteSettingsModel;
import com.belmelio.app.model.TimestampModel;
import com.belmelio.app.model.TravelStoriesBlogListModel;
import com.belmelio.app.model.data.ABTestingResponse;
import com.belmelio.app.model.help.CommonFaqModel;
import com.belmelio.app.model.help.HelpBookingQuestionModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Pairs each fetch method with a case in logResponse through the request id, for example
 * fetchAreas sends 13 and case 13 stores areas, so a new feed needs both a fetch method and a
 * matching case.
 */
public final class CommonController extends BaseAdHandler {
    /**
     * Preferences singleton for this context; it supplies locale, domain, currency, timestamps and
     * keys for most requests and receives most parsed results.
     */
    public final AppPreferences prefs;
    /**
     * Written by fetchAreas and read later by the case 13 handler; because it is a single field,
     * overlapping fetchAreas calls leave the handler seeing whichever value was written last.
     */
    public boolean areasRequested;

    public CommonController(Context context) {
        super(context);
        this.prefs = AppPreferences.getInstance(context);
    }

    /**
     * Preferences are looked up through the fragment's activity, which Android returns as null
     * while the fragment is detached, so this constructor is meant for an attached fragment.
     */
    public CommonController(Fragment fragment) {
        super(fragment);
        this.prefs = AppPreferences.getInstance(fragment.getActivity());
    }

    /**
     * z is kept in areasRequested so that the response handler knows whether to carry the popular
     * areas already stored across the refresh.
     */
    public final void fetchAreas(boolean z) {
        this.areasRequested = z;
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/areas").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("currency", appPreferences.getCurrencyUpper());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        // Sends the last stored areas timestamp, or "1" when none has been saved yet; the other
        // timestamped feeds follow the same pattern with their own preference keys.
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_areas_timestamp", "1"));
        // Request id 13 routes the parsed HotelAreaBaseModel to case 13 of logResponse.
        fetchKeyAndSend(new ApiRequest3(13, 0, buildUpon.build().toString()), HotelAreaBaseModel.class);
    }

    /**
     * Unlike most feeds, sends neither domain nor timestamp, only the locale; the reply, as id 12,
     * is stored row by row in case 12.
     */
    public final void fetchCurrencies() {
        Uri.Builder buildUpon = Uri.parse("https://msite.stayhost.example/api/v10/currencies").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        fetchKeyAndSend(new ApiRequest3(12, 0, buildUpon.build().toString()), CurrencyBaseModel.class);
    }

    /**
     * Request id 109; case 109 hands the parsed facilities list straight to
     * DbHelper.saveFacilities.
     */
    public final void fetchFacilities() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/load_icon_images").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_fcility_timestamp", "1"));
        fetchKeyAndSend(new ApiRequest3(109, 0, buildUpon.build().toString()), FacilityResponseModel.class);
    }

    /**
     * The feedback type and app type are fixed values, so only locale, domain and the stored
     * timestamp vary between calls; the reply arrives as id 146.
     */
    public final void fetchFeedbackQuestions() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v10/get_feedback_questions_list").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_kk_feedback_timestamp", "1"));
        buildUpon.appendQueryParameter("feedback_type", "longstay_list_feedback");
        fetchKeyAndSend(new ApiRequest3(146, 0, buildUpon.build().toString()), FeedBackQuestionsResponse.class);
    }

    /**
     * Its timestamp is read from the key "pref_facility_timestamp", which differs from the key
     * fetchFacilities reads; case 133 stores the blogs and clears the blogs timestamp status.
     */
    public final void fetchBlogs() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/get_stayhost_blogs").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_facility_timestamp", "1"));
        fetchKeyAndSend(new ApiRequest3(133, 0, buildUpon.build().toString()), TravelStoriesBlogListModel.class);
    }

    /**
     * Request id 84; case 84 copies dozens of flags and values from GlobalSettings into
     * preferences.
     */
    public final void fetchGlobalSettings() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/global_settings").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_global_setting_timestamp", "1"));
        buildUpon.appendQueryParameter("app_type", "android");
        fetchKeyAndSend(new ApiRequest3(84, 0, buildUpon.build().toString()), GlobalSettings.class);
    }

    /**
     * Residencies and hotels come back together and are merged into one list by case 17 before
     * being stored.
     */
    public final void fetchHotelList() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v10/list_hotels").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_hotel_list_timestamp", "1"));
        ApiRequest3 apiRequest = new ApiRequest3(17, 0, buildUpon.build().toString());
        // Volley's queue serves requests in priority order, so this potentially large list waits
        // behind normal-priority requests already queued.
        apiRequest.priority = Request.Priority.LOW;
        fetchKeyAndSend(apiRequest, HotelListModel.class);
    }

    /**
     * Request id 142; case 142 stores the widget arrangement without a null check.
     */
    public final void fetchHomeWidgets() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/load_homepage_widgets_arrangement").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_home_widget_timestamp", "1"));
        fetchKeyAndSend(new ApiRequest3(142, 0, buildUpon.build().toString()), HomeWidgetModel.class);
    }

    /**
     * Sends no timestamp, so nothing stored limits what the request asks for; the reply arrives as
     * id 145.
     */
    public final void fetchBookingFaq() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/faq_action_wise").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("locale", appPreferences.getLocale());
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        fetchKeyAndSend(new ApiRequest3(145, 0, buildUpon.build().toString()), HelpBookingQuestionModel.class);
    }

    /**
     * The FAQ app type is fixed in the query; case 147 saves the reply to preferences when it is
     * not null.
     */
    public final void fetchAppFaq() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v12/faq_app_wise").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("timestamp", appPreferences.prefs.getString("pref_faq_wise_redclub_timestamp", "1"));
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("faq_app_type", "redclub");
        fetchKeyAndSend(new ApiRequest3(147, 0, buildUpon.build().toString()), CommonFaqModel.class);
    }

    /**
     * Only domain and app version are sent; case 11 replaces the stored locales with the returned
     * list.
     */
    public final void fetchLocales() {
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayhost.example/api/v10/locales_and_contact_new").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        fetchKeyAndSend(new ApiRequest3(11, 0, buildUpon.build().toString()), LocaleContactListModel.class);
    }

    /**
     * Goes through executeWithVerificationKey with no model class, and logResponse lets id 144
     * through as a raw response and casts it to String.
     */
    public final void fetchServerTime() {
        Uri.Builder buildUpon = Uri.parse("https://m-bookings.stayhost.example/api/v14/current_timestamp").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("app_type", "android");
        executeWithVerificationKey(new ApiRequest3(144, 0, buildUpon.build().toString()));
    }

    /**
     * Asks for the user's A/B test group, sending an encrypted JSON payload; case 148 decrypts the
     * answer with the same preference key used here.
     */
    public final void fetchAbGroup() {
        Uri.Builder buildUpon = Uri.parse("https://m-api.stayhost.example/api/v16/get_ab_group").buildUpon();
        AppPreferences appPreferences = this.prefs;
        buildUpon.appendQueryParameter("domain_name", appPreferences.getDomainName());
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        buildUpon.appendQueryParameter("app_type", "android");
        JSONObject jSONObject = new JSONObject();
        try {
            // Group info is always requested; segment info is added only when segments are
            // enabled, and case 148 checks the same flag before merging user-level data.
            jSONObject.put("group_info", true);
            boolean isSegmentEnabled = appPreferences.isSegmentEnabled();
            if (isSegmentEnabled) {
                jSONObject.put("segment_info", true);
            }
            // The payload is encrypted and encoded with the key from getTmpData, which case 84
            // stores from global settings.
            buildUpon.appendQueryParameter("data", AppUtil.encryptAndEncode(jSONObject.toString(), appPreferences.getTmpData()));
        } catch (Exception e) {
            if (appPreferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        // Request id 148; the response body is a DataModelResponse whose data field holds the
        // encrypted result.
        fetchKeyAndSend(new ApiRequest3(148, 0, buildUpon.build().toString()), DataModelResponse.class);
    }

    /**
     * The only request here that reads no preferences; the TimestampModel reply (id 53) is passed
     * whole to AppPreferences.saveTimestamps.
     */
    public final void fetchApiTimestamp() {
        Uri.Builder buildUpon = Uri.parse("https://msite.stayhost.example/api/v10/api_updated_timestamp").buildUpon();
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        fetchKeyAndSend(new ApiRequest3(53, 0, buildUpon.build().toString()), TimestampModel.class);
    }

    /**
     * z marks a raw, unparsed response; the base handling runs first, then the id of the request
     * stored on this handler picks the case that stores the result. Ids with no case are ignored.
     */
    @Override
    public final void logResponse(Object obj, boolean z) {
        super.logResponse(obj, z);
        // Only the server time request (144) is expected to deliver a raw response.
        if (z && this.request.requestId != 144) {
            Logger3.debug("CommonController", "requested GSON response but got raw response, exiting...");
            return;
        }
        // The id, context and preferences are copied into locals once, so every case below uses
        // the same values.
        int requestId = this.request.requestId;
        Context context = this.context;
        AppPreferences appPreferences = this.prefs;
        switch (requestId) {
            case 11: {
                LocaleContactListModel localeContactListModel = (LocaleContactListModel) obj;
                if (localeContactListModel == null) {
                    return;
                }
                // A missing model or list returns before anything is cleared, so a failed parse
                // keeps the locales already stored.
                List<LocaleData> list = localeContactListModel.mLocales;
                if (list == null) {
                    return;
                }
                int size = list.size();
                // Clearing only when the list is non-empty means an empty reply also leaves the
                // existing locales in place.
                if (size > 0) {
                    DbHelper.getInstance(context).clearLocales();
                }
                for (int i = 0; i < size; i++) {
                    // Each locale is saved in its own try, so one failing entry is logged and
                    // skipped while the rest are still stored.
                    try {
                        LocaleData localeData = localeContactListModel.mLocales.get(i);
                        DbHelper.getInstance(context).saveLocale(localeData);
                    } catch (Exception e) {
                        if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }
                }
                // The status flag is cleared even if some entries failed to save.
                appPreferences.prefs.edit().putBoolean("pref_locale_contacts_status", false).apply();
                return;
            }
            case 12: {
                CurrencyBaseModel currencyBaseModel = (CurrencyBaseModel) obj;
                if (currencyBaseModel == null) {
                    return;
                }
                // Each currency arrives as a list of strings, and each one is turned into a
                // CurrencyData and saved.
                List<List<String>> list2 = currencyBaseModel.mCurrencies;
                if (list2 == null) {
                    return;
                }
                int size2 = list2.size();
                // No clear step runs before these saves, unlike the locale and payment handlers.
                for (int i = 0; i < size2; i++) {
                    List<String> currencyValues = currencyBaseModel.mCurrencies.get(i);
                    CurrencyData currencyData = new CurrencyData(currencyValues);
                    DbHelper.getInstance(context).saveCurrency(currencyData);
                }
                appPreferences.prefs.edit().putBoolean("pref_currency_timestamp_status", false).apply();
                return;
            }
            case 13: {
                HotelAreaBaseModel hotelAreaBaseModel = (HotelAreaBaseModel) obj;
                // Starts empty, so when areasRequested is false an empty list is never written
                // back.
                ArrayList arrayList = new ArrayList<>();
                if (hotelAreaBaseModel == null) {
                    return;
                }
                try {
                    if (hotelAreaBaseModel.mCities == null) {
                        return;
                    }
                    Logger3.info("API_FETCH_AREA", "CommonController handleBackgroundTasks-start");
                    int size3 = hotelAreaBaseModel.mCities.size();
                    // Popular areas are read before refreshData runs and written back after the
                    // new cities are saved, so these calls must stay in this order.
                    if (this.areasRequested) {
                        arrayList = DbHelper.getInstance(context).getPopularAreas();
                    }
                    // refreshData runs only when at least one city came back; with zero cities the
                    // new cities are still saved but nothing is refreshed first.
                    if (size3 > 0) {
                        DbHelper.getInstance(context).refreshData();
                    }
                    DbHelper.getInstance(context).savePopularAreaCities(hotelAreaBaseModel.mCities);
                    if (this.areasRequested) {
                        DbHelper.getInstance(context).replacePopularCities(arrayList);
                        DbHelper.getInstance(context).savePopularCities(arrayList);
                    }
                    CutOffTimeModel cutOffTimeModel = hotelAreaBaseModel.mCutOffTimes;
                    // The stored cut-off time is cleared and rewritten only when the reply carries
                    // one; otherwise the previous value is kept.
                    if (cutOffTimeModel != null) {
                        DbHelper.getInstance(context).clearCutOffTime();
                        DbHelper.getInstance(context).saveCutOffTime(cutOffTimeModel);
                    }
                    // Any exception in this block stops the remaining steps, so a failure can
                    // leave only some of the area data written.
                    DbHelper.getInstance(context).saveHotelAreas(hotelAreaBaseModel);
                    Logger3.info("API_FETCH_AREA", "CommonController handleBackgroundTasks-end");
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            }
            case 14:
                try {
                    SiteSettingsBaseModel siteSettingsBaseModel = (SiteSettingsBaseModel) obj;
                    if (siteSettingsBaseModel == null) {
                        return;
                    }
                    SiteSettingsBaseModel.StaticPages staticPages = siteSettingsBaseModel.mStaticPages;
                    if (staticPages == null) {
                        return;
                    }
                    // Only the About page is merged; Privacy, Terms and the sign-up page below are
                    // stored as received.
                    SiteSettingsModel siteSettingsModel = staticPages.mAbout;
                    if (siteSettingsModel != null) {
                        // Non-empty detail fields 3 through 12 are appended in order, each after a
                        // "<br>". For example, a base "A" with detail 3 "B", detail 4 empty and
                        // detail 5 "C" becomes "A<br>B<br>C".
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail3)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail3;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail4)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail4;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail5)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail5;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail6)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail6;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail7)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail7;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail8)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail8;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail9)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail9;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail10)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail10;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail11)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail11;
                        }
                        if (!TextUtils.isEmpty(siteSettingsModel.mContentDetail12)) {
                            siteSettingsModel.mContentDetail = siteSettingsModel.mContentDetail + "<br>" + siteSettingsModel.mContentDetail12;
                        }
                        // Each page is saved under its own type key, so a page missing from the
                        // reply keeps its earlier row.
                        ContentValues contentValues = siteSettingsModel.getContentValues("type_about");
                        DbHelper.getInstance(context).saveSiteSettings(contentValues);
                    }
                    SiteSettingsModel siteSettingsModel2 = siteSettingsBaseModel.mStaticPages.mPrivacy;
                    if (siteSettingsModel2 != null) {
                        ContentValues contentValues2 = siteSettingsModel2.getContentValues("type_policy");
                        DbHelper.getInstance(context).saveSiteSettings(contentValues2);
                    }
                    SiteSettingsModel siteSettingsModel3 = siteSettingsBaseModel.mStaticPages.mTerms;
                    if (siteSettingsModel3 != null) {
                        ContentValues contentValues3 = siteSettingsModel3.getContentValues("type_terms");
                        DbHelper.getInstance(context).saveSiteSettings(contentValues3);
                    }
                    SiteSettingsModel siteSettingsModel4 = siteSettingsBaseModel.mStaticPages.mSignupRedcash;
                    if (siteSettingsModel4 != null) {
                        ContentValues contentValues4 = siteSettingsModel4.getContentValues("type_about_redcash");
                        DbHelper.getInstance(context).saveSiteSettings(contentValues4);
                    }
                    return;
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                    return;
                }
            case 17: {
                // Residencies go first and hotels after them in one raw list; a null part is
                // skipped, so two null lists still save an empty list.
                ArrayList arrayList2 = new ArrayList<>();
                HotelListModel hotelListModel = (HotelListModel) obj;
                if (hotelListModel == null) {
                    return;
                }
                List<ResidencyModel> list5 = hotelListModel.mResidencyList;
                if (list5 != null) {
                    arrayList2.addAll(list5);
                }
                List<HotelModel> list6 = hotelListModel.mHotels;
                if (list6 != null) {
                    arrayList2.addAll(list6);
                }
                // Stores the list and clears the hotel list status flags even when the list is
                // empty.
                saveHotelList(arrayList2);
                return;
            }
            case 22:
                try {
                    // The instanceof check also rejects null, so no separate null test is needed.
                    if (!(obj instanceof PaymentGatewayModel)) {
                        return;
                    }
                    PaymentGatewayModel.PaymentGatewayLists paymentGatewayLists = ((PaymentGatewayModel) obj).mPaymentGatewayLists;
                    if (paymentGatewayLists != null) {
                        List<PaymentMethodModel> list8 = paymentGatewayLists.mPaymentMethods;
                        // Stored payment methods are cleared only when a non-empty list arrives,
                        // so an empty or missing list keeps the old ones.
                        if (list8 != null && list8.size() > 0) {
                            DbHelper.getInstance(context).clearPaymentMethods();
                            for (PaymentMethodModel paymentMethodModel : list8) {
                                DbHelper.getInstance(context).savePaymentMethod(paymentMethodModel);
                                // Child payment methods are saved under their parent's code only
                                // when mHasChild is set.
                                if (paymentMethodModel.mHasChild) {
                                    DbHelper.getInstance(context).saveSubPaymentMethods(paymentMethodModel.mCode, paymentMethodModel.mChildList);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 53:
                try {
                    // A cast failure here is caught and logged; what saveTimestamps does with a
                    // null model is decided inside AppPreferences.
                    appPreferences.saveTimestamps((TimestampModel) obj);
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 68:
                try {
                    FAQResponseModel faqResponseModel = (FAQResponseModel) obj;
                    // Stored FAQs are cleared only when a reply with a FAQ list arrived, so a null
                    // reply never empties the table.
                    if (faqResponseModel == null || faqResponseModel.faqs == null) {
                        return;
                    }
                    DbHelper.getInstance(context).clearFaqs();
                    DbHelper.getInstance(context).saveFaqs(faqResponseModel);
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 84:
                try {
                    GlobalSettings globalSettings = (GlobalSettings) obj;
                    // The settings are written one after another; an exception at any point skips
                    // all later writes, including the status flag cleared near the end.
                    appPreferences.prefs.edit()
                            .putBoolean("pref_red_club_membersgip_enabled", globalSettings.mClubMembershipEnabled)
                            .apply();
                    // Same SharedPreferences object as appPreferences.prefs, kept in a local for
                    // the writes further down.
                    SharedPreferences sharedPreferences = appPreferences.prefs;
                    sharedPreferences.edit()
                            .putBoolean("pref_user_redclub_domain_enabled", globalSettings.mIsDomainRedClubEnabled)
                            .apply();
                    appPreferences.setUserRedPlaceEnabled(globalSettings.mRedplacesEnabled);
                    appPreferences.updateRedplacesState();
                    appPreferences.setGoogleAutocompleteDelay(globalSettings.google_search_autocomplete_delay);
                    appPreferences.setGoogleAutocompleteKey(globalSettings.google_search_autocomplete_key);
                    appPreferences.setRek(globalSettings.rek);
                    appPreferences.setBypassRec(globalSettings.byPassCaptcha);
                    appPreferences.setGlobalLoyaltyEnabled(globalSettings.userLoyaltyEnabled);
                    appPreferences.setNetworkDefaultSpeed(globalSettings.networkThresholdSpeed);
                    appPreferences.setNetworkMsgBoxTime(globalSettings.networkMsgBoxTime);
                    appPreferences.setNetworkCheckEnabled(globalSettings.networkCheckEnabled);
                    appPreferences.setPopularAreaSearchByCityEnabled(globalSettings.isPopularAreaSearchByCityEnabled);
                    appPreferences.setNearByAreaSearchEnabled(globalSettings.isNearByAreaSearchByCityEnabled);
                    appPreferences.setChatEnabled(globalSettings.isChatEnabled);
                    appPreferences.setNumberVerificationOn(globalSettings.mNumberVerificationRequired);
                    appPreferences.setCrashlyticsEnabled(globalSettings.isCrashLoggingEnabled);
                    appPreferences.setServerApiEnabled(globalSettings.isServerApiEnabled);
                    appPreferences.setMaxPerApiRequestLimit(globalSettings.max_per_api_request_limit);
                    appPreferences.setMaxPerApiTimeLimit(globalSettings.max_per_api_time_limit);
                    appPreferences.setMaxUserBlockTime(globalSettings.max_user_block_time);
                    // trim is called on both detail strings, so if either is null a
                    // NullPointerException skips this and every later setting.
                    appPreferences.setTmpData(
                            StringUtil.sanitize(globalSettings.clubMembershipsDetails.trim()).trim(),
                            StringUtil.sanitize(globalSettings.redAnalyticsDetails.trim()).trim());
                    appPreferences.setBlockingEnabledForBookingFlow(globalSettings.isBlockingEnabledForBookingFlow);
                    appPreferences.setKkUploadPropertyLink(globalSettings.kkUploadPropertyLink);
                    appPreferences.setAbTestingBool(globalSettings.abTestingBol);
                    appPreferences.setBlockRoot(globalSettings.blockRoot);
                    appPreferences.setBlockEmulator(globalSettings.blockEmulator);
                    appPreferences.setHelpCenterEnabled(globalSettings.helpCenterEnabled);
                    appPreferences.setSafetyNetEnabled(globalSettings.enableSafetyNet);
                    appPreferences.setShowPromoEnabled(globalSettings.showPromoDetailEnabled);
                    appPreferences.setMfaEnabled(globalSettings.isMFAEnabled);
                    appPreferences.setGiftCardPurchaseEnabled(globalSettings.isGiftEnableFeature);
                    appPreferences.setGiftCardRedeemEnabled(globalSettings.isGiftEnableRedeem);
                    appPreferences.setGiftCardEnabledCountries(globalSettings.giftCardCountries);
                    appPreferences.setWebpEnabled(globalSettings.mWebPStatusEnabled);
                    appPreferences.setReferAndEarnEnabled(globalSettings.afReferAndEarnAndroidEnabled);
                    appPreferences.setAppInboxUpdateCheckEnabled(globalSettings.ct_app_inbox_updated_check_enabled);
                    appPreferences.setChooseDefaultPaymentOptionEnabled(globalSettings.isDefaultPaymentOptionsEnabled);
                    appPreferences.setSendBirdEnabled(globalSettings.sendbirdFileSharingEnabled);
                    appPreferences.setUserDemographicBannerEnabled(globalSettings.userDemographicBannerEnabled);
                    // Without the new search, stored search state is reset.
                    if (!globalSettings.newSearchAndroidEnabled) {
                        appPreferences.resetSearchPrefs();
                        appPreferences.clearBelmeLioSearchHistory();
                        appPreferences.setSearchSelection(null);
                        appPreferences.setSearchFilter(null);
                        EventBus.getDefault().post(new SearchResetEvent());
                    }
                    // The status flag is cleared only after onGlobalSettingsSaved returns, so a
                    // failure before this line leaves it set.
                    appPreferences.onGlobalSettingsSaved();
                    sharedPreferences.edit().putBoolean("pref_global_setting_status", false).apply();
                    appPreferences.setArrivalTimePopupEnabled(globalSettings.arrival_time_popup_feature_enabled);
                    appPreferences.setLocationPermissionEnabled(globalSettings.isLocationPermissionEnabled);
                    appPreferences.setStorylyHideEnabled(globalSettings.storylyHideEnabled);
                    PersonalizationEventRepository.INSTANCE.storePersonalizationEventsProto(globalSettings.personalizationEvents);
                    appPreferences.setAbOnBoardCaptcha(globalSettings.byPassCaptchaOnBoard);
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 109:
                try {
                    FacilityResponseModel facilityResponseModel = (FacilityResponseModel) obj;
                    // A null reply throws when its facilities are read; the exception is caught
                    // and logged, so nothing is saved.
                    DbHelper.getInstance(context).saveFacilities(facilityResponseModel.facilities);
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 133:
                try {
                    TravelStoriesBlogListModel travelStoriesBlogListModel = (TravelStoriesBlogListModel) obj;
                    DbHelper.getInstance(context).saveBlogs(travelStoriesBlogListModel);
                    // The blogs timestamp status is cleared only when saveBlogs returns without
                    // throwing.
                    appPreferences.setBlogsTimestampStatus(false);
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 141:
                try {
                    FilterResponseModel filterResponseModel = (FilterResponseModel) obj;
                    if (filterResponseModel != null) {
                        ArrayList<BelmeLioType> belmeLioTypes = filterResponseModel.belmeLioTypes;
                        // Filters are saved only when at least one type is present, so an empty
                        // type list keeps the previous filters.
                        if (belmeLioTypes != null && belmeLioTypes.size() > 0) {
                            appPreferences.saveFilters(filterResponseModel);
                        }
                    }
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 142:
                // Unlike most cases, this one has no try, so an exception thrown while saving
                // propagates out of logResponse.
                DbHelper.getInstance(context).saveHomeWidgets((HomeWidgetModel) obj);
                return;
            case 144: {
                // Only this id reaches the switch through the raw path, and its body is the server
                // time string, stored as is.
                String serverTime = (String) obj;
                Logger3.debug("serverTime", serverTime);
                appPreferences.setServerTime(serverTime);
                return;
            }
            case 145:
                try {
                    HelpBookingQuestionModel helpBookingQuestionModel = (HelpBookingQuestionModel) obj;
                    // Help questions are replaced only when the booking status questions are
                    // present.
                    if (helpBookingQuestionModel != null && helpBookingQuestionModel.getBooking_status_ques() != null) {
                        DbHelper.getInstance(context).clearHelpQuestions();
                        DbHelper.getInstance(context).saveHelpQuestions(helpBookingQuestionModel);
                    }
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                return;
            case 146:
                // The parsed reply is passed on even when it is null; what happens then is decided
                // in AppPreferences.
                appPreferences.saveKkFeedbackQuestions((FeedBackQuestionsResponse) obj);
                return;
            case 147: {
                CommonFaqModel commonFaqModel = (CommonFaqModel) obj;
                if (commonFaqModel != null) {
                    appPreferences.saveRedclubFaq(commonFaqModel);
                }
                return;
            }
            case 148: {
                DataModelResponse dataModelResponse = (DataModelResponse) obj;
                // Nothing is decoded or saved when the reply or its data field is empty, so the
                // stored A/B data stays as it was.
                if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                    try {
                        // Decrypted with the same key fetchAbGroup used to encrypt the request
                        // payload.
                        String decryptAndDecode = AppUtil.decryptAndDecode(dataModelResponse.data, appPreferences.getTmpData());
                        ABTestingResponse abTestingResponse = new Gson().fromJson(decryptAndDecode, ABTestingResponse.class);
                        Logger3.debug("abtestingdata", "Data from Api -> " + abTestingResponse.toString());
                        ABTestingResponse abTestingResponse2 = appPreferences.getAbTestingData();
                        // When nothing is stored yet, the decoded response is saved with its
                        // expiry exactly as received.
                        if (abTestingResponse2 != null) {
                            Logger3.debug("abtestingdata", "Data from Pref -> " + abTestingResponse2);
                            String expiry = abTestingResponse2.getExpiry();
                            try {
                                // A stored group is kept until its expiry has passed.
                                long currentTimeMillis = System.currentTimeMillis();
                                // The stored expiry is an absolute time in milliseconds, while the
                                // new one is a duration. For example, with a stored 1000 and now
                                // 2000, the stored group has expired and a new duration of
                                // 86400000 is saved as 2000 + 86400000; before expiry, the stored
                                // group and expiry are kept.
                                if (currentTimeMillis > Long.parseLong(expiry)) {
                                    abTestingResponse.setExpiry("" + (System.currentTimeMillis() + Long.parseLong(abTestingResponse.getExpiry())));
                                } else {
                                    abTestingResponse.setGroup(abTestingResponse2.getGroup());
                                    abTestingResponse.setExpiry(abTestingResponse2.getExpiry());
                                }
                                boolean isSegmentEnabled = appPreferences.isSegmentEnabled();
                                // User-level data is merged only when segments are enabled and
                                // both responses carry a user whose new expiry is set; it follows
                                // the same rule as the group.
                                if (isSegmentEnabled) {
                                    if (abTestingResponse2.getUser() != null) {
                                        if (abTestingResponse.getUser() != null) {
                                            if (abTestingResponse.getUser().getExpiry() != null) {
                                                if (abTestingResponse2.getUser().getExpiry() != null) {
                                                    String expiry2 = abTestingResponse2.getUser().getExpiry();
                                                    long currentTimeMillis2 = System.currentTimeMillis();
                                                    if (currentTimeMillis2 > Long.parseLong(expiry2)) {
                                                        abTestingResponse.getUser().setExpiry(String.valueOf(System.currentTimeMillis() + Long.parseLong(abTestingResponse.getUser().getExpiry())));
                                                    } else {
                                                        abTestingResponse.getUser().setExpiry(abTestingResponse2.getUser().getExpiry());
                                                        abTestingResponse.getUser().setGroup(abTestingResponse2.getUser().getGroup());
                                                    }
                                                } else {
                                                    abTestingResponse.getUser().setExpiry(abTestingResponse2.getUser().getExpiry());
                                                    abTestingResponse.getUser().setGroup(abTestingResponse2.getUser().getGroup());
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                        // The merged response is saved and the fetched flag set only after
                        // decoding and parsing succeed; a decrypt or JSON failure falls to the
                        // outer catch.
                        appPreferences.saveAbTestingResponse(abTestingResponse);
                        appPreferences.setAbTestingFetched(true);
                    } catch (Exception e) {
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }
                }
                return;
            }
            case 149:
                // No null check or try: a null reply throws out of logResponse before the status
                // flag below is cleared.
                appPreferences.saveNationalityList(((NationalityData) obj).getCountries());
                appPreferences.prefs.edit().putBoolean("pref_countrylist_changed_status", false).apply();
                return;
            default:
                return;
        }
    }

    /**
     * Called by case 17 with residencies and hotels already merged.
     */
    public final void saveHotelList(ArrayList arrayList) {
        Context context = this.context;
        try {
            // A save failure is logged and not rethrown, so the preference flags below are still
            // cleared.
            DbHelper.getInstance(context).saveHotels(arrayList);
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        AppPreferences appPreferences2 = this.prefs;
        // Both flags are cleared whether or not the save succeeded.
        appPreferences2.prefs.edit().putBoolean("pref_hotel_list_timestamp_status", false).apply();
        appPreferences2.prefs.edit().putBoolean("pref_fetch_search_data", false).apply();
    }
}
