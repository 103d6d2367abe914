package unnamed

/** The actions of PnSharedViewModel.checkoutStore. */
sealed class CheckoutAction : HotelDetailUpdateState {
    data class MoveTo(val step: Int) : CheckoutAction()
}
