/*
 * Rounds a rating bar's value to whole stars, then opens the booking rating with that whole value.
 */
package unnamed

import android.widget.RatingBar
import com.belmelio.app.model.CheckInModel

class RatingChangeListener(
    private val viewHolder: RateStayViewHolder,
    private val booking: CheckInModel.Booking
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val roundRating = Math.round(rating)
        val floatRating = roundRating.toFloat()
        // A fractional value such as 3.6 is reset to 4.0, which fires this listener again and then
        // takes the else branch.
        if (rating != floatRating) {
            viewHolder.ratingBar.rating = floatRating
        } else {
            viewHolder.openRateBooking(roundRating, booking)
        }
    }
}
