/*
 * Collects the exchange view model's nationalityErrorState; every true value calls
 * ConfigUtils.putAndSend, shows the email_cant_be_empty string as a long toast and finishes the
 * activity.
 */
package unnamed

import android.widget.Toast
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class CloseStateCollectorJob(val activity: PrePaymentBaseActivity) {

    suspend fun invokeSuspend() {
        val vm = activity.exchangeViewModel
        vm.nationalityErrorState.collect {
            if (it) {
                ConfigUtils.putAndSend("guest_email", "null", "Error Response From API")
                Toast.makeText(activity.baseContext,
                    activity.dbHelper.getString("email_cant_be_empty"), Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
}
