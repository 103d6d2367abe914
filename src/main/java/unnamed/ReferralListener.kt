package unnamed

import com.belmelio.app.ui.pp.EWalletOptionDetailActivity

/**
 * The confirm answer of a dialog shown by ViewClickDispatcher (was missing): kind 20 is the
 * payment settings' "unlink this wallet?" (EWalletOptionDetailActivity.unlinkWallet).
 */
class ReferralListener(private val target: Any, private val kind: Int) : UiUtils.ConfirmCallback {
    override fun onConfirm() {
        when (kind) {
            20 -> (target as EWalletOptionDetailActivity).unlinkWallet()
        }
    }
}
