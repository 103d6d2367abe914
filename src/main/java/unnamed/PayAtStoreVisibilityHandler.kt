/*
 * Applies one visibility flag to the pay-at-store fragment. It stores the flag in
 * isBlockingVisible, shows or hides the recycler view, the group and the blocked-warning
 * container, and updates the payment icon. It then has the shared view model refresh the Redclub
 * section and clear the item selection.
 */
package unnamed

import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding as CreditCardPaymentBinding

import com.belmelio.app.ui.pp.PayAtStoreFragment

class PayAtStoreVisibilityHandler(private val fragment: PayAtStoreFragment) : Function1<Boolean, Unit> {
    override operator fun invoke(visible: Boolean) {
            fragment.isBlockingVisible = visible
            // The binding is re-read and null-checked for each view, so missing views are skipped.
            val ck = fragment.binding
            val recycler = ck?.recyclerView
            if (recycler != null) {
                recycler.setVisible(visible)
            }
            val ck2 = fragment.binding
            val group = ck2?.group
            if (group != null) {
                group.setVisible(visible)
            }
            val ck3 = fragment.binding
            val container = ck3?.blockedWarning?.container
            if (container != null) {
                container.setVisible(visible)
            }
            PayAtStoreFragment.applyPaymentIcon(fragment, visible)
            // These view-model calls use the same arguments whatever the flag is.
            val model = fragment.sharedViewModel
            if (model != null) {
                model.updateRedclubSection(true)
            }
            val model1 = fragment.sharedViewModel
            if (model1 != null) {
                model1.confirmPnItemSelected(null, "")
            }
        }
}
