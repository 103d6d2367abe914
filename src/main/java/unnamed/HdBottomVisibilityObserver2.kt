/*
 * Whenever invoked and the fragment has a binding, shows the discount price, night-room info,
 * select-room button and bottom navigation, and stores the room types in the button's tag.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomVisibilityObserver2(
    private val fragment: HdBottomFragment
) : (Boolean?) -> Unit {
    override fun invoke(enable: Boolean?) {
        fragment.binding?.let { binding ->
            binding.llDiscountPrice.setVisible(true)
            binding.txtNightRoomInfo.setVisible(true)
            binding.btnSelectRoom.setVisible(true)
            binding.bnv.setVisible(true)
            binding.btnSelectRoom.tag = fragment.hdSharedViewModel.roomTypes
        }
    }
}
