/*
 * Forwards each received boolean to the group view's setVisible, and does nothing while the
 * fragment's binding is null.
 */
package unnamed

import com.belmelio.app.ui.pp.BankTransferPayNowFragment

class GroupVisibilityObserver(
    private val fragment: BankTransferPayNowFragment,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding?.group?.setVisible(isVisible)
    }
}
