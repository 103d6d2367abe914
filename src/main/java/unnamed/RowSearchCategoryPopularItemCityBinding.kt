/*
 * Inflates a popular-city row of the search category list and hands its ConstraintLayout root,
 * image, title and count views to the constructor. The ids are the same ones
 * RowSearchCategoryItemBinding looks up, but in a different layout, so each binding must match its
 * own XML.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** The view binding of row_search_category_popular_item_city (a row of the search category screen's list). */
class RowSearchCategoryPopularItemCityBinding(
    val rootView: ConstraintLayout,
    val categoryIv: ImageView,
    val categoryTitle: TextView,
    val categoryCount: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowSearchCategoryPopularItemCityBinding {
            // Inflated without attaching so the cast below sees the row root and not the parent;
            // the add happens afterwards, only when attachToParent is true and a parent exists.
            val root = inflater.inflate(R.layout.row_search_category_popular_item_city, parent, false)
            if (attachToParent) parent?.addView(root)
            return RowSearchCategoryPopularItemCityBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.categoryIv),
                root.findViewById(R.id.categoryTitle),
                root.findViewById(R.id.categoryCount)
            )
        }
    }
}
