/*
 * Sends the search-box click analytics. It resolves a flag key and tags the event A or B depending
 * on whether that flag is enabled. It fixes the multibrand tag to A and reports the click to two
 * trackers. It must be called from a coroutine.
 */
package unnamed

import com.belmelio.app.ui.home.NewHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendSearchBoxClickCoroutine(private val fragment: NewHomeFragment) {

    suspend fun sendSearchBoxClick() {
        val eventParams = HashMap<String, String>()
        // Reads the flag key off the main thread.
        val rdSearchOptionKey = withContext(Dispatchers.Default) {
            // The view model's translation is used first; the label store is read only when the
            // view model or its result is null.
            fragment.homeViewModel?.translate("rd_search_option_key") ?: fragment.dbHelper.getLabel("rd_search_option_key")
        }
        if (AnalyticsUtils3.isCleverTapFlagEnabled(fragment.requireContext(), rdSearchOptionKey)) {
            eventParams["search_improvement_abtest"] = "A"
        } else {
            eventParams["search_improvement_abtest"] = "B"
        }
        eventParams["multibrand_abtest"] = "A"
        AnalyticsUtils3.trackCleverTapEvent("search_box_clicked", eventParams)
        AnalyticsUtils3.trackEventMap("search_box_clicked", HashMap<String, Any>())
    }
}
