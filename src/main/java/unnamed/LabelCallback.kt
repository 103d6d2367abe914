package unnamed

import android.view.View
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment

/**
 * The labels LabelLoader fetches for a page, put on its views: HomeFragment's Goama switch
 * ("android_goama_enabled_new", ActionRunnable3 case 13) and LongStayHomeFragment's KoolKost
 * texts (DelayedRunnable case 20).
 */
class LabelCallback(private val target: Any) : TranslationCallback {

    /** Only "true", in any letter case, shows the Goama button (the playground tab's show/hide button). */
    override fun onTranslated(label: String?) {
        val fragment = target as HomeFragment
        fragment.homeBinding!!.showHideBtn.visibility =
            if ("true".equals(label, ignoreCase = true)) View.VISIBLE else View.GONE
    }

    /** kk_desc_text is the page's description (and its spotlight copy); kk_note follows it. */
    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
        val fragment = target as LongStayHomeFragment
        if (labels == null || !fragment.isAdded) return
        val description = labels["kk_desc_text"].orEmpty()
        val note = labels["kk_note"].orEmpty()
        val text = if (note.isEmpty()) description else "$description\n$note"
        fragment.binding.kkDesc.text = text
        fragment.binding.kkDescSpotlight.text = text
        fragment.binding.atKoolKostTv.text = labels["top_section_at_koolkost"].orEmpty()
    }
}
