package com.belmelio.app.model.gc.purchase

import com.belmelio.app.model.PaymentMethodsSubChildModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bought gift card order's voucher (the "gc_voucher_details" answer): what is left to pay, how
 * (the bank transfer's account, bank icon and remaining minutes, the payment options), shown by the
 * gift card details screen and the bank transfer steps.
 */
class GiftCardVoucherModel : Serializable {
    @SerializedName("gift_cards_order_id")
    var giftCardsOrderId: String? = null

    @SerializedName("amount")
    var amount: Long? = null

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("bank_icon")
    var bankIcon: String? = null

    @SerializedName("payment_time_remaining")
    var paymentTimeRemaining: Int? = null

    @SerializedName("payment_options")
    var paymentOptions: ArrayList<PaymentMethodsSubChildModel?>? = null
}
