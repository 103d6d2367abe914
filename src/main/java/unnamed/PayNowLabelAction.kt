/*
 * Reads the A/B test flag named by tag and publishes it as "true" or "false" on the shared view
 * model's stringLiveData. Failures are reported as PaymentException.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.excp.PaymentException

class PayNowLabelAction(
    private val activity: BookingPayNowActivity
) : Function1<String, Unit> {

    override fun invoke(tag: String) {
        val vm: PnSharedViewModel = activity.sharedViewModel()
        val contextId = BelmeLioApp.getAppContext()
        try {
            val flagValue = AnalyticsUtils3.isAbTestFlagEnabled(contextId, tag)
            vm.stringLiveData.value = flagValue.toString()

            // Only a false flag calls refreshPaymentMethods. A true flag just updates the text.
            if (!flagValue) {
                vm.refreshPaymentMethods()
            }
        } catch (e: Exception) {
            // This log, tagged with the model's description, is sent only for logged-in users.
            val isLoggedIn = vm.pref.isLoggedIn
            if (isLoggedIn) {
                val name = MiscUtils.describeModel(vm)
                val err = e.message ?: ""
                ErrorLogger2.logException(name, PaymentException(err))
            }

            // This second log runs regardless of login, whenever airbrakeKey equals "true"
            // ignoring case.
            if (vm.airbrakeKey.equals("true", ignoreCase = true)) {
                val err = e.message ?: ""
                ErrorLogger2.logException(PaymentException(err), null)
            }
        }
    }
}
