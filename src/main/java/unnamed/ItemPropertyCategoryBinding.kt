package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of a property-category row (FilterAdapter: row_popular_filter_grid / _many): the
 * root, the category image (propertyFilterIv) and its label (propertyFilterTitle).
 */
class ItemPropertyCategoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val image: ImageView,
    @JvmField val label: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
