/*
 * Adds paging to a review list shown in a ReviewBottomSheetDialog. The listener asks the dialog's
 * review view model for the next page once the last loaded item is visible.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

class ReviewScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val dialog: ReviewBottomSheetDialog
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        dialog.reviewViewModel?.let {
            Logger3.d("ReviewsActivity", "firstVisibleItemPosition = $firstVisibleItemPosition\n" +
                    " visibleItemCount = $visibleItemCount\n" +
                    "totalItemCount = $totalItemCount\n" +
                    "currentPage = ${it.currentPage}\n" +
                    "nextPage = ${it.nextPage}")

            // Requests the next page once the end of the list is reached and nothing is loading
            if (it.isLoading.value == false) {
                // Nothing is fetched while the view model is loading, or once nextPage no longer
                // exceeds currentPage.
                if ((it.nextPage > it.currentPage)) {
                    // Example: first visible 15, 5 visible, 20 loaded gives 15 + 5 >= 20, so the
                    // end is reached.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // An empty list reports a first visible position of -1, which blocks the
                        // request.
                        if (firstVisibleItemPosition >= 0) {
                            // Requires ten items per loaded page: with currentPage 2, at least 20
                            // items must be present.
                            if (totalItemCount >= (it.currentPage * 10)) {
                                it.isFirstPage = false
                                it.fetchReview()
                            }
                        }
                    }
                }
            }

        }

    }

}
