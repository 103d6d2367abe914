/*
 * When invoked, fades out the hotel detail footer, tags the loyalty tag view with the hotel detail
 * string, and logs any exception only if Crashlytics is enabled.
 */
package unnamed

import com.belmelio.app.R
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityTagSetter(
    val activity: HdActivity,
) : () -> Unit {
    override fun invoke() {
        try {
            activity.hdMainContentBinding.footerLayout.alpha = 0f
            activity.loyaltyInfoBinding.tagView.tag = activity.getString(R.string.hoteldetail)
        } catch (e: Exception) {
            if (activity.pref.isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(activity), e.message, e)
            }
        }
    }
}
