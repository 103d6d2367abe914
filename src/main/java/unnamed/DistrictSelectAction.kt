package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * A tapped city whose categories are stored (ProvinceSelectAction): it becomes the search's
 * province filter and its categories open, as the city row's own tap does (CityViewHolder).
 */
class DistrictSelectAction(private val searchVm: SearchSharedVm, private val province: ProvinceListEntity) : () -> Unit {
    override fun invoke() {
        searchVm.updateProvinceFilterV2(province)
    }
}
