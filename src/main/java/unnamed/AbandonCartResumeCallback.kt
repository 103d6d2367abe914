package unnamed

import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.fragment.HomeFragment
import java.util.HashMap

/**
 * HomeFragment's "show_rd_abandon_cart" label on resume (its incomplete booking belongs to the
 * current domain): when the switch is "true", not on the first launch, and the CleverTap feature
 * flag named by "rd_feature_flag_key" is on, the pending popup count is clamped into 1..4.
 */
class AbandonCartResumeCallback(private val fragment: HomeFragment) : TranslationCallback {

    override fun onTranslated(label: String?) {
        if (!BelmeLioApp.isFirstLaunch && "true".equals(label, ignoreCase = true)) {
            val key = fragment.dataHelper.getLabel("rd_feature_flag_key")
            val application = fragment.activity?.application ?: return
            val cleverTapAPI: CleverTapAPI? = CleverTapAPI.getDefaultInstance(application)
            // A missing CleverTap instance or feature-flag object is treated as disabled.
            val isPushFlagEnabled: Boolean = cleverTapAPI?.featureFlag()?.get(key, false) ?: false
            Logger3.info("featureFlag", "" + isPushFlagEnabled)
            if (isPushFlagEnabled) {
                val pendingCount = AddOnSelectionUtil.pendingCount
                if (pendingCount == 0 || pendingCount > 4) {
                    AddOnSelectionUtil.pendingCount = 4
                }
            }
        }
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
