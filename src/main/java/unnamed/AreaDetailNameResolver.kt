/*
 * Turns a possibly null recent item into a display string inside one suspend call. The category
 * picks a lookup chain. The chain passes one id to the long-stay search, or the name and country
 * to the plain search. Any exception falls back to the item's stored fields.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.longstay.session.LongStaySession

/**
 * Resolves the display name of a recent area item. Depending on its category, the name is looked up
 * through the most specific parent id that is set, or by name and country when no id is set.
 */
class AreaDetailNameResolver(
    private val item: RecentItemEntity?,
    private val repository: AppAreaDbRepository,
    private val session: LongStaySession
) {
    suspend fun resolveName(): String? {
        // A null item yields an empty string, not null.
        val i = item ?: return ""
        return try {
            when (i.category) {
                "area" -> when {
                    // Checks run top to bottom and the first non-empty id wins. An id of "" counts
                    // as unset, so an area with districtId "" and subCityId "12" is searched under
                    // "12".
                    !i.districtId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.districtId)
                    !i.subCityId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.subCityId)
                    !i.cityId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.cityId)
                    !i.provinceId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.provinceId)
                    else -> AppUtils.fetchSearchResult(i.name ?: "", i.countryName ?: "")
                }
                "sub_city" -> when {
                    !i.cityId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.cityId)
                    !i.provinceId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.provinceId)
                    else -> AppUtils.fetchSearchResult(i.name ?: "", i.countryName ?: "")
                }
                "city" -> if (i.countryName.isNullOrEmpty()) i.name ?: i.slug else AppUtils.fetchSearchResult(i.name ?: "", i.countryName ?: "")
                "district" -> when {
                    // Unlike the area chain, a district never tries districtId, so its search
                    // starts at subCityId.
                    !i.subCityId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.subCityId)
                    !i.cityId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.cityId)
                    !i.provinceId.isNullOrEmpty() -> AppUtils.fetchLongStaySearch(repository, session, i.name, i.provinceId)
                    else -> AppUtils.fetchSearchResult(i.name ?: "", i.countryName ?: "")
                }
                "province" -> fallbackName(i)
                else -> fallbackName(i)
            }
        } catch (_: Exception) {
            // Any Exception from the lookups ends here and yields the stored name or unique slug
            // instead.
            fallbackName(i)
        }
    }

    /**
     * Returns name, else uniqueSlug, else null. The city branch uses slug rather than uniqueSlug.
     */
    private fun fallbackName(i: RecentItemEntity): String? = i.name ?: i.uniqueSlug
}
