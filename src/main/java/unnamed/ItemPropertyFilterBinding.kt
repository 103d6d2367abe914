package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of row_popular_filter_grid.xml as FilterAdapter binds them for PropertyFilterViewHolder
 * (propertyFilterIv, propertyFilterTitle).
 */
class ItemPropertyFilterBinding(
    private val rootView: ConstraintLayout,
    val image: ImageView,
    val label: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
