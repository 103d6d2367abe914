package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The gift card order id: its voucher is requested for it (PostPaymentBookingIdHandler).
 */
class GiftCardOrderAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.bookingId.value = value
    }
}
