package unnamed

import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/** The booked hotel's details are known: the screen shows them. */
class PostPaymentPriceHandler(private val activity: PostPaymentBaseActivity) :
    Function1<HotelDetailModel?, Unit> {
    override fun invoke(model: HotelDetailModel?) {
        activity.onHotelDetailLoaded(model)
    }
}
