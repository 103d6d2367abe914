package unnamed

import com.belmelio.app.ui.fragment.HomeFragment
import java.util.HashMap

/**
 * HomeFragment's search-box tap, run with the "rd_search_option_key" label: sends
 * "search_box_clicked" with the search-improvement A/B group (A when the CleverTap flag named by
 * the label is on, else B) and multibrand group B, then the same event with no properties.
 */
class SearchBoxOptionCallback(private val fragment: HomeFragment) : TranslationCallback {

    override fun onTranslated(label: String?) {
        val map = HashMap<String, String>()
        if (AnalyticsUtils3.isCleverTapFlagEnabled(fragment.context, label)) {
            map["search_improvement_abtest"] = "A"
        } else {
            map["search_improvement_abtest"] = "B"
        }
        map["multibrand_abtest"] = "B"
        AnalyticsUtils3.trackCleverTapEvent("search_box_clicked", map)
        AnalyticsUtils3.trackEventMap("search_box_clicked", HashMap<String, Any>())
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
