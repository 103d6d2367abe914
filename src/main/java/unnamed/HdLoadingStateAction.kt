package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdLoadingStateAction(
    private val activity: HdActivity, private val visible: Boolean
) : () -> Unit {
    override fun invoke() {
        // Shimmer and main content are shown mutually exclusively. The no-network image is always
        // hidden.
        ViewUtils.setVisible(activity.viewBinding.shimmerAnimation, visible)

        if (visible) activity.viewBinding.shimmerAnimation.startShimmer() else activity.viewBinding.shimmerAnimation.stopShimmer()

        ViewUtils.setVisible(activity.hdMainContentBinding.llMainContent, !visible)
        ViewUtils.setVisible(activity.viewBinding.noNetworkImg, false)
    }
}
