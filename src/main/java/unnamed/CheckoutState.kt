package unnamed

/**
 * The checkout step of the payment page (PnSharedViewModel.checkoutStore): 0 choosing, 1 confirmed,
 * 2 paid.
 */
data class CheckoutState(val step: Int) : ViewState
