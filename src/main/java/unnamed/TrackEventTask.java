/*
 * Runnable that enriches one analytics event's property map with user, device, session and AB
 * experiment data read from AppPreferences, then sends it through
 * AnalyticsUtils3.pushCleverTapEvent. The map given to the constructor is written into directly,
 * so the caller's map holds the added keys afterwards. A null map means nothing is sent. Any
 * exception during the work is caught, logged under the event name and, when Crashlytics is
 * enabled, reported through ErrorLogger2.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.LoginUserModel;

import java.util.HashMap;

public final class TrackEventTask implements Runnable {
    public final String eventName;
    public final HashMap<String, Object> properties;

    @Override
    public final void run() {
        String str = this.eventName;
        Context context = BelmeLioApp.appContext;
        try {
            AppPreferences instance = AppPreferences.getInstance(context);
            SharedPreferences sharedPreferences = instance.prefs;
            // Makes sure a CleverTap instance exists before pushCleverTapEvent runs at the end.
            if (AnalyticsUtils3.cleverTap == null) {
                AnalyticsUtils3.initCleverTap();
            }
            HashMap<String, Object> hashMap = this.properties;
            // With no property map, both the enrichment and the push are skipped, so the event is
            // never sent.
            if (hashMap != null) {
                LoginUserModel loginUser = instance.getLoginUser();
                String string = sharedPreferences.getString("pref_first_app_open", "");
                // The default is empty rather than null, so a missing preference gives an empty
                // First visit value; null only appears if null was stored.
                if (string == null) {
                    string = "null";
                }
                hashMap.put("First visit", string);
                hashMap.put("Login status", Boolean.valueOf(instance.isLoggedIn()));
                // User-specific keys are added only when a login user with a nested user object
                // exists, so guests get none of them. User_Type is Repeat from one confirmed
                // booking up: 1 gives Repeat, 0 gives New.
                if (loginUser != null && loginUser.getUser() != null) {
                    hashMap.put("User_Type", loginUser.getConfirmedBookings() > 0 ? "Repeat" : "New");
                    String id = loginUser.getId();
                    // Null fields are sent as the literal string null, so these keys are present
                    // whenever a user is.
                    if (id == null) {
                        id = "null";
                    }
                    hashMap.put("user_id", id);
                    hashMap.put("RedClub Status", Boolean.valueOf(loginUser.isRedClubMember()));
                    String propertyPromotionId = loginUser.getPropertyPromotionId();
                    if (propertyPromotionId == null) {
                        propertyPromotionId = "null";
                    }
                    hashMap.put("Promotion Id", propertyPromotionId);
                    String phone = loginUser.getPhone();
                    if (phone == null) {
                        phone = "null";
                    }
                    hashMap.put("user_phone_number", phone);
                    String loyaltyPlan = loginUser.getUser().mUserCurrentLoyaltyPlan;
                    hashMap.put("loyalty tier", loyaltyPlan != null ? loyaltyPlan : "null");
                }
                hashMap.put("Location On/OFF", Boolean.valueOf(LocationUtils.isGpsEnabled(context)));
                hashMap.put("App_type", "Android");
                // Version code and version name are fixed constants here, not read from the
                // installed package.
                hashMap.put("Version_code", Integer.valueOf(630));
                hashMap.put("Android_version_name", "2.1.1");
                hashMap.put("domain", AnalyticsUtils3.valueOrNullString(instance.getDomainName()));
                hashMap.put("bod_group", "T");
                hashMap.put("bod_segment", instance.getBouquetSegment());
                AnalyticsUtils3.addLoyaltyInfo(instance, hashMap);
                AnalyticsUtils3.putProfileRole(instance, hashMap, loginUser);
                // A remaining time of Integer.MIN_VALUE skips the refresh; otherwise a value of
                // zero or less, such as 0 or -5, refreshes the session id before Session ID is
                // read a few steps later.
                if (instance.getSessionIdResetRemainingTime() != Integer.MIN_VALUE && instance.getSessionIdResetRemainingTime() <= 0) {
                    AppUtils.refreshSessionId(context);
                }
                // The reset time is set again from the session_max_time label on every event,
                // after the refresh check.
                instance.setSessionIdResetTime(DbHelper.getInstance(context).getLabel("session_max_time"));
                hashMap.put("Session ID", AnalyticsUtils3.valueOrNullString(instance.getSessionId()));
                // Date fields are formatted for every event except Still Need Help clicked, whose
                // map is sent unformatted.
                if (!str.equals("Still Need Help clicked")) {
                    AnalyticsUtils3.formatDateFields(hashMap);
                }
                // Logged-in users take AB experiments from the stored user object; guests take
                // them from the JSON saved under pref_guest_ab_experiments.
                if (instance.isLoggedIn()) {
                    if (instance.getLoginUser().getUser() != null && instance.getLoginUser().getUser().userAbExperiments != null) {
                        JsonObject jsonObject = instance.getLoginUser().getUser().userAbExperiments;
                        if (jsonObject != null && !jsonObject.keySet().isEmpty()) {
                            for (String experimentKey : jsonObject.keySet()) {
                                JsonElement jsonElement = jsonObject.get(experimentKey);
                                // A JSON null prints as null, so null elements become the string
                                // null. Other values go through getAsString, which throws for
                                // objects or arrays; that exception lands in the outer catch and
                                // the event is not pushed.
                                if (jsonElement != null && !jsonElement.toString().equalsIgnoreCase("null")) {
                                    hashMap.put(experimentKey, jsonElement.getAsString());
                                } else {
                                    hashMap.put(experimentKey, "null");
                                }
                            }
                        }
                    }
                } else {
                    String string2 = sharedPreferences.getString("pref_guest_ab_experiments", "");
                    JsonObject jsonObject2 = new JsonObject();
                    if (!StringUtils2.isBlank(string2)) {
                        try {
                            // Unparsable guest JSON is only printed; the empty object is kept and
                            // no experiment keys are added.
                            jsonObject2 = new Gson().fromJson(string2, JsonObject.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (jsonObject2 != null && !jsonObject2.keySet().isEmpty()) {
                        for (String experimentKey : jsonObject2.keySet()) {
                            JsonElement jsonElement2 = jsonObject2.get(experimentKey);
                            if (jsonElement2 != null && !jsonElement2.toString().equalsIgnoreCase("null")) {
                                hashMap.put(experimentKey, jsonElement2.getAsString());
                            } else {
                                hashMap.put(experimentKey, "null");
                            }
                        }
                    }
                }
                AnalyticsUtils3.pushCleverTapEvent(str, hashMap);
            }
        } catch (Exception e) {
            // Failures anywhere in the task end here, so the event is dropped without a retry.
            Logger3.log("Clevertap", new StringBuilder("error sending ").append(!TextUtils.isEmpty(str) ? str : "").toString());
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(context), e.getMessage(), e);
            }
        }
    }

    /**
     * The map is kept by reference; run writes its extra keys into this same map later.
     */
    public TrackEventTask(String str, HashMap<String, Object> hashMap) {
        this.properties = hashMap;
        this.eventName = str;
    }
}
