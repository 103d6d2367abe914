package unnamed

import com.belmelio.app.app.BelmeLioApp

/**
 * Runs after the splash has started MainActivity for a logged-in user (written: the class was
 * missing). Based on CommonController.fetchAbGroup, the user's A/B group and segments, which no
 * screen requests (the splash's own A/B-group branch requests nothing): it is fetched here.
 */
class AppLaunchTask : Runnable {
    override fun run() {
        val context = BelmeLioApp.appContext ?: return
        CommonController(context).fetchAbGroup()
    }
}
