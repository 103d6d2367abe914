package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

/** A tap on the Red Club price (ClickDispatcher8 kind 8): the price details show, as for the price rows. */
class RedClubPriceCallback(private val fragment: HdRedClubPriceFragment) : () -> Unit {
    override fun invoke() {
        fragment.showDetailsScreen()
    }
}
