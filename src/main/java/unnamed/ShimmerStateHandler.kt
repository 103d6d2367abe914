package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** When the page's loading placeholder ends (false), the page plays its transition to the loaded layout. */
class ShimmerStateHandler(private val activity: BookingPayNowActivity) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == false) {
            BookingPayNowActivity.playPayNowTransition(activity)
        }
    }
}
