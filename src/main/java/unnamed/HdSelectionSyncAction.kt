/*
 * Toggles the selected state of the primary button on HdActivity's main content, then asks the
 * shared view model to refresh the room list from the secondary, cancel and primary selection
 * flags.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdSelectionSyncAction(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            hdMainContentBinding.primaryButton.let { selectedButton ->
                val isSelected = !selectedButton.isSelected
                selectedButton.isSelected = isSelected
                hdSharedViewModel.refreshRoomList(
                    hdMainContentBinding.secondaryButton.isSelected,
                    hdMainContentBinding.cancelButton.isSelected,
                    hdMainContentBinding.primaryButton.isSelected
                )
            }
        }
    }

}
