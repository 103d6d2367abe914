/*
 * Sends a "Refer Clicked" CleverTap event with source, channel, locale, login state and rank, then
 * calls shareToApp with nextAction.
 */
package unnamed

import com.belmelio.app.ui.fragment.ReferAndEarnFragment

class ReferClickTracker(
    private val fragment: ReferAndEarnFragment,
    private val title: String,
    private val rank: Int,
    private val nextAction: String
) : Function0<Unit> {

    override fun invoke() {
        try {
            val map = HashMap<String, Any>()
            map["source"] = AnalyticsUtils3.valueOrNullString(fragment.landingSource)
            map["Sharing_Channel"] = AnalyticsUtils3.valueOrNullString(title)
            map["locale"] = AnalyticsUtils3.valueOrNullString(fragment.mPref.locale)
            map["Logged in"] = fragment.mPref.isLoggedIn
            // Rank is reported 1-based, so index 0 is sent as 1.
            map["rank"] = rank + 1
            AnalyticsUtils3.trackCleverTapEvent("Refer Clicked", map)
        } catch (e: Exception) {
            fragment.mPref?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e);
                }
            }
        }

        fragment.shareToApp(nextAction)
    }
}
