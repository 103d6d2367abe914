/*
 * Adapts a province list into rows. Position 0 is always a "popular" row, and each later position
 * shows one province, offset by one. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching binding with the shared SearchSharedVm, and
 * onBindViewHolder maps the position back to a list index.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

class SearchCategoryAdapter(
    private val searchVm: SearchSharedVm,
    private val provinces: ArrayList<ProvinceListEntity>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception here is swallowed, for example get(0) on an empty list, and the holder
        // then keeps whatever it showed before.
        try {
            if (holder is PopularCategoryViewHolder) {
                holder.bind(provinces?.get(0))
            } else if (holder is CategoryViewHolder) {
                // The row index is shifted past the popular row. Position 3 binds provinces[2].
                provinces?.get(position - 1)?.let { holder.bind(it) }
            }
        } catch (e: Exception) {
            // binding errors are ignored
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_POPULAR_ITEM -> {
                val binding = RowSearchCategoryPopularItemCityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PopularCategoryViewHolder(binding, searchVm)
            }
            else -> {
                val binding = RowSearchCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(binding, searchVm)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives 1 row. Five provinces give 6 rows.
        var count = 1/*one is for popular city item category*/
        provinces?.let { provinces ->
            if (provinces.isNotEmpty()) {
                count += provinces.size
            }
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_POPULAR_ITEM/*pass since it's popular item*/
            else -> VIEW_TYPE_CATEGORY_ITEM
        }
    }

    companion object {
        const val VIEW_TYPE_POPULAR_ITEM = 0
        const val VIEW_TYPE_CATEGORY_ITEM = 1
    }
}
