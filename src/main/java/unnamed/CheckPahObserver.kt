package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The pay-at-hotel check answer: the booking is confirmed, or the failure is shown. */
class CheckPahObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        PrePaymentResults.confirm(activity, value)
    }
}
