package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The payment token of a linked wallet: the payment goes on with it. */
class PrePaymentTokenHandler(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isNotEmpty()) {
            activity.pnSharedViewModel.startPayment(value)
        }
    }
}
