/*
 * Inflates the popular-area row and pairs its LinearLayout root with the ChipGroup that holds the
 * area chips.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.google.android.material.chip.ChipGroup

/** The view binding of row_search_category_popular_area (the search category screen's popular-area chips). */
class RowSearchCategoryPopularAreaBinding(
    val rootLayout: LinearLayout,
    val chipGroup: ChipGroup
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowSearchCategoryPopularAreaBinding {
            // Inflation never attaches, so root is the row's own LinearLayout; when attachToParent
            // is set but parent is null, the row stays detached.
            val root = inflater.inflate(R.layout.row_search_category_popular_area, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast requires the layout root to be a LinearLayout, and chipGroup comes from an
            // unchecked lookup.
            return RowSearchCategoryPopularAreaBinding(root as LinearLayout, root.findViewById(R.id.chipGroup))
        }
    }
}
