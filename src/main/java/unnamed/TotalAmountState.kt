package unnamed

/**
 * The payable total shown on the payment page (PnSharedViewModel.totalAmountStore): the text of the
 * amount and a counter that changes on every update, so an equal amount still notifies.
 */
data class TotalAmountState(val version: Int, val amount: String = "") : ViewState
