/*
 * Handles a click on the hotel detail screen by running one of three actions, chosen by the code
 * given at construction. Code 0 calls onLocationClick with the "below_address" source. Code 1
 * hands an OpenHotelLocationAction to doOnIO, and any other code hands it a HotelDetailBlock.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityClickListener2(
    private val hotelDetailActivity: HdActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each listener instance runs one of three click actions, chosen by its action code
        when (action) {
            0 -> hotelDetailActivity.onLocationClick(0, "below_address")
            // Both doOnIO branches read the landmarks, about-property and direction values when
            // the click happens, not when the listener is built, so they carry whatever the
            // activity and view model hold at the tap.
            1 -> hotelDetailActivity.doOnIO(
                OpenHotelLocationAction(
                    hotelDetailActivity,
                    hotelDetailActivity.nearByLandmarks,
                    hotelDetailActivity.hdSharedViewModel.aboutProperty,
                    hotelDetailActivity.hdSharedViewModel.directionByRoad,
                    hotelDetailActivity.hdSharedViewModel.directionFromStation,
                    hotelDetailActivity.hdSharedViewModel.directionFromAirport))
            else -> hotelDetailActivity.doOnIO(
                HotelDetailBlock(
                    hotelDetailActivity,
                    hotelDetailActivity.hdSharedViewModel.aboutProperty,
                    hotelDetailActivity.hdSharedViewModel.directionByRoad,
                    hotelDetailActivity.hdSharedViewModel.directionFromStation,
                    hotelDetailActivity.hdSharedViewModel.directionFromAirport))
        }
    }

}
