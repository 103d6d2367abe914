package unnamed

import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/** The loaded hotel's name in the detail's title header (HotelDetailUpdateTask). */
class DetailBindAction(private val model: HotelDetailModel, private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        activity.pdpTitleHeaderBinding.titleText.text = model.hotelName ?: ""
    }
}
