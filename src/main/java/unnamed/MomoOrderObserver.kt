/*
 * Passes each observed PaymentDataModel, together with the activity given at construction, to
 * PrePaymentResults.openGateway.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.PaymentDataModel

/** The MoMo order: its payment page. */
class MomoOrderObserver(private val activity: PrePaymentBaseActivity) : Observer<PaymentDataModel> {
    override fun onChanged(value: PaymentDataModel) {
        PrePaymentResults.openGateway(activity, value)
    }
}
