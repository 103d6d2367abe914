package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * The room prices of the detail were loaded (HotelDetailStateHandler): the progress dialog goes.
 */
class PriceUpdatedAction(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        activity.hideProgress()
    }
}
