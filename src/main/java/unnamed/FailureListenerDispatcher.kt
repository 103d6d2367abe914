package unnamed

import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.google.android.gms.tasks.OnFailureListener

/** Failure of a Play services task; [kind] 15: the SMS reader of the phone screen did not start; 20: that of the OTP screen's resend. */
class FailureListenerDispatcher(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> {
                // The OTP is then typed by hand; the failure is only logged, when logging is on.
                val activity = target as VerifyPhoneNumberActivity
                if (activity.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }
            20 -> {
                // The SMS reader of the OTP screen did not start on a resend; the code is then typed by hand.
                val activity = target as VerifyOtpActivity
                if (activity.preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }
        }
    }
}
