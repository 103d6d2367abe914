package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/**
 * The payment-timer A/B flag as read from the "ct_is_payment_timer_enabled" label (TranslationLoader2):
 * "true" (any case) puts the page in timer variant A.
 */
class PnStringSetAction(private val model: PnSharedViewModel, private val value: String?) : () -> Unit {
    override fun invoke() {
        model.paymentTimerVariantA = value.equals("true", true)
    }
}
