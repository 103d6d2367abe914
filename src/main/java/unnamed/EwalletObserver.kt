/*
 * Stores the load flag on the e-wallet fragment, updates its image, and shows or hides the payment
 * list and blocked-payment view. It then passes a null item to confirmPnItemSelected and updates
 * selected items.
 */
package unnamed

import com.belmelio.app.ui.pp.EwalletFragment

class EwalletObserver(
    private val fragment: EwalletFragment
) : (Boolean) -> Unit {
    override fun invoke(value : Boolean) {
        fragment.dataLoaded = value
        EwalletFragment.updateImageDrawable(fragment, value)
        fragment.binding?.paymentOptionRv?.let { it.setVisible(value) }
        fragment.binding?.viewBlockedPayment?.container?.let { it.setVisible(value) }
        fragment.sharedViewModel?.confirmPnItemSelected(null, "")
        fragment.sharedViewModel?.updateSelectedItems(true)
    }
}
