package unnamed

import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * The payment page's selection state (PrePaymentSelectAction, was missing): set once a payment
 * sub-channel has been chosen.
 */
class PrePaymentFormState {
    var hasSelection = false
}

/** Keeps the chosen sub-channel code on the shared view model (PnSharedViewModel.childC). */
class PrePaymentSelectTask(private val activity: PrePaymentBaseActivity, private val subChannel: String) : () -> Unit {
    override fun invoke() {
        activity.pnSharedViewModel.childC = subChannel
    }
}
