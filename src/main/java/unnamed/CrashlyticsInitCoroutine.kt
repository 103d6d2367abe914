package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * CrashlyticsInitializer's work (written: the function was missing). Based on the crash-log flag
 * (AppPreferences.isCrashlyticsEnabled(), which BelmeLioApp forces on at each launch): Crashlytics
 * collects only while it is set.
 */
suspend fun CrashlyticsInitCoroutine() {
    val context = BelmeLioApp.appContext ?: return
    FirebaseCrashlytics.getInstance()
        .setCrashlyticsCollectionEnabled(AppPreferences.getInstance(context).isCrashlyticsEnabled())
}
