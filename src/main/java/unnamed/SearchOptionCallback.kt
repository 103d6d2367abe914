package unnamed

import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.ui.fragment.HomeFragment
import java.util.HashMap

/**
 * HomeFragment's first resume, run with the "rd_search_option_key" label (written: the class was
 * missing): the user's search-improvement group (A when the CleverTap flag named by the label is
 * on, else B, as SearchBoxOptionCallback and the home visit event compute it) is put on the
 * CleverTap profile, so the later search events can be split by it.
 */
class SearchOptionCallback(private val fragment: HomeFragment) : TranslationCallback {

    override fun onTranslated(label: String?) {
        val context = fragment.context ?: return
        val profile = HashMap<String, Any>()
        profile["search_improvement_abtest"] =
            if (AnalyticsUtils3.isCleverTapFlagEnabled(context, label)) "A" else "B"
        CleverTapAPI.getDefaultInstance(context)?.pushProfile(profile)
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
