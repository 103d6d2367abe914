/*
 * Returns a city's popular categories by its slug, or an empty list if the lookup throws.
 */
package unnamed

suspend fun popularOnCityCategoryCoroutine(rdAppAreaRepository: AppAreaDbRepository, city_key: String) = try {
    rdAppAreaRepository.areaDataDbSource.getPopularOnCityCategoryListByUniqueSlugOfCity(city_key)
} catch (e: Exception) {
    emptyList()
}
