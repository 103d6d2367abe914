package unnamed

class LongStayRecentItemsCoroutine(
    private val repository: RdAppAreaDbRepository,
    private val areaCode: String,
) {

    suspend operator fun invoke(): List<RecentItemEntity> {
        // Any failure, including parsing the limit, yields an empty list. A null page does too.
        return try {
            val limitCount = RdAppAreaDbRepository.parseRecentItemLimit(repository, areaCode)
            repository.recentItemDbSource.getRecentItemsPage(limitCount) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
