/*
 * Declares suspend operations that clear, read and store cached property-category filters; filters
 * are stored as models but read back as entities.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.model.filter.PropertyCategoryFilter

/** The property-category filter cache as FilterRepository reads it; FilterDbSourceImpl. */
interface FilterDbSource {
    suspend fun deleteAllPropertyCategory()

    suspend fun getAllPropertyCategoryFilters(): List<PropertyCategoryFilterEntity>

    suspend fun insertAllPropertyCategoryFilters(filters: ArrayList<PropertyCategoryFilter>?)
}
