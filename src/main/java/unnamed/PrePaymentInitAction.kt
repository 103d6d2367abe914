/*
 * Ignores its Boolean argument and opens the booking voucher through the app's Application object.
 * It passes the shared view model's current booking salt, the activity title and the launching
 * intent's extras.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import kotlin.jvm.internal.Lambda

class PrePaymentInitAction(
    val activity: PrePaymentBaseActivity,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        val bundle: Bundle? = activity.intent?.extras
        val application = activity.application as BelmeLioApp
        application.openBookingVoucher(activity, activity.pnSharedViewModel.bookingSalt.value, activity.getTitleText(), bundle)
    }
}
