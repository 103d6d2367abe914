/*
 * Declares the recent-search cache operations AppAreaDbRepository uses. Reads are split into a
 * Belmelio set and a LongStay set, plus a lookup by unique slug. Writes cover insert, update,
 * delete and a trim for each set. Every call except toModel suspends. toModel is therefore the
 * only call usable outside a coroutine.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.apparea.RecentItemModel

/** The recent-search cache (rd_recent_item) as AppAreaDbRepository reads it; RecentItemDbSourceImpl. */
interface RecentItemDbSource {
    suspend fun getAllBelmelioRecentItem(startTime: Int): List<RecentItemEntity>

    suspend fun getLongStayRecentItemBeyondOffset(startTime: Int): List<RecentItemEntity>

    suspend fun getAllLongStayRecentItem(startTime: Int): List<RecentItemEntity>

    suspend fun getBelmeLioRecentItemBeyondOffset(startTime: Int): List<RecentItemEntity>

    suspend fun getRecentItemByUniqueSlug(key: String): RecentItemEntity?

    fun toModel(model: RecentItemEntity): RecentItemModel

    suspend fun updateRecentItem(entity: RecentItemEntity)

    /**
     * Insert takes the screen model, which may be null. Update and delete take rows that were
     * already read from the cache.
     */
    suspend fun insertRecentItem(recentItem: RecentItemModel?)

    suspend fun deleteRecentItem(entity: RecentItemEntity)

    /**
     * The two trims take the same kind of cutoff value, one for each set, so each set is trimmed
     * on its own.
     */
    suspend fun deleteRecentItemLongStay(cutoff: Int)

    suspend fun deleteRecentItemBelmeLio(cutoff: Int)
}
