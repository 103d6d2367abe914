/*
 * Decides how the home filter widget shows a list of property category filters, based on how many
 * there are. Lists of two to four items go to the fragment's setupCategoryList along with their
 * count. For other sizes the callback either hides the content or fills the horizontal list
 * itself.
 */
package unnamed

import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity

class HomeFilterListCallback(private val filterFragment: HomeFilterWidgetFragment) : Function1<ArrayList<PropertyCategoryFilterEntity>,Unit>  {

    override operator fun invoke(list: ArrayList<PropertyCategoryFilterEntity>) {
                when (list.size) {
                    2 -> {
                        filterFragment.setupCategoryList(2, list)
                    }
                    3 -> {
                        filterFragment.setupCategoryList(3, list)
                    }
                    4 -> {
                        filterFragment.setupCategoryList(4, list)
                    }
                    else -> {
                        // No data available
                        if (list.isEmpty())
                            filterFragment.setContentVisible(false)
                        else {
                            // One item, or five or more, go into a horizontal RecyclerView with a
                            // FilterAdapter. If binding is null, the layoutManager and adapter are
                            // not set, but the content is still made visible.
                            filterFragment.binding?.propertyCategoryRv?.layoutManager = LinearLayoutManager(
                                filterFragment.context, LinearLayoutManager.HORIZONTAL, false
                            )
                            val adapter = FilterAdapter(list, filterFragment.homeFilterWidgetVm, 0)
                            filterFragment.binding?.propertyCategoryRv?.adapter = adapter
                            filterFragment.setContentVisible(true)
                        }
                    }
                }
        }

}
