package unnamed

import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm

/**
 * (written: the class was missing) updateDataFromDb's flag path: fewer than two category filters
 * post the widget's loading flag, which hides its content (LoadingHandler).
 */
class HomeFilterFlagUpdate(private val vm: HomeFilterWidgetVm, private val flag: Boolean) : () -> Unit {
    override fun invoke() {
        vm.loading.postValue(flag)
    }
}
