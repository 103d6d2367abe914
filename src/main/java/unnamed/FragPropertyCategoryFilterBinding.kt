package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of res/layout/frag_property_category_filter.xml that HomeFilterWidgetFragment keeps
 * (its inflater looks them up); the root is also the category filter layout.
 */
class FragPropertyCategoryFilterBinding(
    val rootView: ConstraintLayout,
    val categoryFilterLayout: ConstraintLayout,
    val propertyCategoryRv: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
