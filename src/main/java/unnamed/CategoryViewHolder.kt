package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * A category of the chosen city on the search category screen: its name and stay count; a tap
 * selects it as the searched area.
 */
class CategoryViewHolder(val binding: RowSearchCategoryItemBinding, val searchVm: SearchSharedVm) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: ProvinceListEntity) {
        binding.categoryIv.setImageResource(R.drawable.ic_search_area)
        binding.categoryTitle.text = if (entity.detailName.isNullOrEmpty()) entity.name.orEmpty() else entity.detailName
        binding.categoryCount.setVisible(!entity.hotelsCount.isNullOrEmpty())
        binding.categoryCount.text = "${entity.hotelsCount.orEmpty()} ${searchVm.staysLabel}"
        binding.root.setOnClickListener { searchVm.selectAreaItem(entity) }
    }
}
