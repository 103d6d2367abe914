/*
 * Chooses the room selection once room prices and the room list adapter are ready. When prices are
 * loaded and the adapter has more than one item but the new-user room type is missing, it posts a
 * DispatchRunnable on the main looper after 500 ms and stops there. Otherwise it either preselects
 * the new-user room type with its first rate plan or clears the selection. Both of these paths
 * then post a ViewModelStateUpdate through doOnUI.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class SharedDataCheckTask(private val sharedViewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        // Without an adapter, nothing is changed or posted.
        val roomListAdapter = sharedViewModel.roomListAdapter ?: return
        // Waiting happens only with more than one adapter item; with zero or one item the checks
        // below run at once.
        if (sharedViewModel.roomPriceModel != null && roomListAdapter.itemCount > 1) {
            if (sharedViewModel.roomPriceModel?.mRoomTypeNewUser == null) {
                // New-user room type is not loaded yet, so check again later
                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchRunnable(sharedViewModel, 18),
                    500L,
                )
                return
            }
        }
        val roomPriceModel = sharedViewModel.roomPriceModel
        if (roomPriceModel != null && roomPriceModel.mRoomTypeNewUser != null &&
            !roomPriceModel.mRoomList.isNullOrEmpty()
        ) {
            val latestModel = sharedViewModel.roomPriceModel
            val isChangeDateLabel = latestModel?.mRoomTypeNewUser?.is_change_date_label
            // A missing is_change_date_label counts as true, so only an explicit false skips
            // preselection.
            if (isChangeDateLabel == null || latestModel?.mRoomTypeNewUser?.is_change_date_label == true) {
                // Repeat bookers fall through to the cleared path below.
                if (!sharedViewModel.roomPriceModel!!.mRoomTypeNewUser.mRepeatBooker) {
                    sharedViewModel.isRoomSelectionCleared = true
                    val currentModel = sharedViewModel.roomPriceModel
                    sharedViewModel.selectedRoomType = currentModel?.mRoomTypeNewUser
                    sharedViewModel.selectedRatePlan = currentModel?.mRoomTypeNewUser?.mRatePlans?.get(0)
                    sharedViewModel.selectedRoomIndex = -1
                    sharedViewModel.selectedRatePlanCode = null
                    sharedViewModel.doOnUI(ViewModelStateUpdate(sharedViewModel))
                    return
                }
            }
        }
        // This is the default path: the selection is marked as not cleared and has no room index
        // or rate plan code.
        sharedViewModel.isRoomSelectionCleared = false
        sharedViewModel.selectedRoomIndex = -1
        sharedViewModel.selectedRatePlanCode = null
        sharedViewModel.doOnUI(ViewModelStateUpdate(sharedViewModel))
    }
}
