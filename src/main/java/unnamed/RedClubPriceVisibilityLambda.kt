/*
 * Shows or hides the fragment's details layout according to the flag, and does nothing when the
 * binding or layout is null.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class RedClubPriceVisibilityLambda(private val fragment: HdRedClubPriceFragment) :
        (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        fragment.binding?.detailsLayout?.let { it.setVisible(visible) }
    }
}
