package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The view binding of row_user_search_item (a search suggestion row), in the order
 * SearchAreaAdapter builds it.
 */
class RowUserSearchItemBinding(
    val searchBorderIv: View,
    val searchDesc: TextView,
    val searchTitle: TextView,
    val rootView: ConstraintLayout,
    val searchIv: RoundRectCornerImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
