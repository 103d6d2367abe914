package unnamed

/** The actions of PnSharedViewModel.paymentStore. */
sealed class PaymentAction : HotelDetailUpdateState {
    data class Start(val methodCode: String?) : PaymentAction()
}
