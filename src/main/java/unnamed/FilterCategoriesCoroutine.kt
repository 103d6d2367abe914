package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity

class FilterCategoriesCoroutine(@JvmField val repository: FilterRepository) {

    /**
     * Elements may be null, so callers must handle null categories.
     */
    suspend fun run(): List<PropertyCategoryFilterEntity?> {
        return try {
            repository.filterDbSource.getAllPropertyCategoryFilters()
        } catch (exception: Exception) {
            // A failed query yields no filters instead of an error
            emptyList()
        }
    }
}
