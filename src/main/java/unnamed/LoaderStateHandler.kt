package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** true shows the page's loading dialog, anything else dismisses it. */
class LoaderStateHandler(private val activity: BookingPayNowActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show == true) {
            activity.showLoadingDialog()
        } else {
            activity.loadingDialog2?.dismiss()
        }
    }
}
