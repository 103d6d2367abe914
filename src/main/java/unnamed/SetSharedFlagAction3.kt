package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The price bar's Red Club loyalty line (isDescriptionVisible, HdBottomFragment's inclRedClubLoyalty):
 * RoomPriceSetupTask hides it when it chooses the new-user room, beside the other lines of the bar.
 */
class SetSharedFlagAction3(private val viewModel: HdSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isDescriptionVisible.postValue(value)
    }
}
