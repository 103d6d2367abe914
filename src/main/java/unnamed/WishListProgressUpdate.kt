/*
 * Advances or resets paging on the wishlist screen by reading and writing the activity's paging
 * fields. On a first load it hides the progress bar and fetches the next page. Otherwise it
 * rebuilds the query and restarts from page 1, but only once, because reachedEnd guards that path.
 */
package unnamed

import com.belmelio.app.R
import android.view.View
import android.widget.ProgressBar
import com.belmelio.app.ui.activity.WishListActivity
import kotlin.jvm.functions.Function0

class WishListProgressUpdate(private val activity: WishListActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        if (viewModel.firstLoad) {
            (activity.findCachedViewById(R.id.progressBar) as ProgressBar).visibility =
                View.GONE
            // pageNumber is incremented before the call, so a current page of 1 leads to fetching
            // page 2.
            activity.scrollDepth++
            activity.viewModel.fetchHotels(
                ++activity.pageNumber,
                activity,
                activity,
                activity.refreshOnLoad,
                activity.dealPromoCode
            )
        } else {
            if (!activity.reachedEnd) {
                activity.reachedEnd = true
                viewModel.buildQueryParams()
                activity.pageNumber = 1
                activity.refreshOnLoad = false
                activity.loadWishlistPage()
            }
            if (!activity.viewModel.firstLoad) {
                (activity.findCachedViewById(R.id.progressBar) as ProgressBar).visibility =
                    View.GONE
            }
        }
    }
}
