/*
 * Handles the broadcast that carries an app's install referrer, in two independent steps. First it
 * passes the intent on to the Google Analytics campaign receiver. Then it reads the "referrer"
 * extra, saves it in preferences and sends its parsed UTM parameters to AppDetailsHandler. Each
 * step has its own try block, so a failure in the analytics step does not stop the referrer from
 * being saved. Errors are logged only when a context exists and Crashlytics is enabled in
 * preferences; otherwise they are dropped.
 */
package com.belmelio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.HashMap;

import unnamed.AppDetailsHandler;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.Logger3;
import unnamed.UtmTracking;

public class AppInstallTrackerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            new CampaignTrackingReceiver().onReceive(context, intent);
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        try {
            // A null intent throws here and is handled by the catch below, so nothing is stored.
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String string = extras.getString("referrer");
                // If there are no extras or no referrer string, the method returns without
                // touching preferences or tracking.
                if (string != null) {
                    Logger3.debug("AppInstallTrackerReceiver", string);
                    // Remember the install referrer and report its UTM parameters
                    AppPreferences.getInstance(context).prefs.edit().putString("pref_app_install_source", string).apply();
                    HashMap<String, String> parseUtmParams = UtmTracking.parseUtmParams(string);
                    new AppDetailsHandler(context).trackAppDetails(parseUtmParams);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
