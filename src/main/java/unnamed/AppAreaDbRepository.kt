/*
 * Reads and writes area, province, hotel and recent-item data through three injected database
 * sources. Most lookups catch every exception and return a fallback instead of throwing: 0f, null,
 * "" or an empty list. The suspend methods move their work onto Dispatchers.IO. Saving a recent
 * hotel maps the hotel entity to a recent item, inserts it, then trims the stored recents to a
 * limit parsed by parseRecentItemLimit.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.model.apparea.RecentItemModel
import android.text.TextUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppAreaDbRepository @Inject constructor(
    val areaDataDbSource: AreaDataDbSource,
    val recentItemDbSource: RecentItemDbSource,
    val hotelItemDbSource: HotelItemDbSource
) {
    // Falls back to a limit of 5 when the value is missing or can't be used.
    internal fun parseRecentItemLimit(s: String?): Int {
        return try {
            // Null and "" return 5 here, before TextUtils.isDigitsOnly, which is true for an empty
            // string.
            if (s.isNullOrEmpty()) 5
            else if (StringUtils2.matchesKey(
                    s,
                    "search_recent_items"
                ) && TextUtils.isDigitsOnly(s)
            ) {
                // Reached only when StringUtils2.matchesKey accepts the value against
                // "search_recent_items" and it is all digits. A digit string too large for Int
                // throws here and falls back to 5.
                s.toInt()
            } else 5
        } catch (e: Exception) {
            5
        }
    }

    fun getCityScore(mCityId: String): Float {
        return try {
            // A missing score and a failed query both come back as 0f, so callers cannot tell them
            // apart.
            areaDataDbSource.getProvinceScore(mCityId) ?: 0.0f
        } catch (e: Exception) {
            0.0f
        }
    }

    fun getProvinceBySlug(uniqueSlug: String): ProvinceListEntity? {
        return try {
            // The slug is passed as the id lookup key.
            areaDataDbSource.getProvinceById(uniqueSlug)
        } catch (e: Exception) {
            null
        }
    }

    fun getCityRank(mCityId: String): Float {
        return try {
            areaDataDbSource.getProvinceDistance(mCityId) ?: 0.0f
        } catch (e: Exception) {
            0f
        }
    }

    suspend fun insertRecentItem(
        uniqueSlug: String?,
        isBelmeLioStatus: Boolean,
        areaType: String,
    ) {
        // Delegates on the IO dispatcher, so callers may suspend from the main thread.
        withContext(Dispatchers.IO) {
            insertRecentAreaItemByUniqueSlugCoroutine(
                uniqueSlug = uniqueSlug,
                areaType = areaType,
                isBelmeLio = isBelmeLioStatus
            )
        }
    }

    fun getSlugCategoryValue(slug: String, category: String): String {
        return try {
            areaDataDbSource.getProvinceLabel(slug, category)
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * The source list is cast to ArrayList. If it is another List type, the resulting
     * ClassCastException is caught and an empty list is returned.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUserSearchCategoryRecords(
        slug: String,
        category: String,
    ): ArrayList<AreaItemInterface?> {
        return withContext(Dispatchers.IO) {
            val items = ArrayList<AreaItemInterface?>()
            try {
                val areaList: List<AreaItemInterface?>? =
                    areaDataDbSource.getUserSearchCategoryItemList(slug, category)
                if (!areaList.isNullOrEmpty()) {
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
                    hotelItemDbSource.getHotelItemBySlug(uniqueSlug ?: "")
                if (areaItem != null) {
                    // queryParams is used only as the trim limit, for example "abc" gives 5.
                    val recentLimitSize = parseRecentItemLimit(queryParams)
                    val recentItem: RecentItemModel = RecentItemMapper.hotelToRecentItemModel(areaItem)
                    // Exactly one flag is set: isBelmeLioItem when the status is true, otherwise
                    // isLongStayItem.
                    if (isBelmeLioStatus) {
                        recentItem.apply {
                            isBelmeLioItem = isBelmeLioStatus
                        }
                    } else {
                        recentItem.apply {
                            isLongStayItem = true
                        }
                    }
                    // Insert before trimming so the new item counts toward the limit. Red-doorz
                    // items are trimmed on their own; others go through deleteRecentItemLongStay.
                    recentItemDbSource.insertRecentItem(recentItem)
                    if (isBelmeLioStatus) {
                        recentItemDbSource.deleteRecentItemBelmeLio(recentLimitSize)
                    } else {
                        recentItemDbSource.deleteRecentItemLongStay(recentLimitSize)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
