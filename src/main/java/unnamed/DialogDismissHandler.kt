package unnamed

import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity

/**
 * (written: the class was missing) The e-wallet detail screen's "successfully unlinked" status
 * dialog (DispatchRunnable2's wallet case): once the dialog has closed, the screen closes too, as
 * the unlinked wallet has nothing left to show.
 */
class DialogDismissHandler(private val activity: EWalletOptionDetailActivity) : FullScreenDialog.Callback {
    override fun onComplete() {
        activity.fullScreenDialog = null
        if (!activity.isFinishing) activity.finish()
    }
}
