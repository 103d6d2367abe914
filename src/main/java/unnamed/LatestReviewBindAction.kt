package unnamed

import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/** The latest-review block of the detail shows only when the hotel has a latest review (HotelDetailUpdateTask). */
class LatestReviewBindAction(
    private val review: HotelDetailModel.LatestReview?,
    private val activity: HdActivity,
    private val reviewCount: Int
) : () -> Unit {
    override fun invoke() {
        activity.hdMainContentBinding.detailBinding.root.setVisible(review != null && reviewCount > 0)
    }
}
