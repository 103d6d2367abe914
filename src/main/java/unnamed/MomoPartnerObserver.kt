package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The MoMo wallet answer: the success screen, or the wallet page to pay on. */
class MomoPartnerObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        PrePaymentResults.confirm(activity, value)
    }
}
