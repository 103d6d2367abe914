/*
 * Callback that turns a string received in onTranslated into a flag via
 * AnalyticsUtils3.isCleverTapFlagEnabled, saves it under pref_ab_on_boarding and marks AB
 * onboarding as loaded on BelmeLioApp.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.belmelio.app.app.BelmeLioApp;

import java.util.HashMap;

public final class AbOnBoardingListener implements TranslationCallback {
    public final Context context;

    @Override
    public void onTranslationsLoaded(HashMap<String, String> hashMap) {
    }

    @Override
    public void onTranslated(String str) {
        boolean isCleverTapFlagEnabled;
        Context context = this.context;
        // With a null context or an empty string nothing is saved and the loaded flag is left as
        // it was.
        if (context != null && !TextUtils.isEmpty(str)) {
            isCleverTapFlagEnabled = AnalyticsUtils3.isCleverTapFlagEnabled(context, str);
            AppPreferences.getInstance(context).prefs.edit().putBoolean("pref_ab_on_boarding", isCleverTapFlagEnabled).apply();
            BelmeLioApp.isAbOnBoardingLoaded = true;
        }
    }

    public AbOnBoardingListener(Context context) {
        this.context = context;
    }
}
