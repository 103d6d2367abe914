/*
 * Sends a tap on the hotel detail screen to one action, fixed at construction: 0 opens the review
 * sheet placed below the address, 1 opens the hotel map, and any other value opens the photo
 * gallery.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdClickListener2(
    private val activity: HdActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val defaultFlag = HdActivity.DEFAULT_FLAG
                activity.showReviewSheet(0, "below_address")
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val defaultFlag = HdActivity.DEFAULT_FLAG
                activity.openHotelMap()
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val defaultFlag = HdActivity.DEFAULT_FLAG
                // The tag is read at tap time and passed to the gallery action that doOnIO runs.
                val closeImageTag = activity.viewBinding.closeImage.getTag()
                activity.doOnIO { OpenPhotoGalleryAction(activity, closeImageTag).invoke() }
            }
        }
    }
}
