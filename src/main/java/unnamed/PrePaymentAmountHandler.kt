package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The amount to pay, in the page total. */
class PrePaymentAmountHandler(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.pnSharedViewModel.updateTotalAmountToPay(value)
    }
}
