/*
 * Sends the brand page's search-box click analytics and is run as a coroutine through
 * BrandSearchOpenedJob. The preference is read on the IO dispatcher, and then each of the two A/B
 * flags maps to "A" when enabled and "B" otherwise.
 */
package unnamed

import com.belmelio.app.brand.landing.BrandLandingActivity
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendSearchBoxClick(activity: BrandLandingActivity) {
    val map = HashMap<String, String>()

    val rdSearchOptionKey = withContext(Dispatchers.IO) {
        activity.sharedPreferences.getString("rd_search_option_key")
    }
    // For example, with the CleverTap flag on and multibrand off, the map is
    // search_improvement_abtest=A and multibrand_abtest=B.
    if (AnalyticsUtils3.isCleverTapFlagEnabled(activity, rdSearchOptionKey)) {
        map["search_improvement_abtest"] = "A"
    } else {
        map["search_improvement_abtest"] = "B"
    }

    if (activity.multibrandFlag.isEnabled()) {
        map["multibrand_abtest"] = "A"
    } else {
        map["multibrand_abtest"] = "B"
    }

    AnalyticsUtils3.trackCleverTapEvent("search_box_clicked", map)
    // The same event name is tracked a second time, with an empty property map.
    val ABTestProperties = HashMap<String, Any>()
    AnalyticsUtils3.trackEventMap("search_box_clicked", ABTestProperties)
}

/**
 * The coroutine BrandLandingActivity's search box launches (ClickDispatcher12 kind 7): sends the
 * search-box events of the brand page.
 */
class BrandSearchOpenedJob(
    private val activity: BrandLandingActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and completion are not used; the job only awaits sendSearchBoxClick.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sendSearchBoxClick(activity)
    }
}
