package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The membership is paid: opens the Red Club voucher. */
class OpenMembershipSuccessTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showRedClubMembership.value = vm.memberIdLiveData.value ?: ""
    }
}
