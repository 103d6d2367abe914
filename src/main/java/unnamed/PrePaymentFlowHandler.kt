package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.PaymentDataModel

/** The payment goes on at the gateway: its page. */
class PrePaymentFlowHandler(private val activity: PrePaymentBaseActivity) : Observer<PaymentDataModel> {
    override fun onChanged(value: PaymentDataModel) {
        activity.dismissLoadingDialog()
        PrePaymentResults.openGateway(activity, value)
    }
}
