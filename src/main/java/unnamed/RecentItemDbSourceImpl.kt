/*
 * Wraps a recent-item DAO so that callers get default values instead of exceptions. Each read
 * returns an empty list or null if it fails, and each write silently discards any exception. Some
 * calls run on Dispatchers.IO through withContext, while updateRecentItem, deleteRecentItem and
 * deleteRecentItemLongStay run on the caller's dispatcher. toModel turns an entity whose fields
 * may be null into a model with fixed fallback values.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.apparea.RecentItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentItemDbSourceImpl(
    private val recentItemDao: RecentItemDao,
    private val recentItemMapper: RecentItemMapper,
) : RecentItemDbSource {

    /**
     * Any exception from the DAO yields an empty list, so callers cannot tell a failed query from
     * a query that found no rows.
     */
    override suspend fun getAllBelmelioRecentItem(startTime: Int): List<RecentItemEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            recentItemDao.getBelmeLioRecentItemsLimit(startTime)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The DAO's second argument is three times startTime, so a startTime of 10 passes 10 and 30.
     * For a startTime above Int.MAX_VALUE / 3, the Int product wraps to a negative number.
     */
    override suspend fun getLongStayRecentItemBeyondOffset(startTime: Int): List<RecentItemEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            recentItemDao.getLongStayRecentItemsPage(startTime, (startTime * 3))
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getAllLongStayRecentItem(startTime: Int): List<RecentItemEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            recentItemDao.getLongStayRecentItemsLimit(startTime)
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getBelmeLioRecentItemBeyondOffset(startTime: Int): List<RecentItemEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            recentItemDao.getBelmeLioRecentItemsPage(startTime, (startTime * 3))
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Returns null both when no row matches key and when the lookup throws.
     */
    override suspend fun getRecentItemByUniqueSlug(key: String): RecentItemEntity? = withContext(Dispatchers.IO) {
        return@withContext try {
            recentItemDao.getRecentItemByUniqueSlug(key)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null strings become "", null flags become false, and null search times become the current
     * clock time. Converting the same entity twice can therefore give two different times.
     */
    override fun toModel(model: RecentItemEntity): RecentItemModel {
        return RecentItemModel(
            uniqueSlug = model.uniqueSlug ?: "",
            category = model.category ?: "",
            fullName = model.fullName ?: "",
            name = model.name ?: "",
            slug = model.slug ?: "",
            countryName = model.countryName ?: "",
            subtitle = model.subtitle ?: "",
            detailName = model.detailName ?: "",
            searchTimeBelmeLio = model.searchTimeBelmeLio ?: System.currentTimeMillis(),
            searchTimeLongStay = model.searchTimeLongStay ?: System.currentTimeMillis(),
            isLongStayItem = model.isLongStayItem ?: false,
            isBelmeLioItem = model.isBelmeLioItem ?: false,
            isHotelSearch = model.isHotelSearch ?: false,
            customUrl = model.customUrl ?: "",
            provinceId = model.provinceId ?: "",
            cityId = model.cityId ?: "",
            subCityId = model.subCityId ?: "",
            districtId = model.districtId ?: "",
            areaId = model.areaId ?: "",
            appImage = model.appImage ?: "",
            genericAppImage = model.genericAppImage ?: ""
        )
    }

    /**
     * Runs on the calling dispatcher, unlike the reads, and ignores any failure.
     */
    override suspend fun updateRecentItem(entity: RecentItemEntity) {
        try {
            recentItemDao.updateRecentItem(entity)
        } catch (e: Exception) {
        }
    }

    /**
     * Mapping and inserting share one try block, so if the mapper fails on a null or malformed
     * model, the insert is silently skipped.
     */
    override suspend fun insertRecentItem(recentItem: RecentItemModel?) {
        withContext(Dispatchers.IO) {
            try {
                val entity = recentItemMapper.toRecentItemEntity(recentItem)
                recentItemDao.insertRecentItem(entity)
            }
            catch (e :Exception) {
            }
        }
    }

    override suspend fun deleteRecentItem(entity: RecentItemEntity) {
        try { recentItemDao.deleteRecentItem(entity) } catch (e: Exception) {}
    }

    override suspend fun deleteRecentItemLongStay(cutoff: Int) {
        try { recentItemDao.deleteRecentItemLongStay(cutoff) } catch (e: Exception) {}
    }

    /**
     * Unlike deleteRecentItemLongStay, this delete is moved onto Dispatchers.IO.
     */
    override suspend fun deleteRecentItemBelmeLio(cutoff: Int) {
        withContext(Dispatchers.IO) {
            try {
                recentItemDao.deleteRecentItemBelmeLio(cutoff)
            } catch (e : Exception) {
            }
        }
    }
}
