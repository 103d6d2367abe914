package unnamed

class GetAllRecentItemLambda(
    private val repository: AppAreaRepository,
    private val areaKey: String
) {
    suspend operator fun invoke(): List<*> {
        return try {
            repository.recentItemDbSource.getRecentItems(AppAreaRepository.parseRecentItemLimit(repository, areaKey)) ?: emptyList<Any?>()
        } catch (ex: Exception) {
            emptyList<Any?>()
        }
    }
}
