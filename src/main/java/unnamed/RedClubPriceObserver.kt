/*
 * Passes each received Boolean to setVisible on the fragment's photo card, skipping it when the
 * binding or card is null.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class RedClubPriceObserver(private val fragment: HdRedClubPriceFragment) :
    (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        fragment.binding?.photoCard?.let { it.setVisible(boolean) }
    }
}
