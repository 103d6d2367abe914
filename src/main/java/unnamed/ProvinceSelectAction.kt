/*
 * Callback for picking a province in search. It asks the area cache whether the province's slug is
 * cached. If so, search state moves to a district selection. Otherwise the province is selected
 * and tracked.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

class ProvinceSelectAction(val searchVm: SearchSharedVm, val province: ProvinceListEntity) : Function0<Unit> {
    override fun invoke() {
        val areaRepository = searchVm.dbRepository
        // A null slug is looked up as an empty string, not skipped.
        val uniqueSlug = province.uniqueSlug ?: ""
        // A failed lookup counts as "not a district"
        var isDistrict = false
        try {
            isDistrict = areaRepository.areaDataDbSource.isProvinceCached(uniqueSlug)
        } catch (e: Exception) {
        }
        if (isDistrict) {
            searchVm.updateSearchState(DistrictSelectAction(searchVm, province))
        } else {
            searchVm.selectAreaItem(province)
            SearchSharedVm.trackAreaSelection(searchVm, province)
        }
    }
}
