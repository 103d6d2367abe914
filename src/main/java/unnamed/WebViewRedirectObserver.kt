package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The pay-now answer (PAYMENT_INITIATOR): the success screen, or the gateway page to pay on. */
class WebViewRedirectObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        PrePaymentResults.confirm(activity, value)
    }
}
