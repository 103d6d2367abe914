/*
 * Builds a JSON payment payload from the booking values and encrypts it with the view model's
 * stored temporary data. It then asks the exchange view model for payment options, passing the
 * encrypted text under the "data" key.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.ui.pp.BookingPayNowActivity
import org.json.JSONObject

class PaymentSubmitAction(
    val activity: BookingPayNowActivity,
    val promoCode: String?,
    val bookingSalt: String?,
    val clubMemberId: String?,
    val gcOrderId: String?,
    val bookingAmount: String?,
) : () -> Unit {

    override fun invoke() {
        val context = activity
        val exchangeVm: ExchangeVm = context.exchangeViewModel

        // Null inputs become empty strings, so the checks below treat null and empty the same way.
        val couponCode = promoCode.orEmpty()
        val salt = bookingSalt.orEmpty()
        val membershipId = clubMemberId.orEmpty()
        val giftCardOrder = gcOrderId.orEmpty()
        val totalAmount = bookingAmount.orEmpty()

        val line_items = JSONObject()
        if (!TextUtils.isEmpty(couponCode)) {
            line_items.put("coupon_code", couponCode)
        }
        // The amount is always written, even when empty, while the coupon is added only when
        // present.
        line_items.put("amount", totalAmount)

        // Only the first non-empty value among membership id, salt and gift card order is sent.
        // For example, with both a membership id and a salt, only user_club_membership_id appears.
        when {
            membershipId.isNotEmpty() -> {
                line_items.put("user_club_membership_id", membershipId)
            }
            salt.isNotEmpty() -> {
                line_items.put("salt", salt)
            }
            giftCardOrder.isNotEmpty() -> {
                line_items.put("gift_cards_order_id", giftCardOrder)
            }
        }

        val encrypt = AppUtil.encryptAndEncode(
            line_items.toString(),
            exchangeVm.prefs.getTmpData(),
        )
        val params = hashMapOf("data" to encrypt)
        if (!params.isEmpty()) {
            context.exchangeViewModel.setStateEvent(ExchangeKeys.PaymentOptions, paramMap = HashMap<String, Any>(params))
        } else {
            PaymentErrorDialog(
                context,
                "dialog_general_error",
                true,
                null,
                context,
            )
        }
    }
}
