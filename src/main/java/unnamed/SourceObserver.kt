package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The source of the payment (the screen it came from), as the page reports it. */
class SourceObserver(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.pnSharedViewModel.getSource.value = value
    }
}
