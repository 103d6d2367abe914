/*
 * Turns an optional province-list entry into a display name. A null entry gives an empty string;
 * otherwise resolveName chooses a lookup by category, and resolveLevels tries parent IDs from
 * nearest to widest.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.longstay.session.LongStaySession
import unnamed.AppUtils.fetchLongStaySearch
import unnamed.AppUtils.fetchSearchResult

class AreaDetailNameCoroutine(
    private val provinceEntity: ProvinceListEntity?,
    private val repository: AppAreaDbRepository,
    private val session: LongStaySession,
) {

    suspend operator fun invoke(): String? {
        val item = provinceEntity ?: return ""
        return try {
            resolveName(item)
        } catch (e: Exception) {
            // Any Exception from a lookup falls back to the name, or to the unique slug when the
            // name is null.
            item.name ?: item.uniqueSlug
        }
    }

    /**
     * Dispatch name resolution by category.
     * Missing or unknown categories fall back to the item name or unique slug.
     */
    private suspend fun resolveName(item: ProvinceListEntity): String? {
        return when (item.category) {
            "province" -> item.name ?: item.slug

            "city" -> {
                // A city lacking a country name skips the search and uses its own name or slug.
                if (item.countryName.isNullOrEmpty()) {
                    item.name ?: item.slug
                } else {
                    fetchSearchResult(item.name ?: "", item.countryName ?: "")
                }
            }

            "district" -> resolveLevels(
                item,
                item.subCityId, item.cityId, item.provinceId,
            )

            "area" -> resolveLevels(
                item,
                item.districtId, item.subCityId, item.cityId, item.provinceId,
            )

            "sub_city" -> resolveLevels(
                item,
                item.cityId, item.provinceId,
            )

            else -> item.name ?: item.uniqueSlug
        }
    }

    /**
     * Try each ID level in order; fall back to a search result if all are empty.
     */
    private suspend fun resolveLevels(item: ProvinceListEntity, vararg ids: String?): String {
        for (id in ids) {
            if (!id.isNullOrEmpty()) {
                // The first non-empty ID wins: an area with a null districtId and a subCityId of
                // "s1" looks up "s1".
                return fetchLongStaySearch(repository, session, item.name, id)
            }
        }
        // Reached only when every ID is null or empty; a null name or country becomes an empty
        // string.
        return fetchSearchResult(item.name ?: "", item.countryName ?: "")
    }
}
