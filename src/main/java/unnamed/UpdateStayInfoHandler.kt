package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The stay's details were updated: the page's booking details are refreshed from the view model. */
class UpdateStayInfoHandler(private val activity: BookingPayNowActivity) : (Resource<*>?) -> Unit {
    override fun invoke(result: Resource<*>?) {
        if (result is Resource.Success) {
            activity.sharedViewModel().refreshBookingDetails(false)
        }
    }
}
