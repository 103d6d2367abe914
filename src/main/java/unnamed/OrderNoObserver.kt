package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The order answer of a wallet reference request: the success screen, or the page to pay on. */
class OrderNoObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        PrePaymentResults.confirm(activity, value)
    }
}
