/*
 * Fetches recent items, capped by the limit parsed for areaKey; an Exception from either call
 * yields an empty list.
 */
package unnamed

class GetAllRecentItemLambda(
    private val repository: AppAreaDbRepository,
    private val areaKey: String
) {
    suspend operator fun invoke(): List<*> {
        return try {
            repository.recentItemDbSource.getAllBelmelioRecentItem(repository.parseRecentItemLimit(areaKey))
        } catch (ex: Exception) {
            emptyList<Any?>()
        }
    }
}
