package unnamed

/**
 * The payment attempt (PnSharedViewModel.paymentStore): how many were started, and the chosen
 * method's code.
 */
data class PaymentState(val attempts: Int, val methodCode: String? = null) : ViewState
