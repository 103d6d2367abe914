/*
 * Holds the views and state for a rating row with three issue entries: the included bindings,
 * unselected and selected smiley icons, and mutable fields for feedback, selection and a listener.
 * Each member is exposed as a plain field through @JvmField.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.RatingFeedback

class TripleIssueRatingViewHolder(tripleIssueRatingBinding: LayoutBinding) :
    RecyclerView.ViewHolder(tripleIssueRatingBinding.root) {

    /**
     * Index order matches both icon arrays, so entry 0 pairs the top item with the sad icons and
     * entry 2 pairs the bottom item with the happy ones.
     */
    @JvmField
    val tripleViews: Array<ItemBinding3> = arrayOf(
        tripleIssueRatingBinding
            .includeTopIssueRating,
        tripleIssueRatingBinding
            .includeMiddleIssueRating,
        tripleIssueRatingBinding
            .includeBottomIssueRating
    )
    @JvmField
    val unselectedSmileyIcons: Array<Int> = arrayOf(
        R.drawable.ic_smiley_unselected_sad,
        R.drawable.ic_smiley_unselected_neutral,
        R.drawable.ic_smiley_unselected_happy
    )
    @JvmField
    val selectedSmileyIcons: Array<Int> = arrayOf(
        R.drawable.ic_smiley_selected_sad,
        R.drawable.ic_smiley_selected_neutral,
        R.drawable.ic_smiley_selected_happy
    )

    @JvmField
    var ratingFeedbacks: ArrayList<RatingFeedback>? = null

    @JvmField
    var selectedRating: Int = 0
    @JvmField
    var ratingCount: Int = 0
    @JvmField
    var hasSelection: Boolean = false

    @JvmField
    var ratingListener: ResultCallback2? = null
}
