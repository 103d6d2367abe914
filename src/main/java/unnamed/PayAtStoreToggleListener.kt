/*
 * Reacts to the pay-at-store toggle by storing its state on the fragment, choosing which views
 * show, refreshing the payment icon and then updating the shared view model. Every binding and
 * view model access is null-safe.
 */
package unnamed

import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding as CreditCardPaymentBinding

import com.belmelio.app.ui.pp.PayAtStoreFragment
import java.util.HashMap

class PayAtStoreToggleListener(private val fragment: PayAtStoreFragment) : (Boolean) -> Unit {

    override fun invoke(bool: Boolean) {
        fragment.sharedViewModel?.updateRedclubSection(false)
        fragment.isBlockingVisible = bool
        val binding = fragment.binding
        binding?.recyclerView?.setVisible(bool)
        // With no error message, the list follows the toggle and the group hides when it is off.
        // With one, the list and group hide and only the blocked warning follows the toggle.
        if (fragment.errorMessage.isNullOrEmpty()) {
            fragment.binding?.recyclerView?.setVisible(bool)
            if (!fragment.isBlockingVisible) {
                fragment.binding?.group?.setVisible(false)
            }
        } else {
            fragment.binding?.recyclerView?.setVisible(false)
            fragment.binding?.group?.setVisible(false)
            fragment.binding?.blockedWarning?.container?.setVisible(bool)
        }
        PayAtStoreFragment.applyPaymentIcon(fragment, bool)
        fragment.sharedViewModel?.let { model ->
            model.runOnUi(ModelMapAction(model, HashMap<String, String>()))
        }
        fragment.sharedViewModel?.updatePnCategory("MM")
    }

}
