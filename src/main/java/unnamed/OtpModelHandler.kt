package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.belmelio.app.R
import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity

/**
 * NewOnBoardActivity's answer to the e-mail OTP request: the OTP screen opens for the e-mail flow,
 * with the extras VerifyOtpViewModel.readIntentExtras reads (PhoneOtpResultHandler is the phone
 * flow's twin). A null model is ignored.
 */
class OtpModelHandler(private val activity: NewOnBoardActivity) : Observer<EmailPhoneOtpModel?> {
    override fun onChanged(value: EmailPhoneOtpModel?) {
        value ?: return
        val data = Intent(activity, VerifyOtpActivity::class.java)
        data.putExtra("verify_email_otp", true)
        data.putExtra("key_email", activity.verifyOtpViewModel.email)
        data.putExtra("key_otp_request_id", value.requestId)
        data.putExtra("key_timer", value.resendOtpTimer)
        data.putExtra("key_retry_count", value.retryCount)
        data.putExtra("source", activity.verifyOtpViewModel.sourceScreen)
        activity.startActivity(data)
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }
}
