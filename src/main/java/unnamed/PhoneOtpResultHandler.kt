/*
 * Reacts to the result of a phone OTP request. When the model says the phone is already verified,
 * it shows that notice in a coroutine on the activity's lifecycle scope. Otherwise it opens
 * VerifyOtpActivity with the request id, resend timer, retry count and the view model's source
 * details. It implements Function1, so it can be passed wherever a callback taking the model is
 * expected.
 */
package unnamed

import android.content.Intent

import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
class PhoneOtpResultHandler(
    private val activity: VerifyPhoneNumberActivity
) : Function1<EmailPhoneOtpModel?, Unit> {

    override fun invoke(model: EmailPhoneOtpModel?) {
        // A null model means there is no result to act on, so nothing happens.
        model ?: return

        val isVerified = model.phoneVerified

        if (isVerified) {
            activity.lifecycleScope.launch { showPhoneAlreadyVerified(activity) }
        } else {
            val data = Intent(activity, VerifyOtpActivity::class.java)
            // False marks this OTP screen as verifying a phone number rather than an email.
            data.putExtra("verify_email_otp", false)
            data.putExtra("key_phone_number", activity.fullPhoneNumber)
            data.putExtra("key_otp_request_id", model.requestId)
            data.putExtra("key_timer", model.resendOtpTimer)
            data.putExtra("key_retry_count", model.retryCount)
            val viewModel: VerifyOtpViewModel = activity.verifyOtpViewModel
            data.putExtra("is_for_whatsapp", viewModel.isForWhatsapp)
            data.putExtra("key-source", activity.verifyOtpViewModel.sourceOrigin)
            data.putExtra("source", activity.verifyOtpViewModel.sourceScreen)
            activity.startActivity(data)
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        }
    }
}
