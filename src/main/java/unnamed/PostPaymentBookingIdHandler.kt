package unnamed

import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/** The gift card order id arrived (PpSharedVm.bookingId): its voucher is requested. */
class PostPaymentBookingIdHandler(private val activity: PostPaymentBaseActivity) : Function1<String?, Unit> {
    override fun invoke(orderId: String?) {
        GiftCardOrderTask(activity, orderId).invoke()
    }
}
