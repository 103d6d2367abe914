/*
 * Callback that passes a visibility flag to the fragment's address text, and does nothing while
 * the binding or that view is null.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class RedClubVisibilityAction(private val fragment: HdRedClubPriceFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding?.addressText?.setVisible(isVisible)
    }
}
