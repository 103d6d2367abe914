package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** A confirmed booking closes the page's loader (the success screen is opened by the view model). */
class BookingConfirmedHandler(private val activity: BookingPayNowActivity) : (Boolean?) -> Unit {
    override fun invoke(confirmed: Boolean?) {
        if (confirmed == true) {
            activity.loadingDialog2?.dismiss()
        }
    }
}
