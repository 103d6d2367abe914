package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** A new amount to pay goes into the page state, which redraws the amount (PayNowStateCollector). */
class BookingAmountHandler(private val activity: BookingPayNowActivity) : (String?) -> Unit {
    override fun invoke(amount: String?) {
        val details = activity.sharedViewModel().amountDetails
        details.value = details.value.copy(totalPrice = amount ?: "")
    }
}
