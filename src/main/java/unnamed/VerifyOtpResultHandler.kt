/*
 * Reacts to an OTP result by starting a countdown in the activity's lifecycle scope: the email
 * countdown when verifyEmailOtp is set, otherwise the phone countdown.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import kotlinx.coroutines.launch

class VerifyOtpResultHandler(private val activity: VerifyOtpActivity)
    : (EmailPhoneOtpModel?) -> Unit
{
    override fun invoke(model: EmailPhoneOtpModel?)
    {
        // A null model starts no countdown.
        if(model != null)
        {
            if(activity.verifyOtpViewModel.verifyEmailOtp)
            {
                // Work launched in lifecycleScope is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    EmailOtpCountdownLambda(activity).run()
                }
            }
            else
            {
                activity.lifecycleScope.launch {
                    activity.startPhoneOtpCountdown()
                }
            }
        }
    }
}
