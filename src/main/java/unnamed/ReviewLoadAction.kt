package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/** The reviews row of the detail: the loaded hotel's review count (HotelDetailUpdateTask). */
class ReviewLoadAction(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        val hotel = activity.hotelDetail ?: return
        activity.hdMainContentBinding.reviewCountText.text = hotel.guestReviewsCount.toString()
    }
}
