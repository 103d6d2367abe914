package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/** The booking (availability) is known: the screen shows it. */
class PostPaymentAvailabilityHandler(private val activity: PostPaymentBaseActivity) :
    Function1<HotelAvailabilityModel?, Unit> {
    override fun invoke(model: HotelAvailabilityModel?) {
        activity.onAvailabilityLoaded(model)
    }
}
