package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The voucher is a Red Club membership's.
 */
class RedClubVoucherAction(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.isRedClubVoucher.value = value
    }
}
