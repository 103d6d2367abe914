/*
 * Callable action that swaps a shimmer placeholder with the main content: when visible, the
 * shimmer shows and animates and the content hides, otherwise the reverse.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdLoadingStateAction(
    private val activity: HdActivity, private val visible: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.viewBinding.loadingShimmer.setVisible(visible)

        if (visible) activity.viewBinding.loadingShimmer.startShimmer() else activity.viewBinding.loadingShimmer.stopShimmer()

        activity.hdMainContentBinding.root.setVisible(!visible)
        // The back image is hidden in both states.
        activity.viewBinding.backImage.setVisible(false)
    }
}
