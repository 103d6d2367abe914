/*
 * When an animation ends, works out the area text for the hotel list from the booking session and
 * fades it into the timer layout's area label.
 */
package unnamed

import android.animation.Animator
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import android.animation.AnimatorListenerAdapter

class HotelListAnimationListener(private val activity: HotelListActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val bookingSessionModel = BookingSessionHolder.instance.bookingSessionModel
        activity.areaDetails = bookingSessionModel.mAreaDetail
        // Search type 0 replaces the stored area detail with the translated near-me text.
        if (bookingSessionModel.mSearchType == 0) {
            activity.areaDetails = activity.mDbHelper.getTranslation("belmelio_near_me")
        } else {
            // Otherwise a non-empty unique slug, with mSans false, is resolved; an empty
            // resolution keeps the stored area detail.
            if (!bookingSessionModel.mSearchAreaUniqueSlug.isNullOrEmpty() && !bookingSessionModel.mSans) {
                val resolved = activity.searchSharedVm.resolveUniqueSlug(bookingSessionModel.mSearchAreaUniqueSlug)
                if (resolved.isNotEmpty()) {
                    activity.areaDetails = resolved
                }
            }
        }
        val hotelListBinding = activity.hotelListBinding
        hotelListBinding.includedTimerLayout.areaText.setText(activity.areaDetails)
        ViewAnimationHelper.fadeInTextSlow(hotelListBinding.includedTimerLayout.areaText)
    }
}
