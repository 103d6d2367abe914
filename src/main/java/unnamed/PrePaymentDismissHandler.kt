package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The payment time ran out or the page was closed by the flow: back to the hotel list. */
class PrePaymentDismissHandler(private val activity: PrePaymentBaseActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.onAction(true, false)
        }
    }
}
