package unnamed

import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/** The booking's salt arrived (PpSharedVm.sessionId): its voucher is requested. */
class PostPaymentSessionHandler(private val activity: PostPaymentBaseActivity) : Function1<String?, Unit> {
    override fun invoke(salt: String?) {
        SaltJsonRequestTask(activity, salt).invoke()
    }
}
