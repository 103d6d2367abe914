package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * AELoggerInitializer's work: automatic app-event logging is turned on, then app events are
 * activated for the app.
 */
suspend fun LoggerInitCoroutine() {
    FacebookSdk.setAutoLogAppEventsEnabled(true)

    val mApplication = BelmeLioApp.instance
    // Analytics starts only when the app instance is set.
    mApplication?.let {
        AppEventsLogger.activateApp(mApplication, null)
    }
}
