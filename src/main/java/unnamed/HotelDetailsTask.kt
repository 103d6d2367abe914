package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelDetailModel

/** Publishes the booked hotel's details to the post-payment screens. */
class HotelDetailsTask(private val vm: PpSharedVm, private val model: HotelDetailModel) : () -> Unit {
    override fun invoke() {
        vm.hotelDetail.value = model
        vm.hdViewModel.value = model
    }
}
