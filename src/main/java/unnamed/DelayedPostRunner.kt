/*
 * Posts a delayed nudge navigation on the hotel-detail activity when its shared view model allows
 * nudges, and logs any failure while posting if crash reporting is enabled.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class DelayedPostRunner(
    private val activity: HdActivity
) {
    fun postDelayed() {
        if (activity.hdSharedViewModel.nudgeEnabled) {
            try {
                // Posting on the binding's root view runs nudgeNavigate on that view's UI thread
                // about 500 ms later.
                activity.hdMainContentBinding.root
                    .postDelayed({ activity.nudgeNavigate() }, 500)
            } catch (e: Exception) {
                if (activity.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        activity.getTag(),
                        e.message,
                        e
                    )
                }
            }
        }
    }
}
