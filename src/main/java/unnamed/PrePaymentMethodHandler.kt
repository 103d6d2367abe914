package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.PmListModel

/** The chosen payment method: tracked and its loading state shown. */
class PrePaymentMethodHandler(private val activity: PrePaymentBaseActivity) : Observer<PmListModel> {
    override fun onChanged(value: PmListModel) {
        activity.pnSharedViewModel.trackPaymentChannelClick(value)
        activity.pnSharedViewModel.setLoadingVisible(value, "")
    }
}
