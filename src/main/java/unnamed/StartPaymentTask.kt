package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Counts the payment attempt and shows the loader (runs in the background). */
class StartPaymentTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.paymentStore.dispatch(PaymentAction.Start(vm.childC))
        vm.showLoaderLiveData.postValue(true)
    }
}
