package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The member (Red Club purchase) flow changed: the page labels follow it. */
class PrePaymentRefresher(private val activity: PrePaymentBaseActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.pnSharedViewModel.isLoggedInFlow = value
        activity.refreshLabels(true)
    }
}
