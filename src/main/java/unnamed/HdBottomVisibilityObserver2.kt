package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomVisibilityObserver2(
    private val fragment: HdBottomFragment
) : (Boolean?) -> Unit {
    /**
     * The emitted value is ignored: any emission, including null or false, shows all four views.
     */
    override fun invoke(enable: Boolean?) {
        fragment.binding?.let { binding ->
            ViewUtils.setVisible(binding.llDiscountPrice, true)
            ViewUtils.setVisible(binding.txtNightRoomInfo, true)
            ViewUtils.setVisible(binding.btnSelectRoom, true)
            ViewUtils.setVisible(binding.bnv, true)
            binding.btnSelectRoom.tag = fragment.hdSharedViewModel.roomTypes
        }
    }
}
