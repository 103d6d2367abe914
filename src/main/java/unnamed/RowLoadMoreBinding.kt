package unnamed

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of row_load_more.xml as SearchAreaAdapter binds them for SearchSuggestionViewHolder.
 */
class RowLoadMoreBinding(
    private val rootView: ConstraintLayout,
    val loadMoreBtn: TextView,
    val loadMorePb: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
