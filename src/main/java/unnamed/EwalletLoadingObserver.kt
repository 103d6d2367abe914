/*
 * Reacts to the e-wallet payment data finishing loading. It clears the selected items, stores the
 * loaded flag, switches between the payment list and the blocked-payment container, refreshes the
 * image, sends an event with empty parameters on the UI, and finally sets the payment category to
 * "EW".
 */
package unnamed

import unnamed.VerticalPaymentTypeBinding

import com.belmelio.app.ui.pp.EwalletFragment
import java.util.HashMap

class EwalletLoadingObserver(private val fragment: EwalletFragment) : Function1<Boolean, Unit> {
    override fun invoke(dataLoaded: Boolean) {
        fragment.sharedViewModel?.updateSelectedItems(false)
        fragment.dataLoaded = dataLoaded
        val title = fragment.currentTitle
        // Without a title only the payment list follows the loaded state; otherwise the list is hidden
        if (title == null || title.length == 0) {
            fragment.binding?.paymentOptionRv?.let { it.setVisible(dataLoaded) }
        } else {
            fragment.binding?.paymentOptionRv?.let { it.setVisible(false) }
            fragment.binding?.viewBlockedPayment?.container?.let { it.setVisible(dataLoaded) }
        }
        EwalletFragment.updateImageDrawable(fragment, dataLoaded)
        fragment.sharedViewModel?.let { model ->
            model.runOnUi(SendEventAction(model, HashMap<String, String>()))
        }
        fragment.sharedViewModel?.updatePnCategory("EW")
    }
}
