/*
 * Saves a new area's provinces into the city cache and refreshes DbHelper if "city" data is
 * present. It then stores the popular city destinations as provinces and posts AreaUpdatedEvent.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.apparea.RdAppAreaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun refreshNewAreaDetails(app: BelmeLioApp, area: RdAppAreaModel) {
    var dest: List<ProvinceListEntity>? = null
    val cityCache = app.cityCache
    // Each step reads app.cityCache again, so a null cache skips only that step.
    if (cityCache != null) {
        withContext(Dispatchers.IO) { insertAllArea(cityCache, area.provinceList ?: emptyList()) }
    }
    delay(100)
    var isCityAdded = false
    val checkedCache = app.cityCache
    if (checkedCache != null) {
        isCityAdded = withContext(Dispatchers.IO) { HasCategoryDataCoroutine(checkedCache, "city").hasCategoryData() }
    }
    if (isCityAdded) {
        DbHelper.getInstance(app).refreshData()
    }
    val provinceList = app.cityCache
    if (provinceList != null) {
        dest = withContext(Dispatchers.IO) { popularDestinationListLoader(provinceList, "city") }
    }
    // When the cache is null, dest stays null and an empty list is saved.
    DbHelper.getInstance(app).saveProvinces(dest ?: emptyList())
    EventBus.getDefault().post(AreaUpdatedEvent())
}
