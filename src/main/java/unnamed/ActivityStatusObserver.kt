package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity

/**
 * The outcome of a status request. Kind 3 is the business-profile registration
 * (ClickActionHandler 12, BusinessProfileCallback): "false" is a network failure, an accepted
 * request ("Request Pending" or "success") opens the success screen, and any other text is the
 * server's error, shown under the client ID field.
 */
class ActivityStatusObserver(private val target: Any, private val kind: Int) : Observer<String> {

    override fun onChanged(value: String) {
        when (kind) {
            3 -> {
                val activity = target as RFBProfileRegisterActivity
                activity.dismissProgressDialog()
                if ("false" == value) {
                    activity.showClientIdError(activity.mDbHelper.getLabel("ad_error_occured"))
                } else if ("Request Pending".equals(value, true) || "success".equals(value, true)) {
                    activity.startActivity(Intent(activity, RFBSuccessActivity::class.java))
                    activity.finish()
                } else {
                    activity.showClientIdError(value)
                }
            }
        }
    }
}
