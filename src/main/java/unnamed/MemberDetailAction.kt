package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.RedClubMemberDetail

/**
 * The Red Club membership the payment bought.
 */
class MemberDetailAction(private val vm: PpSharedVm, private val value: RedClubMemberDetail?) : () -> Unit {
    override fun invoke() {
        vm.memberDetail.value = value
    }
}
