package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The voucher is a gift card purchase's.
 */
class GiftCardPurchaseAction(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.isLoaded.value = value
    }
}
