/*
 * Shows or hides the bnv, discount price, night-room info and select-room views together,
 * following the observed Boolean.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomVisibilityObserver(val fragment: HdBottomFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val binding = fragment.binding
        // A null binding skips these view updates, but the hide path below still runs.
        if (binding != null) {
            binding.bnv.setVisible(it)
            binding.llDiscountPrice.setVisible(it)
            binding.txtNightRoomInfo.setVisible(it)
            binding.btnSelectRoom.setVisible(it)
        }
        // Only hiding propagates, by posting false to the shared view model on the UI.
        if (!it) {
            val sharedViewModel = fragment.hdSharedViewModel
            sharedViewModel.doOnUI(PriceVisibilityAction(sharedViewModel, false))
        }
    }
}
