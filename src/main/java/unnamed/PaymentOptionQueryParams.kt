package unnamed

/**
 * The query of the pay-now payment options request, as PayNowAction builds it from the shared
 * view model: the booking's salt, the applied promo (voucher) code, the amount to pay and the
 * guest's id. PnViewState carries it to the pay-now screen.
 */
data class PaymentOptionQueryParams(
    val bookingSalt: String?,
    val voucherCode: String?,
    val amount: String?,
    val guestId: String?,
    // The payment mode the options are asked for; PayNowAction sends none.
    val paymentMode: String? = ""
)
