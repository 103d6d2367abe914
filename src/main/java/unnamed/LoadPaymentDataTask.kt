package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Hands the last payment data, if any, to the page. */
class LoadPaymentDataTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.paymentData?.let { vm.paymentDataLiveData.value = it }
    }
}
