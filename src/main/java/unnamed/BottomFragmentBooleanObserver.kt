/*
 * Passes each received Boolean to setVisible on the fragment's inner card, skipping it when the
 * binding or card is null.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class BottomFragmentBooleanObserver(private val fragment: HdBottomFragment) :
    (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        fragment.binding?.cardInner?.let { it.setVisible(boolean) }
    }
}
