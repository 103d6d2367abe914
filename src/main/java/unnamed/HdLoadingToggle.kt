/*
 * When invoked, hides the loading shimmer and main content root and shows the back image, since
 * showNoNetwork is always true.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdLoadingToggle(
    private val activity: HdActivity
) : () -> Unit {

    private val showNoNetwork = true

    override fun invoke() {
        activity.viewBinding.apply {
            loadingShimmer.setVisible(!showNoNetwork)
            activity.hdMainContentBinding.root.setVisible(!showNoNetwork)
            backImage.setVisible(showNoNetwork)
        }
    }
}
