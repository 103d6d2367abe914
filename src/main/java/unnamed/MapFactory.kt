package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.longstay.model.CheckAvailabilityModel

/**
 * LongStayReviewBookingActivity's second observer of the availability answer: it holds nothing
 * of the screen (made without arguments), so it only keeps the answer observed; the screen's own
 * handling is CallbackAdapter2 kind 2.
 */
class MapFactory : Observer<Result2<CheckAvailabilityModel>> {
    override fun onChanged(value: Result2<CheckAvailabilityModel>) {}
}
