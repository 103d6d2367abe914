package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * The detail page's refresh (TaggedRunnable kind 19, run on the UI thread): the room prices are
 * asked again for the search as it is now.
 */
class HdRefreshLambda(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        activity.loadPrices()
    }
}
