package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** onStart while nothing is paid yet: the payment options are fetched again for the page's purchase (PaymentSubmitAction). */
class RefreshPaymentOptionsAction(private val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.sharedViewModel()
        PaymentSubmitAction(activity, model.promoCodeLiveData.value, model.bookingSalt.value, model.memberIdLiveData.value,
            model.giftCardIdLiveData.value?.takeIf { it > 0 }?.toString(), model.payNowPriceLiveData.value).invoke()
    }
}
