/*
 * Puts the province DAO behind AreaDataDbSource so that every member catches exceptions and
 * returns a fallback instead of throwing. Flags fall back to false, names and labels to an empty
 * string, lists to an empty list, numbers to 0F and getProvinceById to null, while writes just
 * stop. The non-suspend members run on the caller's thread, and the suspend members switch to
 * Dispatchers.IO. Inserted lists go through provinceMapper before they reach the DAO.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AreaDataDbSourceImpl(
    private val provinceDao: ProvinceDao,
    private val provinceMapper: ProvinceMapper,

    ) : AreaDataDbSource {

    /**
     * A null from the DAO counts as not cached, the same as a failure.
     */
    override fun isProvinceCached(uniqueSlug: String) = try {
        provinceDao.isProvinceCached(uniqueSlug) ?: false
    } catch (e: Exception) {
        false
    }

    override fun getProvinceById(uniqueSlug: String): ProvinceListEntity? {
        return try {
            provinceDao.getProvinceById(uniqueSlug) ?: return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A failed save is dropped without a trace, so callers cannot tell whether the provinces were
     * stored.
     */
    override suspend fun insertAllArea(areaListItem: List<ProvinceListEntity>) = withContext(Dispatchers.IO) {
        try {
            provinceDao.saveProvinces(provinceMapper.toArrayList(areaListItem))
        } catch (e: Exception) {
        }

    }

    /**
     * A missing label and a failed query both give "", so callers cannot tell the two cases apart.
     */
    override fun getProvinceLabel(slug: String, category: String) = try {
        provinceDao.getProvinceLabel(slug, category) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The category is fixed to "city". A null from the DAO is returned as is, and 0F replaces it
     * only when the query throws. getProvinceRadius below follows the same rules.
     */
    override fun getProvinceWeight(slug: String): Float? {
        return try {
            provinceDao.getProvinceWeight(slug, category = "city")
        } catch (e: Exception) {
            0F
        }

    }

    override fun getProvinceRadius(slug: String): Float? {
        return try {
            provinceDao.getProvinceRadius(slug, category = "city")
        } catch (e: Exception) {
            0F
        }

    }

    override fun getProvinceName(uniqueSlug: String) = try {
        provinceDao.getProvinceName(uniqueSlug) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Null and failure both read as having no provinces.
     */
    override fun hasProvinces() = try {
        provinceDao.hasProvinces() ?: false
    } catch (e: Exception) {
        false
    }

    /**
     * Reads the detail name rather than the plain name that getProvinceName returns, with the same
     * "" fallback.
     */
    override fun getProvinceNameSafe(uniqueSlug: String) = try {
        provinceDao.getProvinceDetailName(uniqueSlug) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * A null DAO value passes through. Only an exception turns into 0F, as in getProvinceScore.
     */
    override fun getProvinceDistance(uniqueSlug: String): Float? {
        return try {
            return provinceDao.getProvinceDistance(uniqueSlug)
        } catch (e: Exception) {
            0F
        }

    }

    override fun getProvinceScore(uniqueSlug: String): Float? {
        return try {
            return provinceDao.getProvinceScore(uniqueSlug)
        } catch (e: Exception) {
            0F
        }
    }

    /**
     * The category string is passed to findProvincesByName. An exception gives an empty list.
     */
    override suspend fun getAllAreaByCategory(category: String) = withContext(Dispatchers.IO) {
        try {
            provinceDao.findProvincesByName(category)
        } catch (e: Exception) {
            emptyList<ProvinceListEntity>()
        }
    }

    override suspend fun hasCategoryData(category: String) = withContext(Dispatchers.IO) {
        try {
            provinceDao.isProvinceAvailable(category) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The declared return type is nullable, but this method never returns null: a null from the
     * DAO and an exception both become an empty list.
     */
    override suspend fun getCategoryListByUniqueSlugOfCity(category: String, city: String): List<ProvinceListEntity>? {
        return withContext(Dispatchers.IO) {
            try {
                // The DAO takes the city id first, then the category.
                provinceDao.findProvincesByRegion(city, category) ?: emptyList()
            } catch (e: Exception) {
                return@withContext emptyList<ProvinceListEntity>()
            }

        }
    }

    /**
     * The popular areas of one city (at most 8). A null result or an exception gives an empty list.
     */
    override suspend fun getPopularOnCityCategoryListByUniqueSlugOfCity(uniqueCitySlug: String) = withContext(Dispatchers.IO) {
        try {
            provinceDao.findProvincesByPrefix(uniqueCitySlug) ?: emptyList()
        } catch (e: Exception) {
            emptyList<ProvinceListEntity>()
        }
    }

    /**
     * Here category is passed before city, the reverse of the findProvincesByRegion call above.
     */
    override suspend fun getUserSearchCategoryItemList(category: String, city: String): List<ProvinceListEntity>? {
        return withContext(Dispatchers.IO) {
            try {
                provinceDao.findProvincesByRange(category, city) ?: emptyList()
            } catch (e: Exception) {
                emptyList<ProvinceListEntity>()
            }
        }
    }

    override suspend fun getUserSearchPopularItemList(category: String): List<ProvinceListEntity>? {
        return withContext(Dispatchers.IO) {
            try {
                provinceDao.findProvincesByIds(category) ?: emptyList()
            } catch (e: Exception) {
                emptyList<ProvinceListEntity>()
            }
        }
    }

    override suspend fun getPopularDestinationList(category: String) = withContext(Dispatchers.IO) {
        try {
            provinceDao.findProvincesByCountry(category) ?: emptyList()
        } catch (e: Exception) {
            emptyList<ProvinceListEntity>()
        }
    }

    /**
     * Errors while clearing are dropped, so the table may still hold rows after this returns.
     */
    override suspend fun deleteAllAreaApiData() {
        withContext(Dispatchers.IO) {
            try {
                provinceDao.clearProvinces()
            } catch (e: Exception) {
            }
        }
    }

}
