/*
 * Binds the reviews sheet's views once, when the binding is built, so callers read them as typed
 * properties instead of looking each one up. The factory inflates the layout and hands it to the
 * private constructor, which resolves every id at once. getRoot returns that same inflated view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the detail's reviews sheet (layout review), as ReviewBottomSheetDialog reads it. */
class ReviewBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs during construction. If an id is missing from the inflated layout, the null
     * fails the non-null property type here and the binding is never created.
     */
    val pbReviews: ProgressBar = rootView.findViewById(R.id.pbReviews)
    val tvSortBy: TextView = rootView.findViewById(R.id.tvSortBy)
    val rvReviews: RecyclerView = rootView.findViewById(R.id.rvReviews)
    val sortBySpinner: Spinner = rootView.findViewById(R.id.sortBySpinner)
    val ivClose: ImageView = rootView.findViewById(R.id.ivClose)
    val clSort: LinearLayout = rootView.findViewById(R.id.clSort)
    val ivSort: ImageView = rootView.findViewById(R.id.iv_sort)
    // The sheet's message line and its review text block (ReviewTextAction, ReviewTextBinder, ReviewVisibilityCallback).
    val messageText: TextView = rootView.findViewById(R.id.messageText)
    val reviewText: TextView = rootView.findViewById(R.id.review_text)
    val reviewLayout: LinearLayout = rootView.findViewById(R.id.llyot_reviews)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReviewBinding = ReviewBinding(inflater.inflate(R.layout.review, null, false))
    }
}
