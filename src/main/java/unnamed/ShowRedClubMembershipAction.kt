/*
 * Function object that ignores its String argument and opens the Red Club voucher screen for the
 * activity.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class ShowRedClubMembershipAction(val activity: PrePaymentBaseActivity) : (String) -> Unit {
    override fun invoke(s: String) {
        (activity.application as BelmeLioApp).openRedClubVoucher(
            activity,
            activity.preferences.redClubMembershipId ?: "",
            activity.getTitleText()
        )
    }
}
