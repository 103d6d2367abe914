package unnamed

import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog

/**
 * A delayed action, picked by [kind]: 21 closes the Red Club purchase celebration
 * (LoyaltyPurchaseSuccessDialog shown with no source closes itself after three seconds), unless it
 * is already gone.
 */
class DispatchRunnable6(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            21 -> {
                val dialog = target as LoyaltyPurchaseSuccessDialog
                if (dialog.isAdded && !dialog.isRemoving) {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
