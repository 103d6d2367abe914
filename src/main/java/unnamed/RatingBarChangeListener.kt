package unnamed

import android.widget.RatingBar
import com.belmelio.app.model.CheckInModel

/**
 * The star bar of the rate-your-stay row (RateStayAdapter): a rating the user sets opens the rating
 * screen with it, as a tap on a score cell does (RatingCellClickListener).
 */
class RatingBarChangeListener(
    private val holder: RateStayViewHolder,
    private val booking: CheckInModel.Booking
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            holder.openRateBooking(rating.toInt(), booking)
        }
    }
}
