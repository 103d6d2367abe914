package unnamed

/** The actions of PnSharedViewModel.totalAmountStore. */
sealed class TotalAmountAction : HotelDetailUpdateState {
    data class UpdateAmount(val amount: String) : TotalAmountAction()
}
