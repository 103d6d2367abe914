/*
 * Writes the hotel name from an observed hotel detail into PpStepsActivity's name view; a null
 * detail leaves the view empty.
 */
package unnamed

import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.pp.PpStepsActivity

/** The booked hotel's name. */
class HotelDetailHandler(private val activity: PpStepsActivity) : Function1<HotelDetailModel?, Unit> {
    override fun invoke(value: HotelDetailModel?) {
        activity.viewBinding.hotelNameTv.text = value?.hotelName
    }
}
