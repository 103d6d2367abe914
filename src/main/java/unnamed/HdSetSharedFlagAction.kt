package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The detail page's form of SetSharedFlagAction (the built class of that name sets PpSharedVm's
 * long-stay flag): sets the price bar's line before the check-out line (isPriceDropVisible,
 * HdBottomFragment's userSecBeforeTxt), as RoomPriceSetupTask does when it chooses the new-user room.
 */
class HdSetSharedFlagAction(private val viewModel: HdSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isPriceDropVisible.postValue(value)
    }
}
