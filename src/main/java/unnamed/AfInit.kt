package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.util.extension.AppSK

/**
 * AfInitializer's work: AppsFlyer starts with the decoded key and the app's conversion listener. A
 * failure is logged only when logging is enabled.
 */
fun afInit(context: Context) {
    try {
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().init(decode(AppSK.keys.getAfK()), BelmeLioApp.AttributionListener(), context)
        AppsFlyerLib.getInstance().start(context)
    } catch (error: Exception) {
        if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(context), error.message, error)
        }
    }
}
