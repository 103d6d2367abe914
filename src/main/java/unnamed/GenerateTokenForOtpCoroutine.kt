/*
 * Gets a reCAPTCHA token for the custom verifyPhoneNumber action after showing the wait dialog. On
 * success the token goes to requestEmailPhoneOtp; on failure the error is logged and submitPhone
 * runs instead.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity

suspend fun VerifyPhoneNumberActivity.generateTokenForOtp() {
    showWaitDialog(false)
    recaptchaClient!!.execute(RecaptchaAction.custom("verifyPhoneNumber")).apply {
        if (!isSuccess) {
            Logger3.logError("chk", exceptionOrNull()?.message, null)
            submitPhone()
        } else {
            Logger3.logError("chk", getOrNull(), null)
            verifyOtpViewModel.requestEmailPhoneOtp(getOrNull() as String)
        }
    }
}
