/*
 * Adapts a callback to an androidx Observer: every value given to onChanged, null included, goes
 * to the callback unchanged. The kindOfActivity number picks a branch, but each branch, the
 * fallback for unknown numbers included, ends in the same callback call.
 */
package unnamed

import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity

class ActivityCallbackObserver<T> constructor(
    val callback: (T?) -> Unit,
    val kindOfActivity: Int
) : androidx.lifecycle.Observer<T?> {

    /**
     * The value is forwarded once per change, whatever kindOfActivity holds.
     */
    override fun onChanged(resource: T?) {
        // Each id stands for the activity that registered the callback
        when (kindOfActivity) {
            0 -> {
                var defaultKindOfActivity = PrePaymentBaseActivity.DEFAULT_VALUE
                callback(resource)
            }
            1 -> {
                var defaultKindOfActivity = ProfilePaymentSettingsActivity.DEFAULT_INDEX
                callback(resource)
            }
            2 -> {
                var defaultKindOfActivity = ProfileActivity.DEFAULT_INDEX
                callback(resource)
            }
            3 -> {
                var defaultKindOfActivity = SearchBaseActivity.defaultCode
                callback(resource)
            }
            else -> {
                var defaultKindOfActivity = SearchBaseActivity.defaultCode
                callback(resource)
            }
        }
    }
}
