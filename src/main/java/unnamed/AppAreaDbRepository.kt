package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.model.apparea.RecentItemModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the area, recent-item and hotel DAOs. Reads catch every exception and return a default (0,
 * empty string, null or empty list) instead of throwing.
 */
class AppAreaDbRepository @Inject constructor(
    val areaDataDbSource: AreaCategoryDao,
    val recentItemDbSource: RecentItemDao2,
    val hotelItemDbSource: HotelItemDao2
) {
    // Falls back to a limit of 5 when the value is missing or can't be used.
    private fun parseRecentItemLimit(s: String?): Int {
        return try {
            if (s.isNullOrEmpty()) 5
            else if (StringUtils2.matchesKey(
                    s,
                    "search_recent_items"
                ) && s.isNumeric()
            ) {
                // A numeric string past the Int range still throws here; the catch turns it into
                // 5.
                s.toInt()
            } else 5
        } catch (e: Exception) {
            5
        }
    }

    fun getCityScore(mCityId: String): Float {
        return try {
            // A missing score and a failed query both give 0, so callers can't tell them apart.
            areaDataDbSource.getCityScore(mCityId) ?: 0.0f
        } catch (e: Exception) {
            0.0f
        }
    }

    fun getProvinceBySlug(uniqueSlug: String): ProvinceListEntity? {
        return try {
            areaDataDbSource.getProvinceBySlug(uniqueSlug)
        } catch (e: Exception) {
            null
        }
    }

    fun getCityRank(mCityId: String): Float {
        return try {
            areaDataDbSource.getCityRank(mCityId) ?: 0.0f
        } catch (e: Exception) {
            0f
        }
    }

    suspend fun insertRecentItem(
        uniqueSlug: String?,
        isBelmeLioStatus: Boolean,
        areaType: String,
    ) {
        withContext(Dispatchers.IO) {
            // isLongStay is the inverse of isBelmeLioStatus.
            InsertRecentAreaItemByUniqueSlugCoroutine(
                appAreaDbRepository = this@AppAreaDbRepository,
                uniqueSlug = uniqueSlug,
                areaType = areaType,
                isLongStay = isBelmeLioStatus.not()
            )
        }
    }

    fun getSlugCategoryValue(slug: String, category: String): String {
        return try {
            areaDataDbSource.getCategoryValue(slug, category) ?: ""
        } catch (e: Exception) {
            ""
        }

    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUserSearchCategoryRecords(
        slug: String,
        category: String,
    ): ArrayList<AreaItemInterface?> {
        return withContext(Dispatchers.IO) {
            val items = ArrayList<AreaItemInterface?>()
            try {
                val areaList: List<AreaItemInterface?>? =
                    areaDataDbSource.getAreaItems(slug, category)
                if (!areaList.isNullOrEmpty()) {
                    // Any failure, including this cast, returns a fresh empty list instead of
                    // throwing.
                    items.addAll(areaList as ArrayList<AreaItemInterface?>)
                }
                items
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    suspend fun insertRecentPropertyItemByPropertySlug(
        uniqueSlug: String?,
        isBelmeLioStatus: Boolean,
        queryParams: String,
    ) {
        return withContext(Dispatchers.IO) {
            try {
                val areaItem: HotelItemEntity? =
                    hotelItemDbSource.getHotelByPropertySlug(uniqueSlug ?: "")
                if (areaItem != null) {
                    val recentLimitSize = parseRecentItemLimit(queryParams)
                    val recentItem: RecentItemModel = AppUtil.hotelToRecentItemModel(areaItem)
                    // Exactly one flag is set: red-doorz when the status is true, long-stay
                    // otherwise.
                    if (isBelmeLioStatus) {
                        recentItem.apply {
                            setBelmeLioItem(isBelmeLioStatus)
                        }
                    } else {
                        recentItem.apply {
                            setLongStayItem(true)
                        }
                    }
                    // Insert before trimming so the new item counts toward the limit. Red-doorz
                    // items are trimmed on their own; others go through deleteOlderThan.
                    recentItemDbSource.insertModel(recentItem)
                    if (isBelmeLioStatus) {
                        recentItemDbSource.deleteOldBelmeLioItems(recentLimitSize)
                    } else {
                        recentItemDbSource.deleteOlderThan(recentLimitSize)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
