/*
 * Reacts to an OTP verification result. For email OTPs, it logs in an existing user or sends a
 * newly verified email to profile setup. For phone OTPs, it saves the number and restarts on
 * MainActivity. A null model does nothing.
 */
package unnamed

import com.belmelio.app.R
import android.content.Intent
import android.text.TextUtils
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity

class VerifyOtpResultHandler2(
    private val activity: VerifyOtpActivity,
) : (VerifyEmailPhoneOtpModel?) -> Unit {
    override fun invoke(model: VerifyEmailPhoneOtpModel?) {
        model?.let {
            if (activity.verifyOtpViewModel.verifyEmailOtp) {
                // The login path needs needToRegister to be false and a non-blank accessToken; the
                // sign-up type falls back to Email when socialType is null or empty.
                if (!it.needToRegister && !it.accessToken.isBlank()) {
                    activity.preferences!!.setUserSignUpType(
                        if (TextUtils.isEmpty(activity.socialType)) "Email" else activity.socialType
                    )
                    activity.loginRetryPending = false
                    UserAuthController(activity).validateUser()
                } else if (it.emailVerified && it.needToRegister) {
                    val intent = Intent(activity, SetUpProfileActivity::class.java)
                    intent.putExtra("key-source", "onboarding")
                    intent.putExtra("key_email", activity.verifyOtpViewModel.email)
                    // This second key-source put overwrites the earlier onboarding value, so only
                    // Bookings Summary Screen or Onboarding Screen reaches the next screen.
                    intent.putExtra(
                        "key-source",
                        if (activity.keySource == "Bookings Summary Screen") {
                            "Bookings Summary Screen"
                        } else {
                            "Onboarding Screen"
                        },
                    )
                    intent.putExtra("screen_source", activity.sourceScreen)
                    intent.putExtra("param_maintain_session", activity.maintainSession)
                    intent.putExtra("param_payment_page", activity.isPaymentPage)
                    activity.startActivityForResult(intent, 112)
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                }
            } else {
                activity.preferences!!.updateUserPhone(activity.verifyOtpViewModel.phoneNumber)
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                // MainActivity becomes the only screen and back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
        }
    }
}
