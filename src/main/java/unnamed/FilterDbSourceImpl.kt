/*
 * Runs each property-category filter operation against the store on the IO dispatcher and absorbs
 * exceptions. Reads fall back to an empty list, and writes map domain filters to entities through
 * the mapper before storing them.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.model.filter.PropertyCategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    class FilterDbSourceImpl(private val filterDao: PropertyCategoryFilterStore, private val propertyCategoryMapper: PropertyCategoryMapper) : FilterDbSource {

        override suspend fun deleteAllPropertyCategory() {
            withContext(Dispatchers.IO) {
                try {
                    // A failure here is swallowed without logging, so callers cannot tell whether
                    // the delete happened.
                    filterDao.deleteAllFilters()
                } catch (ignored: Exception) {
                }
            }
        }

        override suspend fun getAllPropertyCategoryFilters(): List<PropertyCategoryFilterEntity> {
            return withContext(Dispatchers.IO) {
                try {
                    filterDao.getFilters()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Callers receive the same empty list for a failed read as for an empty store.
                    emptyList()
                }
            }
        }

        override suspend fun insertAllPropertyCategoryFilters(filters: ArrayList<PropertyCategoryFilter>?) {
            withContext(Dispatchers.IO) {
                try {
                    // A null filter list leads to no store call at all, so existing rows are left
                    // in place.
                    val entities = if (filters != null) propertyCategoryMapper.toFilterEntities(filters) else null
                    if (entities != null) {
                        filterDao.setFilters(entities)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
