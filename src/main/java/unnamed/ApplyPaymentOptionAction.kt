package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * The page's amount carries a voucher, a Red Club membership or a gift card: the payment options are
 * fetched again for it (only the values that are set are sent), with the loader showing.
 */
class ApplyPaymentOptionAction(
    private val activity: BookingPayNowActivity,
    private val paymentMode: String,
    private val voucherCode: String,
    private val clubMembershipId: String,
    private val giftCardPrice: String,
    private val paymentValue: String
) : () -> Unit {
    override fun invoke() {
        val params = HashMap<String, Any>()
        if (paymentMode.isNotEmpty()) params["payment_mode"] = paymentMode
        if (voucherCode.isNotEmpty()) params["voucher_code"] = voucherCode
        if (clubMembershipId.isNotEmpty()) params["club_membership_id"] = clubMembershipId
        if (giftCardPrice.isNotEmpty()) params["gift_card_price"] = giftCardPrice
        if (paymentValue.isNotEmpty()) params["amount"] = paymentValue
        activity.showLoadingDialog()
        activity.sharedViewModel().fetchPaymentOptions(params)
    }
}
