package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The price of the room changed: the guest is told and the page loads the options again. */
class ErrorStateObserver(private val activity: PrePaymentBaseActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.dismissLoadingDialog()
            UiUtils.showInfoDialog(activity, activity.dbHelper.getLabel("inventory_price_error"))
            activity.pnSharedViewModel.updatePnCategory("All")
        }
    }
}
