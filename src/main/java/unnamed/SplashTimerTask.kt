package unnamed

import com.belmelio.app.ui.activity.SplashActivity
import java.util.TimerTask

/**
 * The splash's wait when it was opened from a OneLink (written: the class was missing). Based on
 * DelayedRunnable's splash case, which schedules it 5000 ms ahead instead of routing at once: when
 * it fires, the splash routes on as it does without a OneLink, on the main thread.
 */
class SplashTimerTask(private val activity: SplashActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { activity.launchTarget(2) }
    }
}
