package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.SplashActivity

/**
 * The splash's prefetch, submitted in onStart and cancelled in onPause (written: the class was
 * missing). Based on BelmeLioApp.areaLoaded, which the splash clears in onResume and nothing sets:
 * off the main thread, this opens the app's area cache (the Room database behind cityCache) and
 * marks the areas loaded when it holds any.
 */
class PrefetchTask(private val activity: SplashActivity) : Runnable {
    override fun run() {
        val app = activity.application as BelmeLioApp
        try {
            app.areaLoaded = app.cityCache?.areaDataDbSource?.hasProvinces() == true
        } catch (e: Exception) {
            if (activity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }
}
