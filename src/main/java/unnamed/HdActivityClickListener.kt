/*
 * Routes a click on the hotel detail screen to one of three actions picked by the index fixed at
 * construction: the review sheet, the hotel location view or the reviews screen. The last two run
 * inside the activity's doOnUI, and read their view model values only when that block runs.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityClickListener(
    val activity: HdActivity,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any index other than 0 or 1, negatives included, falls through to the reviews
        // navigation.
        when (caseIndex) {
            0 -> {
                activity.showReviewSheet(0, "below_address")
            }
            1 -> {
                activity.doOnUI {
                    OpenHotelLocationAction(
                        activity,
                        activity.nearByLandmarks,
                        activity.hdSharedViewModel.aboutProperty,
                        activity.hdSharedViewModel.directionByRoad,
                        activity.hdSharedViewModel.directionFromStation,
                        activity.hdSharedViewModel.directionFromAirport
                    ).invoke()
                }
            }
            else -> {
                activity.doOnUI {
                    ReviewsNavigation(
                        activity,
                        activity.hdSharedViewModel.reviewsBreakup
                    ).invoke()
                }
            }
        }
    }
}
