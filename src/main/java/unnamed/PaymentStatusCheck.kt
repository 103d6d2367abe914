package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/**
 * Back on the page after paying in a wallet or bank app: the loader shows until the payment status
 * (asked by PrePaymentBaseActivity.onPaymentReturn) answers.
 */
class PaymentStatusCheck(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.loaderState.postValue(true)
    }
}
