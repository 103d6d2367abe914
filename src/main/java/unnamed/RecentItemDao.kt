package unnamed

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity

/**
 * Room DAO of rd_recent_item (recent searches); RecentItemDaoImpl is its generated implementation.
 */
interface RecentItemDao {
    suspend fun insertRecentItem(item: RecentItemEntity): Long

    suspend fun deleteRecentItem(item: RecentItemEntity)

    suspend fun updateRecentItem(item: RecentItemEntity)

    /** Keeps the newest [limit] BelmeLio-only rows (RecentItemDeleteQuery). */
    suspend fun deleteRecentItemBelmeLio(limit: Int)

    /** Keeps the newest [limit] long-stay-only rows (DeleteOldLongStayItemsQuery). */
    suspend fun deleteRecentItemLongStay(limit: Int)

    fun getRecentItemByUniqueSlug(uniqueSlug: String): RecentItemEntity?

    fun getBelmeLioRecentItemsLimit(size: Int): List<RecentItemEntity>

    fun getLongStayRecentItemsLimit(size: Int): List<RecentItemEntity>

    suspend fun getBelmeLioRecentItemsPage(offset: Int, limit: Int): List<RecentItemEntity>

    suspend fun getLongStayRecentItemsPage(offset: Int, limit: Int): List<RecentItemEntity>
}
