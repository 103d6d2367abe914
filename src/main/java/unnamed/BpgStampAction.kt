/*
 * When the hotel's experiment feature enables the stamp, looks up the "bpg_stamp" facility. If
 * that facility has an icon, it sets the view model's flag and hands a FacilityIconLoader to
 * doOnIO.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel

class BpgStampAction(
    private val viewModel: HdSharedViewModel,
    private val hotelDetail: HotelDetailModel
) : () -> Unit {

    override fun invoke() {
        val experimentFeature = hotelDetail.experimentFeature
        if (experimentFeature != null && experimentFeature.showBpgStamp) {
            // A null dbHelper or a missing facility ends the action without any change.
            viewModel.dbHelper?.getFacilityByName("bpg_stamp")?.let {
                if (!TextUtils.isEmpty(it.facilityIcon)) {
                    viewModel.isWishlisted = true
                    viewModel.doOnIO(
                        FacilityIconLoader(
                            viewModel, it.facilityIcon
                        )
                    )
                }
            }
        }
    }
}
