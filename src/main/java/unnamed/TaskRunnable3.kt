/*
 * Toggles one add-on filter on the hotel list and re-applies the filters. The view's selected
 * state and the filter's membership in mSelectedAddOnFilters flip together, after which the count
 * is refreshed and the activity is told to apply the updated model.
 */
package unnamed

import android.content.Context
import android.view.View
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

class TaskRunnable3(
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any,
    @JvmField val thirdArg: Any
): Runnable {
    override fun run() {
        // The when has only an else branch, so every taskId runs the filter toggle.
        when (taskId) {
            else -> { // run variant 3
                // The three arguments must be a View, a NewHotelListActivity and a String in that
                // order; otherwise the casts throw ClassCastException.
                val view = firstArg as View
                val activity = secondArg as NewHotelListActivity
                val str = thirdArg as String
                if (view.isSelected) {
                    view.isSelected = false
                    activity.hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.remove(str)
                } else {
                    view.isSelected = true
                    activity.hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.add(str)
                }
                // The count is recomputed after the set changes so that onFilterApplied receives a
                // model whose count matches its selections.
                activity.hotelListViewModel.sortFilterModel.updateFilterCount()
                activity.onFilterApplied(true, false, activity.hotelListViewModel.sortFilterModel)
            }
        }
    }
}
