package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * The first row of the search category screen: the city's most popular area (the first of the
 * list), with the popular-area icon; a tap selects it as the searched area. Nothing shows for null.
 */
class PopularCategoryViewHolder(val binding: RowSearchCategoryPopularItemCityBinding, val searchVm: SearchSharedVm) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: ProvinceListEntity?) {
        binding.root.setVisible(entity != null)
        if (entity == null) return
        binding.categoryIv.setImageResource(R.drawable.ic_search_popular_area)
        binding.categoryTitle.text = if (entity.detailName.isNullOrEmpty()) entity.name.orEmpty() else entity.detailName
        binding.categoryCount.setVisible(!entity.hotelsCount.isNullOrEmpty())
        binding.categoryCount.text = "${entity.hotelsCount.orEmpty()} ${searchVm.staysLabel}"
        binding.root.setOnClickListener { searchVm.selectAreaItem(entity) }
    }
}
