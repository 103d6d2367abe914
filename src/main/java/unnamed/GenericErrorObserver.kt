/*
 * When the value is true, the pre-payment activity's loading dialog is closed first and then the
 * generic error is shown.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** Shows the generic error. */
class GenericErrorObserver(private val activity: PrePaymentBaseActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value changes nothing.
        if (value) {
            activity.dismissLoadingDialog()
            activity.showGenericError()
        }
    }
}
