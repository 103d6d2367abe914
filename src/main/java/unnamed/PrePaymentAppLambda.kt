package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PrePaymentAppLambda(@JvmField val activity: PrePaymentBaseActivity) :
    (Boolean) -> Unit {
    override fun invoke(paymentSuccess: Boolean) {
        val mActivity = activity
        // The cast requires the application to be a BelmeLioApp, otherwise ClassCastException is
        // thrown.
        val application: BelmeLioApp =
            mActivity.application as BelmeLioApp
        application.registerActivity(mActivity)
    }
}
