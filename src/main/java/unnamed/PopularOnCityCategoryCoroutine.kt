package unnamed

/**
 * Gives an empty list both when the source returns null and when it throws.
 */
suspend fun popularOnCityCategoryCoroutine(rdAppAreaRepository: AppAreaDbRepository, city_key: String) = try {
    rdAppAreaRepository.areaDataDbSource.getPopularOnCityCategoryList(city_key) ?: emptyList()
} catch (e: Exception) {
    emptyList()
}
