package unnamed

import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/** The Red Club membership id arrived (PpSharedVm.errorTitle): its voucher is requested. */
class PostPaymentErrorTitleHandler(private val activity: PostPaymentBaseActivity) : Function1<String?, Unit> {
    override fun invoke(membershipId: String?) {
        MembershipTrackingAction(activity, membershipId).invoke()
    }
}
