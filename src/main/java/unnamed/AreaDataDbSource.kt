/*
 * Declares the reads, writes and clears on the cached province and area rows. Single-value lookups
 * are plain blocking functions. List queries, insert and delete are suspend functions, which
 * AreaDataDbSourceImpl runs on Dispatchers.IO. In that implementation, failures become false, "",
 * null, 0F or empty lists instead of exceptions.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity

/** The area cache (rd_province) as AppAreaDbRepository reads it; AreaDataDbSourceImpl. */
interface AreaDataDbSource {
    fun isProvinceCached(uniqueSlug: String): Boolean

    fun getProvinceById(uniqueSlug: String): ProvinceListEntity?

    suspend fun insertAllArea(areaListItem: List<ProvinceListEntity>)

    fun getProvinceLabel(slug: String, category: String): String

    fun getProvinceWeight(slug: String): Float?

    fun getProvinceRadius(slug: String): Float?

    fun getProvinceName(uniqueSlug: String): String

    fun hasProvinces(): Boolean

    /**
     * Reads a different DAO query (getProvinceDetailName) than getProvinceName. In the
     * implementation both give "" for a missing row or a failed query.
     */
    fun getProvinceNameSafe(uniqueSlug: String): String

    fun getProvinceDistance(uniqueSlug: String): Float?

    fun getProvinceScore(uniqueSlug: String): Float?

    suspend fun getAllAreaByCategory(category: String): List<ProvinceListEntity?>

    suspend fun hasCategoryData(category: String): Boolean

    suspend fun getCategoryListByUniqueSlugOfCity(category: String, city: String): List<ProvinceListEntity>?

    suspend fun getPopularOnCityCategoryListByUniqueSlugOfCity(uniqueCitySlug: String): List<ProvinceListEntity>

    suspend fun getUserSearchCategoryItemList(category: String, city: String): List<ProvinceListEntity>?

    suspend fun getUserSearchPopularItemList(category: String): List<ProvinceListEntity>?

    suspend fun getPopularDestinationList(category: String): List<ProvinceListEntity>

    /**
     * Clears every cached province. The implementation ignores failures, so a caller cannot tell
     * whether the rows are gone.
     */
    suspend fun deleteAllAreaApiData()
}
