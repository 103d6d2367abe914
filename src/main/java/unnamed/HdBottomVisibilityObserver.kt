package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomVisibilityObserver(val fragment: HdBottomFragment) : LambdaBase(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val binding = fragment.binding as HdBottomBinding?
        if (binding != null) {
            ViewUtils.setVisible(binding.bnv, it)
            ViewUtils.setVisible(binding.llDiscountPrice, it)
            ViewUtils.setVisible(binding.txtNightRoomInfo, it)
            ViewUtils.setVisible(binding.btnSelectRoom, it)
        }
        // Hiding also pushes a false update to the shared view model; showing sends nothing, so
        // that state is never restored here.
        if (!it) {
            val sharedViewModel = fragment.hdSharedViewModel
            sharedViewModel.updateState(SharedViewModelUpdate(sharedViewModel, false))
        }
    }
}
