/*
 * Callback that applies a loaded batch of reviews to the dialog's adapter. A first page replaces
 * the list and refreshes every row, while later pages append and notify only the inserted range.
 */
package unnamed

import com.belmelio.app.model.ReviewModel
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

class ReviewListUpdater(val dialog: ReviewBottomSheetDialog) : (ArrayList<ReviewModel>?) -> Unit {

    override fun invoke(reviews: ArrayList<ReviewModel>?) {
        val reviewAdapter = dialog.reviewAdapter ?: return
        // A missing view model counts as not the first page, so its data is appended.
        val isReset = dialog.reviewViewModel?.isFirstPage ?: false

        // Null or empty results leave the list unchanged, so an empty first page keeps the old
        // reviews.
        reviews?.let { reviewData ->
            if (reviewData.isNotEmpty()) {
                val list = reviewAdapter.reviewList

                if (isReset) {
                    list.clear()
                    list.addAll(reviewData)
                    reviewAdapter.notifyDataSetChanged()
                } else {
                    // Example: with 10 rows and 5 new reviews, rows 10 to 14 are reported as
                    // inserted.
                    val size = list.size
                    list.addAll(reviewData)
                    reviewAdapter.notifyItemRangeInserted(size, reviewData.size)
                }
            }
        }
    }
}
