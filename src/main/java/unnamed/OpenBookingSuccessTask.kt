package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The booking is paid: opens its voucher. The argument is the instant-payment flag ("true" for the instant methods). */
class OpenBookingSuccessTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.initActionLiveData.value = true
    }
}
