/*
 * Immutable ViewState of price, club, gift-card and payment-option fields, each nullable with a
 * default.
 */
package unnamed

data class PnViewState(
    val totalPrice: String? = "",
    val isRedClubPayment: Boolean? = false,
    val clubMemberId: String? = "",
    val gcOrderId: Long? = 0L,
    val isGiftCardPurchase: Boolean? = false,
    val paymentOptionQueryParam: PaymentOptionQueryParams? = null
): ViewState
