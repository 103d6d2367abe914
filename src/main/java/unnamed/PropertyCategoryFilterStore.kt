package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity

/**
 * Room DAO of rd_property_category_filter; PropertyCategoryFilterStoreImpl is its generated
 * implementation.
 */
interface PropertyCategoryFilterStore {
    fun setFilters(filters: ArrayList<PropertyCategoryFilterEntity>)

    suspend fun deleteAllFilters()

    fun getFilters(): List<PropertyCategoryFilterEntity>
}
