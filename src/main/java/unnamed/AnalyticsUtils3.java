/*
 * Sends app analytics to several backends through static helpers: CleverTap events and profiles,
 * Firebase Analytics events, Google Analytics hits, Tag Manager data-layer pushes and AppsFlyer
 * events. Screen-facing methods build a HashMap of properties, turn missing strings into "null"
 * with valueOrNullString, and pass the map to trackCleverTapEvent, pushCleverTapEvent,
 * sendFirebaseEvent or logAppsFlyerEvent. The three client fields are shared static state that
 * most senders create lazily on first use. pushCleverTapEvent and the guest profile branches
 * instead expect initCleverTap to have run first. Most senders catch exceptions and log them only
 * when the crashlytics preference is enabled.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import androidx.startup.AppInitializer;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.util.extension.AppSK;
import com.belmelio.app.util.initializer.GtmInitializer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AnalyticsUtils3 {
    /**
     * Google Analytics tracker shared by trackUserId and the sendGa methods. initGaTracker creates
     * it on first need, and a user id set on it with &uid goes with its later hits.
     */
    public static Tracker gaTracker;
    /**
     * CleverTap client created once by initCleverTap. The logged-in profile paths create it when
     * it is null. pushCleverTapEvent and the guest profile branches use it as it stands, so
     * initCleverTap must have run before them.
     */
    public static CleverTapAPI cleverTap;
    /**
     * Firebase Analytics client, created lazily by whichever of sendFirebaseEvent,
     * updateFirebaseUserId or the screen trackers runs first.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Sends a property map to Firebase by turning it into a JSONObject and then into a Bundle of
     * strings. Any exception during conversion or sending drops the event, and it is logged only
     * when crashlytics logging is enabled.
     */
    public static void trackEventMap(String eventName, HashMap params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            sendFirebaseEvent(jsonToBundle(jsonObject), eventName);
        } catch (Exception ex) {
            Context context = BelmeLioApp.appContext;
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Hands the event to TaskExecutor as a TrackEventTask instead of pushing it on the calling
     * thread. Compare pushCleverTapEvent, which pushes directly.
     */
    public static void trackCleverTapEvent(String eventName, HashMap event) {
        TaskExecutor.execute(new TrackEventTask(eventName, event));
    }

    /**
     * Sends a Google Analytics hit that uses the event name as both category and action. A null or
     * empty name sends nothing. For example, "Share" gives &ec=Share and &ea=Share.
     */
    public static void trackSimpleEvent(final String eventName) {
        if (TextUtils.isEmpty(eventName)) return;
        Context context = BelmeLioApp.appContext;
        try {
            sendGaCategoryAction(eventName, eventName);
        } catch (Exception e) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), e.getMessage(), e);
            }
        }
    }

    /**
     * Tracks a CleverTap event named by the first argument, with the second argument stored under
     * the single property "Source".
     */
    public static void putSource(String source, String screenName) {
        HashMap properties = new HashMap<>();
        properties.put("Source", screenName);
        trackCleverTapEvent(source, properties);
    }

    /** The "Purpose" of a click on the breakfast nudge (RoomBreakfastDialog). */
    public static final String CLOSE_BTN_CLICK_NUDGE_NO_FORCE_NEW_BOOKING_AB = "close_btn_click_nudge_no_force_new_booking_ab";
    public static final String CTA_SKIP_CONTINUE_CLICKED_NO_FORCE_NEW_BOOKING_AB = "cta_skip_continue_clicked_no_force_new_booking_ab";
    public static final String CTA_SELECT_CLICK_NUDGE_NO_FORCE_NEW_BOOKING_AB = "cta_select_click_nudge_no_force_new_booking_ab";

    /** The "Category" of an event: the KoolKost flow or the hotels one. */
    public static String fetchAnalyticsCategory(boolean isKoolKost) {
        return isKoolKost ? "KOOLKOST" : "HOTELS";
    }

    /**
     * Sends eventName to CleverTap with the single property key = value.
     */
    /**
     * The "put then track" form of the screens' event calls (value, map, key, event, map): puts the
     * value ("null" when empty) under key, then tracks the event with the second map (the same map
     * at every caller).
     */
    @SuppressWarnings("unchecked")
    public static void putAndTrack(String value, HashMap map, String key, String eventName, HashMap eventMap) {
        // valueOrNullString turns a null or empty value into the literal "null", so the key is
        // always present in the map.
        map.put(key, valueOrNullString(value));
        trackCleverTapEvent(eventName, eventMap);
    }

    /**
     * Sends a one-property CleverTap event. Unlike putAndTrack, the value is passed through as
     * given, so null or empty is not replaced.
     */
    public static void putAndSend(String key, String value, String eventName) {
        HashMap properties = new HashMap<>();
        properties.put(key, value);
        trackCleverTapEvent(eventName, properties);
    }

    /**
     * Adds "points" and "tier" to the event map in place. A logged-in user gets the stored points
     * (0 when the preference is absent) and the stored tier, with a null or empty tier replaced by
     * "unavailable". A logged-out user gets 0 and "unavailable".
     */
    public static void addLoyaltyInfo(AppPreferences appPreferences, HashMap<String, Object> event) {
        int loyaltyPoints;
        String tier;
        if (appPreferences.isLoggedIn()) {
            loyaltyPoints = appPreferences.prefs.getInt("pref_redclub_loyalty_points", 0);
            tier = appPreferences.getRedClubLoyaltyTier() == null || appPreferences.getRedClubLoyaltyTier().isEmpty() ? "unavailable" : appPreferences.getRedClubLoyaltyTier();
            event.put("points", loyaltyPoints);
            event.put("tier", tier);
        } else {
            event.put("points", 0);
            event.put("tier", "unavailable");
        }
    }

    /**
     * Builds and tracks the success event for login or signup. "type" is the mechanism, and
     * "source" falls back to screen when empty, so source must be non-null. Name, email and phone
     * are added only when a model is given. The new-user preference chooses "Signup Successful"
     * over "Login Successful" and is then cleared.
     */
    public static void trackLoginSignup(@NotNull String mechanism, @NotNull String screen, LoginUserModel loginUserModel, String source) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("type", mechanism);
        event.put("source", source.isEmpty() ? screen : source);

        if (loginUserModel != null) {
            event.put("Email", loginUserModel.getEmail());
            event.put("first_name", loginUserModel.getFirstName());
            event.put("last_name", loginUserModel.getLastName());
            event.put("Phone", loginUserModel.getPhone());
        }

        if (mechanism.equals("facebook")) {
        } else if (mechanism.equals("google")) {
        }

        // A true new-user flag gives Signup and a false flag gives Login, with screens compared
        // ignoring case. The branches differ only when appContext is null: "Register Screen" then
        // yields "Signup Successful", while every other screen yields "Login Successful".
        String eventName;
        if (screen.equalsIgnoreCase("Register Screen")) {
            if (BelmeLioApp.appContext != null && !AppPreferences.getInstance(BelmeLioApp.appContext).prefs.getBoolean("pref_is_new_user", false)) {
                eventName = "Login Successful";
            } else {
                eventName = "Signup Successful";
            }
        } else if (screen.equalsIgnoreCase("Login Screen")) {
            if (BelmeLioApp.appContext == null || !AppPreferences.getInstance(BelmeLioApp.appContext).prefs.getBoolean("pref_is_new_user", false)) {
                eventName = "Login Successful";
            } else {
                eventName = "Signup Successful";
            }
        } else {
            if (BelmeLioApp.appContext == null || !AppPreferences.getInstance(BelmeLioApp.appContext).prefs.getBoolean("pref_is_new_user", false)) {
                eventName = "Login Successful";
            } else {
                eventName = "Signup Successful";
            }
        }

        // onboarding_abtest is "B" when the onboarding A/B preference is on and "A" otherwise. The
        // key is omitted when appContext is null.
        if (BelmeLioApp.appContext != null) {
            if (AppPreferences.getInstance(BelmeLioApp.appContext).isAbOnBoarding()) {
                event.put("onboarding_abtest", "B");
            } else {
                event.put("onboarding_abtest", "A");
            }
        }
        // The new-user flag is cleared only after the event name is chosen, so later calls name
        // the event "Login Successful" until the flag is set again.
        AppPreferences.getInstance(BelmeLioApp.appContext).setNewUser(false);
        trackCleverTapEvent(eventName, event);
    }

    /**
     * Follows the same path as trackEventMap, for callers that already hold a JSONObject. Each
     * top-level value is sent as its string form through sendFirebaseEvent.
     */
    public static void trackJsonEvent(String eventName, JSONObject jsonObject) {
        try {
            sendFirebaseEvent(jsonToBundle(jsonObject), eventName);
        } catch (Exception ex) {
            Context context = BelmeLioApp.appContext;
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Pushes the current user id to Firebase and Google Analytics. A stored user with a nested
     * user object sets the Firebase user id, where String.valueOf turns a null id into "null", and
     * also sets the GA &uid. Otherwise a non-empty guest id from preferences goes to GA only, and
     * Firebase is left unchanged.
     */
    public static void updateFirebaseUserId(Context context) {
        Logger3.debug("AnalyticsUtils", "Updating user identity...");
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        LoginUserModel loginUserModel = appPreferences.getLoginUser();
        String uid;
        if (loginUserModel != null && loginUserModel.getUser() != null) {
            String userId = loginUserModel.getId();
            String userEmail = loginUserModel.getEmail();
            try {
                // With a null context and no existing client, the setUserId call fails inside the
                // try and only the logging path runs. trackUserId still runs afterwards.
                if (firebaseAnalytics == null && context != null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                }
                firebaseAnalytics.setUserId(String.valueOf(userId));
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
            trackUserId(context, loginUserModel.getId());
        } else {
            try {
                //guest login
                uid = AppPreferences.getInstance(context).prefs.getString("pref_guest_user_id", "");
                if (!TextUtils.isEmpty(uid))
                    trackUserId(context, uid);
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * For a stored user, logs them into CleverTap with onUserLogin and a full profile. For a guest
     * with a stored guest id, pushes a small profile whose Identity and user_id are that id.
     * Missing strings become "null" through valueOrNullString, and exceptions inside the try
     * blocks are caught and logged only when crashlytics logging is on.
     */
    public static void updateUserIdentity(Context context) {
        Logger3.debug("AnalyticsUtils", "Updating user identity...");
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        SharedPreferences preferences = appPreferences.prefs;
        LoginUserModel loginUserModel = appPreferences.getLoginUser();
        JSONObject fbPayload = new JSONObject();

        if (loginUserModel != null && loginUserModel.getUser() != null) {
            String userId = loginUserModel.getId();
            String userEmail = loginUserModel.getEmail();
            String userFirstName = loginUserModel.getFirstName();
            String userLastName = loginUserModel.getLastName();
            String userPhone = loginUserModel.getPhone();
            try {
                // onUserLogin below needs the client, so it is created here when absent.
                if (cleverTap == null) {
                    initCleverTap();
                }

                HashMap<String, Object> identityMap = new HashMap<>();

                identityMap.put("first_name", AnalyticsUtils3.valueOrNullString(userFirstName));
                identityMap.put("last_name", AnalyticsUtils3.valueOrNullString(userLastName));
                identityMap.put("Email", AnalyticsUtils3.valueOrNullString(userEmail));
                identityMap.put("Phone", AnalyticsUtils3.valueOrNullString(userPhone));
                // Tz, Location and later country_code all take the domain name from preferences.
                // The device time zone is sent separately under "timezone" as a TimeZone object.
                identityMap.put("Tz", AnalyticsUtils3.valueOrNullString(appPreferences.getDomainName()));
                identityMap.put("Location", AnalyticsUtils3.valueOrNullString(appPreferences.getDomainName()));
                identityMap.put("timezone", TimeZone.getDefault());
                identityMap.put("user_id", AnalyticsUtils3.valueOrNullString(userId));
                // For a logged-in user, only this method sends Identity. updateUserProfile pushes
                // a similar profile without it.
                identityMap.put("Identity", AnalyticsUtils3.valueOrNullString(userId));
                identityMap.put("Gender", AnalyticsUtils3.valueOrNullString(loginUserModel.getGender()));
                identityMap.put("Is Redclub User", loginUserModel.isRedClubMember());
                identityMap.put("phone_verification", loginUserModel.hasNumberVerified());
                identityMap.put("Booking Count", loginUserModel.getConfirmedBookings());
                // Name joins first and last name with a space after each is normalised. A missing
                // last name yields "<first> null", and both missing yield "null null".
                identityMap.put("Name", AnalyticsUtils3.valueOrNullString(loginUserModel.getFirstName()) + " " + AnalyticsUtils3.valueOrNullString(loginUserModel.getLastName()));
                // User_Type is "Repeat" for one or more confirmed bookings and "New" for zero; for
                // example, 3 bookings gives "Repeat".
                identityMap.put("User_Type", loginUserModel.getConfirmedBookings() > 0 ? "Repeat" : "New");
                identityMap.put("Locale", AnalyticsUtils3.valueOrNullString(preferences.getString("pref_locale_for_contact", "")));
                identityMap.put("notification permission", "on");
                // RedClub Status repeats the membership flag as the strings "true" or "false",
                // next to the boolean under "Is Redclub User".
                if (loginUserModel.isRedClubMember()) {
                    identityMap.put("RedClub Status", "true");

                } else {
                    identityMap.put("RedClub Status", "false");
                }
                identityMap.put("Mobile GPS", LocationUtils.isGpsEnabled(context));
                identityMap.put("First login", AnalyticsUtils3.valueOrNullString(appPreferences.getFirstLoginTime()));
                identityMap.put("Last login", AnalyticsUtils3.valueOrNullString(appPreferences.getLastLoginTime()));
                identityMap.put("First visit", AnalyticsUtils3.valueOrNullString(preferences.getString("pref_first_app_open", "")));
                // Last app open is stamped with the current local time each time this profile is
                // sent.
                identityMap.put("Last app open", AnalyticsUtils3.valueOrNullString(getCurrentDateTime()));
                identityMap.put("country_code", AnalyticsUtils3.valueOrNullString(appPreferences.getDomainName()));

                // Platform is added only when the application class holds a non-empty last payment
                // method; otherwise the key is left out.
                if (!TextUtils.isEmpty(BelmeLioApp.lastPaymentMethod)) {
                    identityMap.put("Platform", AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPaymentMethod));
                }

                cleverTap.onUserLogin(identityMap);
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        } else {
            //guest login
            try {
                // On the guest path, nothing is sent when no guest id is stored. The client is
                // used as it stands here, so initCleverTap must have run earlier.
                String uid = AppPreferences.getInstance(context).prefs.getString("pref_guest_user_id", "");
                if (!TextUtils.isEmpty(uid)) {
                    HashMap<String, Object> guestUserMap = new HashMap<>();
                    if (loginUserModel != null && loginUserModel.getUser() != null)
                        guestUserMap.put("Tz", loginUserModel.getLocale());
                    guestUserMap.put("timezone", TimeZone.getDefault());

                    // Identity and user_id come from the guest id
                    guestUserMap.put("Identity", uid);
                    guestUserMap.put("user_id", uid);
                    cleverTap.pushProfile(guestUserMap);
                }
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Pushes the stored user's profile to CleverTap with pushProfile. It sends the fields of
     * updateUserIdentity except Identity and country_code, plus WhatsApp status, nationality, OTA
     * booking, loyalty points and tier, and user tagging. A guest with a stored id and a stored
     * login model is sent through onUserLogin instead, with the guest id as Identity.
     */
    public static void updateUserProfile(Context context) {

        Logger3.debug("AnalyticsUtils", "Updating user identity...");
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        SharedPreferences preferences = appPreferences.prefs;
        LoginUserModel loginUserModel = appPreferences.getLoginUser();

        if (loginUserModel != null && loginUserModel.getUser() != null) {
            String userId = loginUserModel.getId();
            String userEmail = loginUserModel.getEmail();
            String userFirstName = loginUserModel.getFirstName();
            String userLastName = loginUserModel.getLastName();
            String userPhone = loginUserModel.getPhone();
            try {
                if (cleverTap == null) {
                    initCleverTap();
                }

                HashMap<String, Object> identityMap = new HashMap<>();

                identityMap.put("first_name", AnalyticsUtils3.valueOrNullString(userFirstName));
                identityMap.put("last_name", AnalyticsUtils3.valueOrNullString(userLastName));
                identityMap.put("Email", AnalyticsUtils3.valueOrNullString(userEmail));
                identityMap.put("Phone", AnalyticsUtils3.valueOrNullString(userPhone));
                identityMap.put("Tz", AnalyticsUtils3.valueOrNullString(appPreferences.getDomainName()));
                identityMap.put("Location", AnalyticsUtils3.valueOrNullString(appPreferences.getDomainName()));
                identityMap.put("timezone", TimeZone.getDefault());
                identityMap.put("user_id", AnalyticsUtils3.valueOrNullString(userId));
                identityMap.put("Gender", AnalyticsUtils3.valueOrNullString(loginUserModel.getGender()));
                identityMap.put("Is Redclub User", loginUserModel.isRedClubMember());
                identityMap.put("phone_verification", loginUserModel.hasNumberVerified());
                identityMap.put("Booking Count", loginUserModel.getConfirmedBookings());
                identityMap.put("Name", AnalyticsUtils3.valueOrNullString(loginUserModel.getFirstName()) + " " + AnalyticsUtils3.valueOrNullString(loginUserModel.getLastName()));
                identityMap.put("User_Type", loginUserModel.getConfirmedBookings() > 0 ? "Repeat" : "New");
                identityMap.put("Locale", AnalyticsUtils3.valueOrNullString(preferences.getString("pref_locale_for_contact", "")));
                identityMap.put("notification permission", "on");
                if (loginUserModel.isRedClubMember()) {
                    identityMap.put("RedClub Status", "true");

                } else {
                    identityMap.put("RedClub Status", "false");
                }
                identityMap.put("Mobile GPS", LocationUtils.isGpsEnabled(context));
                identityMap.put("First login", AnalyticsUtils3.valueOrNullString(appPreferences.getFirstLoginTime()));
                identityMap.put("Last login", AnalyticsUtils3.valueOrNullString(appPreferences.getLastLoginTime()));
                identityMap.put("First visit", AnalyticsUtils3.valueOrNullString(preferences.getString("pref_first_app_open", "")));
                identityMap.put("Last app open", AnalyticsUtils3.valueOrNullString(getCurrentDateTime()));
                // whatsapp_status falls back to the literal "null" when the nested user has no
                // status.
                if(loginUserModel.getUser().mWhatsAppStatus != null) {
                    identityMap.put("whatsapp_status", loginUserModel.getUser().mWhatsAppStatus);
                } else{
                    identityMap.put("whatsapp_status", "null");
                }

                if (!TextUtils.isEmpty(BelmeLioApp.lastPaymentMethod)) {
                    identityMap.put("Platform", AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPaymentMethod));
                }

                // Nationality is added only when stored nationality data has a non-empty name.
                if (appPreferences.getNationalityData() != null && !TextUtils.isEmpty(appPreferences.getNationalityData().getName())) {
                    identityMap.put("Nationality", AnalyticsUtils3.valueOrNullString(appPreferences.getNationalityData().getName()));
                }
                identityMap.put("ota_booking", loginUserModel.getUser().otaBooking);
                // Writes points and tier into this same map, so they travel with this profile
                // push.
                addLoyaltyInfo(appPreferences, identityMap);
                identityMap.put("user_tagging", AnalyticsUtils3.valueOrNullString(loginUserModel.getUserTagging()));
                cleverTap.pushProfile(identityMap);
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        } else {
            //guest login
            try {
                String uid = AppPreferences.getInstance(context).prefs.getString("pref_guest_user_id", "");
                // Unlike the guest path of updateUserIdentity, this one also needs a stored login
                // model; without one nothing is sent.
                if (!TextUtils.isEmpty(uid) && loginUserModel != null) {
                    HashMap<String, Object> guestUserMap = new HashMap<>();
                    if (loginUserModel.getUser() != null)
                        guestUserMap.put("Tz", loginUserModel.getLocale());
                    guestUserMap.put("timezone", TimeZone.getDefault());

                    // Identity and user_id come from the guest id
                    guestUserMap.put("Identity", AnalyticsUtils3.valueOrNullString(uid));
                    guestUserMap.put("user_id", AnalyticsUtils3.valueOrNullString(uid));
                    // onUserLogin switches the CleverTap profile to the guest id. The client is
                    // used as it stands, so initCleverTap must have run earlier.
                    cleverTap.onUserLogin(guestUserMap);
                }
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Sets the Google Analytics user id on the shared tracker, creating the tracker first when
     * needed. The &uid value stays on the tracker for its later hits. Null or empty ids are
     * ignored.
     */
    public static void trackUserId(Context context, String userId) {
        if (userId != null && !TextUtils.isEmpty(userId)) {
            Logger3.info("AnalyticsUtils", "Tracking user id: " + userId);
            try {
                if (gaTracker == null) {
                    initGaTracker(context);
                }
                gaTracker.set("&uid", userId);
            } catch (Exception ex) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Both values are normalised, so a missing purpose or source is sent as "null".
     */
    public static void trackUpcomingBookingClick(String purpose, String source) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("purpose", AnalyticsUtils3.valueOrNullString(purpose));
        event.put("source", AnalyticsUtils3.valueOrNullString(source));
        trackCleverTapEvent("Upcoming Booking option clicked", event);
    }

    /**
     * Logs an event to AppsFlyer after adding the current session id under "Session ID", or "null"
     * when none is stored. The caller's map is changed in place, so that key remains in it after
     * the call.
     */
    public static void logAppsFlyerEvent(final String eventName, HashMap<String, Object> eventValues) {
        try {
            Context context = BelmeLioApp.appContext;
            String sessionId = AppPreferences.getInstance(context).getSessionId();
            eventValues.put("Session ID", AnalyticsUtils3.valueOrNullString(sessionId));
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
        } catch (Exception ex) {
            Context context = BelmeLioApp.appContext;
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * rating_flow is "old" when the previous rating is 0 and "new" for any other value, including
     * negatives; for example, a previous rating of 4 gives "new".
     */
    public static void trackRatingStay(int previousHotelRating, String city) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("source", AnalyticsUtils3.valueOrNullString(city));
        String action = "new";
        if (previousHotelRating == 0) action = "old";
        event.put("rating_flow", action);
        trackCleverTapEvent("ratestay_clicked", event);
    }

    /**
     * Tracks a verified OTP with source, retry flag and onboarding variant, the variant only when
     * an application context exists. The type is sent as given; unlike trackOtpInitiated, there is
     * no "sms" default.
     */
    public static void trackOtpVerified(String source, String type, boolean isRetry) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("source", AnalyticsUtils3.valueOrNullString(source));
        event.put("is_retry", isRetry);
        if (BelmeLioApp.appContext != null) {
            if (AppPreferences.getInstance(BelmeLioApp.appContext).isAbOnBoarding()) {
                event.put("onboarding_abtest", "B");
            } else {
                event.put("onboarding_abtest", "A");
            }
        }
        event.put("type", type);
        trackCleverTapEvent("otp_verified", event);
    }

    /**
     * Tracks a failed login or signup, pushing straight to CleverTap instead of through
     * TaskExecutor. For the "type" field, "Login Screen" and "OnBoarding Page" become "Login",
     * "Register Screen" becomes "Register", and anything else passes through. source and screen
     * must be non-null, and a null email is sent as empty.
     */
    public static void trackLoginSignupFailed(String email, String source, String type, String reason, String cause, String screen) {
        if (email == null) email = "";
        if (source.equals("Login Screen") || source.equals("OnBoarding Page"))
            source = "Login";
        else if (source.equals("Register Screen")) source = "Register";
        HashMap<String, Object> event = new HashMap<>();
        event.put("Email", email.isEmpty() ? "" : email);
        event.put("type", source);
        event.put("sub_type", type);
        event.put("reason", reason);
        event.put("reason_details", cause);
        event.put("source", screen.isEmpty() ? "" : screen);

        AppPreferences appPreferences;
        // Domain and segment fields are added only when an application context exists; bod_group
        // is then always "T".
        if (BelmeLioApp.appContext != null) {
            appPreferences = AppPreferences.getInstance(BelmeLioApp.appContext);
            event.put("domain", valueOrNullString(appPreferences.getDomainName()));
            event.put("bod_group", "T");
            event.put("bod_segment", appPreferences.getBouquetSegment());
        }
        pushCleverTapEvent("Login_Signup_failed", event);
    }

    /**
     * Sets profile_role in the given map to "business" when four conditions hold: a user with a
     * nested user object and a non-empty access token is stored, the switch-to-normal preference
     * is off, and the user type is "company_employee" or the business profile status equals
     * "Active" ignoring case. Every other case gives "personal". For example, a stored user with
     * status "active" and the switch off gets "business".
     */
    public static void putProfileRole(AppPreferences appPreferences, HashMap identityMap, LoginUserModel loginUserModel) {
        if (loginUserModel != null && loginUserModel.getUser() != null && !TextUtils.isEmpty(loginUserModel.getAccessToken())
                && !appPreferences.isSwitchToNormal()) {
            // && binds tighter than ||, so the test is: company employee, or (status present and
            // Active). getUserType() must be non-null here.
            if (loginUserModel.getUserType().equals("company_employee")
                    || loginUserModel.getUser().mBusinessProfileStatus != null
                    && loginUserModel.getUser().mBusinessProfileStatus.equalsIgnoreCase("Active")) {
                identityMap.put("profile_role", "business");
            } else {
                identityMap.put("profile_role", "personal");
            }
        } else {
            identityMap.put("profile_role", "personal");
        }
    }

    /**
     * Creates the shared CleverTap client once and returns it; later calls return the same
     * instance. On creation it enables device network info reporting and registers the
     * notification channel. It also hands the CleverTap id to AppsFlyer as its customer user id
     * once the id arrives.
     */
    public static CleverTapAPI initCleverTap() {
        if (cleverTap == null) {
            cleverTap = CleverTapAPI.getDefaultInstance(BelmeLioApp.appContext);
            cleverTap.enableDeviceNetworkInfoReporting(true);
            // From Android O (API 26), sound belongs to the notification channel, so the overload
            // with the sound file is used there. Older versions get the channel without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CleverTapAPI
                        .createNotificationChannel(BelmeLioApp.appContext, "default_channel_id", "default_channel", "single channel for all notifications",
                                NotificationManager.IMPORTANCE_MAX, true, "clevertapsound.wav");
            } else {
                CleverTapAPI.createNotificationChannel(BelmeLioApp.appContext, "default_channel_id", "default_channel", "single channel for all notifications",
                        NotificationManager.IMPORTANCE_MAX, true);
            }
            // The id arrives through a callback, so the AppsFlyer customer id may be set after
            // this method returns.
            cleverTap.getCleverTapID(id -> AppsFlyerLib.getInstance().setCustomerUserId(id));
        }
        return cleverTap;
    }

    /**
     * Reports a screen open as "openScreen" with screenName to both Tag Manager's data layer and
     * Firebase. Any failure, including a missing Firebase client when context is null, is caught
     * and logged only when crashlytics logging is on.
     */
    public static void trackScreenOpen(Context context, final String screenName) {
        try {
            if (firebaseAnalytics == null && context != null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
            // Runs GtmInitializer through androidx App Startup when its flag shows it has not run
            // yet, before TagManager is used below.
            if (context != null && !GtmInitializer.InitFlag.enabled) {
                AppInitializer.getInstance(context).initializeComponent(GtmInitializer.class);
            }
            TagManager tagManager = TagManager.getInstance(context);
            if (tagManager != null) {
                TagManager.getInstance(context).getDataLayer().pushEvent("openScreen", DataLayer.mapOf("screenName", screenName));
            }
            Bundle bundle = new Bundle();
            bundle.putString("screenName", screenName);
            firebaseAnalytics.logEvent("openScreen", bundle);
        } catch (Exception ex) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }


    /**
     * Reports a screen close as "closeScreen" to Tag Manager and Firebase. Unlike trackScreenOpen,
     * it does not run the Tag Manager initializer. The Firebase log is skipped when no client
     * could be created.
     */
    public static void trackScreenClose(Context context, final String screenName) {
        if (firebaseAnalytics == null && context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        try {
            TagManager tagManager = TagManager.getInstance(context);
            tagManager.getDataLayer().pushEvent("closeScreen", DataLayer.mapOf("screenName", screenName));
            Bundle bundle = new Bundle();
            bundle.putString("screenName", screenName);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("closeScreen", bundle);
            }
        } catch (Exception ex) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Logs an AppsFlyer "af_shopper" event with the name and category, both normalised. First
     * login time and user id are added only when a stored user with a nested user object exists.
     * logAppsFlyerEvent adds the session id.
     */
    public static void trackShopperEvent(String name, String category, AppPreferences appPreferences) {
        HashMap<String, Object> event = new HashMap<>();
        if (appPreferences != null && appPreferences.getLoginUser() != null && appPreferences.getLoginUser().getUser() != null) {
            event.put("First login", AnalyticsUtils3.valueOrNullString(appPreferences.getFirstLoginTime()));
            event.put("user_id", AnalyticsUtils3.valueOrNullString(appPreferences.getLoginUser().getId()));
        }
        event.put("event_name", valueOrNullString(name));
        event.put("af_content_type", AnalyticsUtils3.valueOrNullString(category));
        logAppsFlyerEvent("af_shopper", event);
    }

    /**
     * Tracks a check-in confirmation; is_edit carries the hard-check-in flag as given.
     */
    public static void trackCheckInConfirmed(String source, String hotelCode, String bookingId, boolean isHardCheckIn) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("source", AnalyticsUtils3.valueOrNullString(source));
        event.put("Hotel code", AnalyticsUtils3.valueOrNullString(hotelCode));
        event.put("Booking ID", AnalyticsUtils3.valueOrNullString(bookingId));
        event.put("is_edit", isHardCheckIn);
        trackCleverTapEvent("Check in Confirmed", event);
    }

    /**
     * Builds a Google Analytics tracker from the id returned by AppSK.keys.decodeGak() and
     * replaces the shared tracker. Each call makes a new tracker, which is why callers check
     * gaTracker for null first.
     */
    public static void initGaTracker(Context context) {
        Tracker googleTracker;
        String GA_TRACKING_ID = AppSK.keys.decodeGak();
        googleTracker = GoogleAnalytics.getInstance(context).newTracker(GA_TRACKING_ID);
        gaTracker = googleTracker;
    }

    /**
     * Rewrites the known date keys of the map in place through DateUtils.formatDate. A key is
     * touched only when present with a non-empty value other than "null" in any case. That value
     * must be a non-null String, or the cast or the equalsIgnoreCase call throws. A formatted
     * result that is null or empty is stored as "null".
     */
    public static void formatDateFields(final HashMap params) {
        String tempDate;
        if (params.containsKey("Check in date") && !((String) params.get("Check in date")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("Check in date"))) {
            // For "Check in date", a value that formats to empty is first copied to "c i d 1", and
            // the field then becomes "null". "Check out date" works the same way with "c o d 1".
            tempDate = DateUtils.formatDate((String) params.get("Check in date"));
            if (TextUtils.isEmpty(tempDate)) params.put("c i d 1", params.get("Check in date"));
            params.put("Check in date", AnalyticsUtils3.valueOrNullString(tempDate));
        }
        // The remaining keys get no backup copy, so an unformattable value is replaced by "null".
        if (params.containsKey("check in") && !((String) params.get("check in")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("check in"))) {
            params.put("check in", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("check in"))));
        }
        if (params.containsKey("check out") && !((String) params.get("check out")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("check out"))) {
            params.put("check out", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("check out"))));
        }
        if (params.containsKey("Check out date") && !((String) params.get("Check out date")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("Check out date"))) {
            tempDate = DateUtils.formatDate((String) params.get("Check out date"));
            if (TextUtils.isEmpty(tempDate)) params.put("c o d 1", params.get("Check out date"));
            params.put("Check out date", AnalyticsUtils3.valueOrNullString(tempDate));
        }
        if (params.containsKey("checkOut") && !((String) params.get("checkOut")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("checkOut"))) {
            params.put("checkOut", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("checkOut"))));
        }
        if (params.containsKey("birthday") && !((String) params.get("birthday")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("birthday"))) {
            params.put("birthday", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("birthday"))));
        }

        if (params.containsKey("Check-In Date") && !((String) params.get("Check-In Date")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("Check-In Date"))) {
            params.put("Check-In Date", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("Check-In Date"))));
        }

        if (params.containsKey("Check-Out Date") && !((String) params.get("Check-Out Date")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("Check-Out Date"))) {
            params.put("Check-Out Date", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("Check-Out Date"))));
        }

        if (params.containsKey("Expiry Date") && !((String) params.get("Expiry Date")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("Expiry Date"))) {
            params.put("Expiry Date", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("Expiry Date"))));
        }

        if (params.containsKey("First Login") && !((String) params.get("First Login")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("First Login"))) {
            params.put("First Login", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("First Login"))));
        }

        if (params.containsKey("checkout") && !((String) params.get("checkout")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("checkout"))) {
            params.put("checkout", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("checkout"))));
        }

        if (params.containsKey("checkin") && !((String) params.get("checkin")).equalsIgnoreCase("null") && !TextUtils.isEmpty((String) params.get("checkin"))) {
            params.put("checkin", AnalyticsUtils3.valueOrNullString(DateUtils.formatDate((String) params.get("checkin"))));
        }
    }

    /**
     * Returns "A" when the A/B flag named by this key is on and "B" otherwise. This is the reverse
     * of onboarding_abtest, which is "B" when its preference is on.
     */
    public static String getBreakfastNudgeVariant(Context context) {
        String key = "breakfast_nudge_abtest_key";
        if (isAbTestFlagEnabled(context, key)) {
            return "A";
        }
        return "B";
    }

    /**
     * Reads a CleverTap feature flag from the default instance. It gives false when the instance
     * or its flag store is missing or the flag is unset, and logs the flag name with the result.
     */
    public static boolean isCleverTapFlagEnabled(Context context, String flag) {
        boolean enabled = false;
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
        if (cleverTapAPI != null && cleverTapAPI.featureFlag() != null) {
            enabled = cleverTapAPI.featureFlag().get(flag, false);
        }
        Logger3.debug(flag, String.valueOf(enabled));
        return enabled;
    }

    /**
     * Looks up the flag in two steps: the key is mapped to a flag name through DbHelper's stored
     * labels, and that name is then read as a CleverTap feature flag.
     */
    public static boolean isAbTestFlagEnabled(Context context, String keyFlag) {
        String flag = DbHelper.getInstance(context).getLabel(keyFlag);
        return isCleverTapFlagEnabled(context, flag);
    }

    /**
     * Logs a Firebase event built from the bundle. Spaces in keys and in the event name become
     * underscores, values that are null or the string "null" are dropped, and every event gets
     * User_Type, login_status, Redclub_Status and App_type. For example, "Login Successful" with
     * key "Check in date" is logged as "Login_Successful" with "Check_in_date".
     */
    public static void sendFirebaseEvent(Bundle bundle, String eventName) {
        Bundle fbExtras = new Bundle();
        Context context = BelmeLioApp.appContext;
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        for (String key : bundle.keySet()) {
            String fbKey = key.replaceAll(" ", "_");
            if (bundle.get(key) != null && bundle.get(key) != null && !bundle.get(key).equals("null")) {
                // Each kept value is sent through toString, so non-string values arrive as text.
                fbExtras.putString(fbKey, bundle.get(key).toString());
            }
        }
        try {
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            // These common parameters are written after the copied ones. An input key that maps to
            // the same name, such as "User Type" becoming "User_Type", is overwritten.
            fbExtras.putString("User_Type", appPreferences.getLoginUser() != null && appPreferences.getLoginUser().getUser() != null
                    && appPreferences.getLoginUser().getConfirmedBookings() > 0 ? "Repeat" : "New");
            fbExtras.putString("login_status", appPreferences.isLoggedIn() ? "true" : "false");
            fbExtras.putString("Redclub_Status", appPreferences.isRedClubMember() ? "true" : "false");
            fbExtras.putString("App_type", "Android");
            eventName = eventName.replaceAll(" ", "_");
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, fbExtras);
            }
        } catch (Exception ex) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Copies each top-level key of the JSONObject into a Bundle as a string, with nested objects
     * and arrays as their JSON text. An exception stops the copy silently, and the keys copied so
     * far are returned.
     */
    public static Bundle jsonToBundle(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                bundle.putString(key, jsonObject.optString(key, ""));
            }
        } catch (Exception e) {
        }
        return bundle;
    }

    /**
     * Sends a Google Analytics event hit with category (&ec), label (&el) and action (&ea).
     * Nothing is sent when category or label is empty, while an empty action is still sent.
     */
    public static void sendGaCategoryLabelAction(String eventCategory, String eventLabel, String eventAction) {
        Logger3.debug("AnalyticsUtils", "EventCategory: " + eventCategory + ", EventLabel: " + eventLabel + ", EventAction: " + eventAction);
        if (TextUtils.isEmpty(eventCategory) || TextUtils.isEmpty(eventLabel)) return;
        try {
            Context context = BelmeLioApp.appContext;
            if (gaTracker == null) {
                initGaTracker(context);
            }
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
            builder.set("&ec", eventCategory);
            builder.set("&el", eventLabel);
            builder.set("&ea", eventAction);
            gaTracker.send(builder.build());
        } catch (Exception ex) {
            Context context = BelmeLioApp.appContext;
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Two-field form of sendGaCategoryLabelAction: category and action must both be non-empty, and
     * no label is set.
     */
    public static void sendGaCategoryAction(final String eventCategory, final String eventAction) {
        Logger3.debug("AnalyticsUtils", "EventCategory: " + eventCategory + ", EventAction: " + eventAction);
        if (TextUtils.isEmpty(eventCategory) || TextUtils.isEmpty(eventAction)) return;
        try {
            Context context = BelmeLioApp.appContext;
            if (gaTracker == null) {
                initGaTracker(context);
            }
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
            builder.set("&ec", eventCategory);
            builder.set("&ea", eventAction);
            gaTracker.send(builder.build());
        } catch (Exception ex) {
            Context context = BelmeLioApp.appContext;
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(context), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Uses the same fields as trackOtpVerified, but a null or empty type is reported as "sms".
     */
    public static void trackOtpInitiated(String source, String type, boolean isRetry) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("source", AnalyticsUtils3.valueOrNullString(source));
        event.put("is_retry", isRetry);
        if (BelmeLioApp.appContext != null) {
            if (AppPreferences.getInstance(BelmeLioApp.appContext).isAbOnBoarding()) {
                event.put("onboarding_abtest", "B");
            } else {
                event.put("onboarding_abtest", "A");
            }
        }
        if (TextUtils.isEmpty(type)) {
            event.put("type", "sms");
        } else {
            event.put("type", type);
        }
        trackCleverTapEvent("otp_initiated", event);
    }

    /**
     * Formats the current time as two-digit day and month, four-digit year and 24-hour time in the
     * device's default time zone; it is used for profile timestamps such as "Last app open".
     */
    public static String getCurrentDateTime() {
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Maps null and "" to the literal string "null" so every key gets a value; whitespace-only
     * strings pass through unchanged. sendFirebaseEvent later drops such "null" values.
     */
    public static String valueOrNullString(String str) {
        return (str == null || str.length() <= 0) ? "null" : str;
    }

    /**
     * Pushes an event to CleverTap on the calling thread. A null map sends nothing at all, and
     * cleverTap must already have been set by initCleverTap.
     */
    public static void pushCleverTapEvent(final String eventName, final HashMap<String, Object> event) {
        if (event == null) return;
        PersonalizationEventRepository hub = PersonalizationEventRepository.INSTANCE;
        // Non-blank events are also handed to the personalisation sender when its scope is
        // available; it sends only the events the server asked for.
        if (eventName != null && !StringUtils2.isBlank(eventName)) {
            if (hub.getEventStore() != null) {
                hub.sendEvent(eventName, event);
            }
        }
        // An empty map is sent as a name-only event instead of with an empty property map.
        if (event.isEmpty()) {
            cleverTap.pushEvent(eventName);
        } else {
            cleverTap.pushEvent(eventName, event);
        }
    }
}
