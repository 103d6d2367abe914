package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the districts that belong to the given city.
 */
suspend fun loadDistrictList(searchVm: SearchSharedVm, cityId: String): ArrayList<ProvinceListEntity?> {
    val repo = searchVm.dbRepository
    // The district query runs as the block on the IO dispatcher, keeping the database read off the
    // caller's thread.
    return withContext(Dispatchers.IO) { ArrayList<ProvinceListEntity?>(repo.areaDataDbSource.getCategoryListByUniqueSlugOfCity("district", cityId).orEmpty()) }
}
