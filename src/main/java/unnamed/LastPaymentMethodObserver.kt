package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The method paid with last time; the page keeps it to preselect. */
class LastPaymentMethodObserver(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.pnSharedViewModel.lastPaymentMethod = value
    }
}
