/*
 * Applies one visibility flag to the bank-transfer fragment. It stores the flag in isExpanded,
 * shows or hides three views, updates the status icon, then calls refreshBookingDetails(true) and
 * confirmPnItemSelected(null, "").
 */
package unnamed

import com.belmelio.app.ui.pp.BankTransferPayNowFragment.Companion.updateStatusIcon

import com.belmelio.app.ui.pp.BankTransferPayNowFragment

class BankTransferVisibilityAction(private val fragment: BankTransferPayNowFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.apply {
            isExpanded = isVisible
            binding.apply {
                // A null binding skips only these view changes; the icon and view-model calls
                // still run.
                this?.recyclerView?.setVisible(isVisible)
                this?.group?.setVisible(isVisible)
                this?.blockedWarning?.container?.setVisible(isVisible)
            }
            updateStatusIcon(isVisible)
            sharedViewModel?.refreshBookingDetails(true)
            sharedViewModel?.confirmPnItemSelected(null, "")
        }
    }
}
