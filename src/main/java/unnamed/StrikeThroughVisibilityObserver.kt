/*
 * Sets the fragment's txtPrice visibility to the received boolean, and does nothing if the binding
 * or view is missing.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class StrikeThroughVisibilityObserver(@JvmField val fragment: HdBottomFragment) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        fragment.run {
            val itemCard = binding
            val strikeTextView = itemCard?.txtPrice

            (strikeTextView ?: return).setVisible(b)
        }
    }

}
