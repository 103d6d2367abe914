/*
 * Deferred action that shows or hides the activity's rate-reviews block, dashed divider and review
 * header together, using one flag.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

private class RateReviewsVisibilityAction(
    private val activity: HdActivity,
    private val visible: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.hdMainContentBinding.apply {
            llRateReviews.setVisible(visible)
            viewDashed.setVisible(visible)
            tvRateReviewHeaders.setVisible(visible)
        }
    }
}
