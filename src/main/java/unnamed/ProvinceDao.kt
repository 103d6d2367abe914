/*
 * Declares the queries over the cached province rows. There is one bulk save and one clear, and
 * the rest are reads. Single values are read by slug and category, or by unique slug, along with
 * list searches and presence checks. Every lookup returns a nullable type, so callers must handle
 * a null result. Only the clear suspends. Under Room's default settings, the blocking save and the
 * reads must be called off the main thread.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity

/**
 * Room DAO of rd_province (the areas of /api/v14/areas); ProvinceDaoImpl is its generated
 * implementation.
 */
interface ProvinceDao {
    /**
     * Takes an ArrayList rather than a List, which is why ProvinceMapper.toArrayList copies the
     * API list before saving.
     */
    fun saveProvinces(provinceList: ArrayList<ProvinceListEntity>)

    /**
     * The only suspending call, so clearing can run from a coroutine while every other call blocks
     * its thread.
     */
    suspend fun clearProvinces()

    fun getProvinceWeight(slug: String, category: String): Float?

    fun getProvinceRadius(slug: String, category: String): Float?

    fun getProvinceScore(uniqueSlug: String): Float?

    fun getProvinceDistance(uniqueSlug: String): Float?

    fun getProvinceName(uniqueSlug: String): String?

    fun getProvinceDetailName(uniqueSlug: String): String?

    fun getProvinceById(uniqueSlug: String): ProvinceListEntity?

    fun findProvincesByIds(vararg ids: String): List<ProvinceListEntity>

    fun findProvincesByPrefix(cityId: String): List<ProvinceListEntity>

    fun findProvincesByRegion(cityId: String, category: String): List<ProvinceListEntity>

    fun findProvincesByName(category: String): List<ProvinceListEntity>

    fun findProvincesByCountry(category: String): List<ProvinceListEntity>

    fun findProvincesByRange(slugOrNameOrId: String, category: String): List<ProvinceListEntity>

    fun getProvinceLabel(slug: String, category: String): String?

    fun hasProvinces(): Boolean?

    fun isProvinceAvailable(category: String): Boolean?

    fun isProvinceCached(cityId: String): Boolean?
}
