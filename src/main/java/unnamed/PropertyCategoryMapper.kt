/*
 * Builds one entity row per non-null category filter and hands back the rows as a new ArrayList;
 * null list entries are skipped, and absent fields fall back to empty text or false.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.model.filter.PropertyCategoryFilter

/** Maps the property-category filters of the settings answer to rows of rd_property_category_filter. */
class PropertyCategoryMapper {
    fun toFilterEntities(domainModel: List<PropertyCategoryFilter?>): ArrayList<PropertyCategoryFilterEntity> {
        val list = ArrayList<PropertyCategoryFilterEntity>()

        // An exception inside the loop ends it, and only the rows already added are returned.
        try {
            for (data in domainModel) {
                if (data != null) {
                    // For example, a filter with only codeName "spa" becomes ("spa", "", "",
                    // false).
                    val entity = PropertyCategoryFilterEntity(
                        data.codeName ?: "",
                        data.displayName ?: "",
                        data.imagePositive ?: "",
                        data.isLongStay ?: false
                    )
                    list.add(entity)
                }
            }
        } catch (e: Exception) {

        }

        return list
    }
}
