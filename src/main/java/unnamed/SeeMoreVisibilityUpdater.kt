/*
 * Shows or hides the deal page's see-more view with the given flag, doing nothing while that view
 * is null.
 */
package unnamed

import com.belmelio.app.ui.activity.DealPageActivity

class SeeMoreVisibilityUpdater constructor(val sheet: DealPageActivity
) : (Boolean) -> Unit {
    override fun invoke(isSeeMoreVisible: Boolean) {
        val seeMoreView = sheet.seeMoreView
        if (seeMoreView != null) {
            seeMoreView.setVisible(isSeeMoreVisible)
        }
    }
}
