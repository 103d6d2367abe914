package unnamed

/**
 * Exceptions and a null result both yield an empty list.
 */
internal suspend fun popularDestinationListLoader(
    repository: RdAppAreaDbRepository,
    areaId: String
): List<RdAppPopularDestinationItem> = try {
    repository.areaDataDbSource.getPopularDestinationList(areaId).orEmpty()
} catch (ignored: Exception) {
    emptyList()
}
