/*
 * Replaces cached area data by clearing it and then inserting the given provinces. If clearing
 * throws, nothing is inserted, and insert errors are swallowed.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity

internal suspend fun insertAllArea(
    repository: AppAreaDbRepository,
    provinces: List<ProvinceListEntity>
) {
    try {
        repository.areaDataDbSource.deleteAllAreaApiData()
    } catch (e: Exception) {
        return
    }
    try {
        repository.areaDataDbSource.insertAllArea(provinces)
    } catch (e: Exception) {
        // Insert failures are ignored
    }
}
