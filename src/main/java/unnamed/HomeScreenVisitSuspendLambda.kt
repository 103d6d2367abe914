package unnamed

import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.home.NewHomeFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewHomeFragment.sendHomeScreenVisitCT(scope: CoroutineScope) {
    val hashMap = HashMap<String, Any?>()
    hashMap["source"] = BelmeLioApp.lastCampaignName
    val recommendedProperty =
        if (pref.recommendedPropertyId > 0) "up" else "down"
    hashMap["recommended"] = recommendedProperty
    hashMap["Category"] = "HOTELS"
    val status = pref.loyaltyState
    hashMap["non-redclub_loyalty"] = status
    // Without an attached context this key is left out of the event, not defaulted to "B".
    context?.let { ctx ->
        if (AnalyticsTracker.isCleverTapFlagEnabled(
                ctx,
                remoteConfig.getString("rd_search_option_key")
            )
        ) {
            hashMap["search_improvement_abtest"] = "A"
        } else {
            hashMap["search_improvement_abtest"] = "B"
        }
    }
    // If reading user data throws, rfm_promo_visible is omitted and the event is still sent.
    try {
        hashMap["rfm_promo_visible"] =
            pref.isLoggedIn
                    && pref.userData != null
                    && pref.userData.user != null
                    && !TextUtils.isEmpty(pref.userData.user.loyaltyBannerTag)
                    && !TextUtils.isEmpty(pref.userData.user.rewardSegmentId)
    } catch (e: Exception) {
        // The exception is logged only while an activity is attached and logging is enabled.
        if (activity != null && AppPreferences.getInstance(activity).isLogEnabled()) {
            ErrorLogger2.logException(
                TextHelpers.tagOf(scope),
                e.message,
                e
            )
        }
    }
    hashMap["multibrand_abtest"] = "A"

    hashMap["redclub_pricing_abtest"] = mPref.redClubPricingAbGroup
    hashMap["redclub_pricing_factor"] = mPref.redClubPricingFactor
    // Both trackers receive the same map under the same event name.
    AnalyticsTracker.trackCleverTapEvent(
        "Homescreen Visited",
        hashMap
    )
    AnalyticsTracker.logAppsFlyerEvent(
        "Homescreen Visited",
        hashMap
    )
}
