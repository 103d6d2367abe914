/*
 * Reads the area's recent-item limit from the repository, then loads up to that many long-stay
 * recent items; any exception yields an empty list instead.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity

class LongStayRecentItemsCoroutine(
    private val repository: AppAreaDbRepository,
    private val areaCode: String,
) {

    suspend operator fun invoke(): List<RecentItemEntity> {
        return try {
            val limitCount = repository.parseRecentItemLimit(areaCode)
            repository.recentItemDbSource.getAllLongStayRecentItem(limitCount)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
