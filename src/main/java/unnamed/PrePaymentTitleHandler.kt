/*
 * Passes each observed title string to the activity's showTitle to show it.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The page title. */
class PrePaymentTitleHandler(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.showTitle(value)
    }
}
