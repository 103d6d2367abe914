/*
 * Builds the attribute map for the home screen visit event from preferences and flags, then sends
 * the same map to CleverTap and AppsFlyer.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.home.NewHomeFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewHomeFragment.sendHomeScreenVisitCT(scope: CoroutineScope) {
    val hashMap = HashMap<String, Any?>()
    hashMap["source"] = BelmeLioApp.lastCampaignName
    val recommendedProperty =
        if (pref.getRecommendedTime() > 0L) "up" else "down"
    hashMap["recommended"] = recommendedProperty
    hashMap["Category"] = "HOTELS"
    val status = pref.getLoyaltyStatus()
    hashMap["non-redclub_loyalty"] = status
    // The search test group is set only when the fragment has a context; the flag key comes from
    // the view model's translation, falling back to the database label when there is no view model
    // or no translation.
    context?.let { ctx ->
        if (AnalyticsUtils3.isCleverTapFlagEnabled(
                ctx,
                homeViewModel?.translate("rd_search_option_key") ?: dbHelper.getLabel("rd_search_option_key")
            )
        ) {
            hashMap["search_improvement_abtest"] = "A"
        } else {
            hashMap["search_improvement_abtest"] = "B"
        }
    }
    // If reading the logged-in user throws, rfm_promo_visible is left out and the error is logged
    // only when an activity exists and crash logging is enabled.
    try {
        hashMap["rfm_promo_visible"] =
            pref.isLoggedIn
                    && pref.loginUser != null
                    && pref.loginUser!!.user != null
                    && !TextUtils.isEmpty(pref.loginUser!!.user.getLoyaltyBannerTag)
                    && !TextUtils.isEmpty(pref.loginUser!!.user.getRewardSegmentId)
    } catch (e: Exception) {
        if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
            ErrorLogger2.logError(
                AppUtil.classTag(scope),
                e.message,
                e
            )
        }
    }
    hashMap["multibrand_abtest"] = "A"

    hashMap["redclub_pricing_abtest"] = pref.getRedClubPricingAbGroup()
    hashMap["redclub_pricing_factor"] = pref.getRedClubPricingFactor()
    AnalyticsUtils3.trackCleverTapEvent(
        "Homescreen Visited",
        hashMap
    )
    AnalyticsUtils3.logAppsFlyerEvent(
        "Homescreen Visited",
        hashMap
    )
}
