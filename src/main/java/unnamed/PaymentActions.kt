package unnamed

/**
 * The actions PayNowAction hands to the pay-now page's state: Action carries the payment-option
 * query (salt, voucher, amount, guest) that PaymentJob puts into the page state (PnViewState).
 */
sealed class PaymentActions {
    data class Action(val queryParams: PaymentOptionQueryParams) : PaymentActions()
}
