/*
 * Ends the loading state of the hotel detail screen. It stops the shimmer, fades it out and hides
 * it, and fades in the footer, all over the medium animation duration.
 */
package unnamed

import com.belmelio.app.R
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityAnimator(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        val duration = activity.resources.getInteger(R.integer.anim_duration_medium)
        activity.viewBinding.loadingShimmer.stopShimmer()
        ViewAnimationHelper.fadeOutAndHide(duration, activity.viewBinding.loadingShimmer)
        ViewAnimationHelper.fade(duration, activity.hdMainContentBinding.footerLayout)
    }
}
