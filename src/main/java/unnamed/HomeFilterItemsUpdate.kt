package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm

/**
 * (written: the class was missing) updateDataFromDb's items path: the stored category filters go
 * to the widget's list (HomeFilterListCallback lays them out).
 */
class HomeFilterItemsUpdate(private val vm: HomeFilterWidgetVm, private val items: ArrayList<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        vm.categoryFilterList.postValue(items as ArrayList<PropertyCategoryFilterEntity>)
    }
}
