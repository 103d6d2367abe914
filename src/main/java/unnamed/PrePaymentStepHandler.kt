package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The checkout step of the page (0 choosing, 1 confirmed, 2 paid). */
class PrePaymentStepHandler(private val activity: PrePaymentBaseActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.pnSharedViewModel.checkoutStore.dispatch(CheckoutAction.MoveTo(value))
    }
}
