package unnamed

import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity

/** The MFA screen's reCAPTCHA token for a resend (BadFeedbackClickListener kind 14): the code is sent again with it. */
class SuccessHandler(private val activity: MultiFactorAuthenticationActivity) : (String) -> Unit {
    override fun invoke(token: String) {
        activity.resendOtp(token)
    }
}
