package unnamed

import com.belmelio.app.ui.pp.EWalletOptionDetailActivity

/**
 * Loads the translated unlink confirmation message into [activity].
 */
class EWalletUnlinkMessageLoader(
    private val activity: EWalletOptionDetailActivity,
) : () -> Unit {
    /**
     * Each call overwrites whatever message was stored before.
     */
    override fun invoke() {
        activity.unlinkConfirmationMessage = activity.mDbHelper.getTranslation("lbl_unlink_confirmation_msg")
    }
}
