package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The billing inquiry answer: the success screen, or the page to pay on. */
class ApiStateObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        PrePaymentResults.confirm(activity, value)
    }
}
