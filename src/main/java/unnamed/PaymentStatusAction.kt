package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The payment-status text of the answer (PaymentStatusHandler2) goes to paymentStatusLiveData, as PaymentStatusHandler sets it; run through doOnIO, so posted. */
class PaymentStatusAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.paymentStatusLiveData.postValue(value)
    }
}
