/*
 * Ignores its string argument and has the application open the booking voucher using the
 * activity's booking salt, title text and intent extras, or null extras when there is no intent.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PrePaymentInitAction2(val activity: PrePaymentBaseActivity): (String) -> Unit {

    override fun invoke(p1: String) {
        (activity.application as BelmeLioApp).openBookingVoucher(
            activity,
            activity.pnSharedViewModel.bookingSalt.value,
            activity.getTitleText(),
            if (activity.getIntent() != null) {
                activity.getIntent().getExtras()
            } else {
                null
            }
        )
    }

}
