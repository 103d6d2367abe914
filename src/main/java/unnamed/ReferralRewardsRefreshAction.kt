/*
 * Loads the next page of referral rewards only while the view model is enabled. It hides the
 * progress bar, then increments fragment.page before fetching, and passes the fragment as both
 * callback arguments.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment

class ReferralRewardsRefreshAction(val fragment: AllReferralRewardsFragment) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        if (viewModel.enabled) {
            val progressBar = fragment.findCachedViewById(ViewIds.progressBar) as ProgressBar
            progressBar.visibility = View.GONE

            val pageNumber = fragment.page + 1
            fragment.page = pageNumber

            viewModel.fetchReferralRewards(pageNumber, fragment, fragment)
        }
    }
}
