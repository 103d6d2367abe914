package unnamed

import com.belmelio.app.model.apparea.ProvinceListModel

private suspend fun insertAllArea(
    repository: RdAppAreaDbRepository,
    provinces: List<ProvinceListModel>
) {
    // A failed delete returns before inserting, so new rows are never added on top of old ones.
    try {
        repository.areaDataDbSource.deleteAll()
    } catch (e: Exception) {
        return
    }
    try {
        repository.areaDataDbSource.insertAll(provinces)
    } catch (e: Exception) {
        // Insert failures are ignored
    }
}
