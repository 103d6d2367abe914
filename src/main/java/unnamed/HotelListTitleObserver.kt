/*
 * Reacts to a new hotel list title: a non-null title becomes the area details and the timer title
 * fades out; null is ignored.
 */
package unnamed

import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelListTitleObserver(val activity: HotelListActivity) : (String?) -> Unit {
    override fun invoke(title: String?) {
        if (title != null) {
            activity.areaDetails = title

            val binding = activity.hotelListBinding
            ViewAnimationHelper.fadeOut(
                binding.includedTimerLayout.titleText,
                HotelListAnimationListener(activity)
            )
        }
    }
}
