/*
 * Loads an area's popular destination provinces, and returns an empty list on a null result or any
 * thrown Exception.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity

internal suspend fun popularDestinationListLoader(
    repository: AppAreaDbRepository,
    areaId: String
): List<ProvinceListEntity> = try {
    repository.areaDataDbSource.getPopularDestinationList(areaId).orEmpty()
} catch (ignored: Exception) {
    emptyList()
}
