/*
 * Handles a Boolean toggle for a payment section of the fragment. It stores the new state in
 * isExpanded, shows or hides the list, group and blocked warning depending on whether an error
 * message is set, and updates the status icon. It then queues an empty item map and sets "BT" as
 * the category on the shared view model.
 */
package unnamed

import com.belmelio.app.ui.pp.BankTransferPayNowFragment.Companion.updateStatusIcon

import com.belmelio.app.ui.pp.BankTransferPayNowFragment

class BankTransferToggleListener(private val fragment: BankTransferPayNowFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The shared view model may be null, and then this refresh, the map reset and the category
        // update are all skipped while the views still change.
        fragment.sharedViewModel?.refreshBookingDetails(false)

        val isV = p1
        with (fragment) {
            isExpanded = isV
            with (binding) {
                // With no error message, the list follows the toggle and the group is hidden only
                // on collapse. With an error, the list and group stay hidden and only the blocked
                // warning follows the toggle.
                if (errorMessage.isNullOrEmpty()) {
                    if (this != null) {
                        recyclerView.setVisible(isV)
                    }
                    if(!isExpanded) {
                        if (this != null) {
                            group.setVisible(false)
                        }
                    }
                } else {
                    if (this != null) {
                        recyclerView.setVisible(false)
                        group.setVisible(false)
                        blockedWarning.container.setVisible(isV)
                    }
                }
                updateStatusIcon(isV)
            }
        }

        // reset the selected item map
        fragment.sharedViewModel?.also {sharedModel ->
            sharedModel.doOnIO(ItemMapAction(sharedModel,hashMapOf()))
        }

        // This is queued after the empty item map, so the category is set last.
        fragment.sharedViewModel?.updatePnCategory("BT")
    }
}
