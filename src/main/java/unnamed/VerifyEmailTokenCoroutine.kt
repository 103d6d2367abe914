/*
 * Requests an email or phone OTP, sending an empty token for logged-in users without running
 * reCAPTCHA. Otherwise it shows a wait dialog, runs the custom verifyEmail reCAPTCHA action and
 * sends the resulting token. With no client, or when the action fails, it falls back to
 * checkLoginAndProceed.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.ui.onboarding.NewOnBoardActivity

suspend fun verifyEmailToken(activity: NewOnBoardActivity) {
    if (activity.preferences.isLoggedIn) {
        activity.verifyOtpViewModel.requestEmailPhoneOtp("")
        return
    }
    val client = activity.recaptchaClient
    if (client == null) {
        NewOnBoardActivity.checkLoginAndProceed(activity)
        return
    }
    activity.showWaitDialog(false)
    val result = client.execute(RecaptchaAction.custom("verifyEmail"))
    val token = result.getOrNull()
    if (token != null) {
        activity.verifyOtpViewModel.requestEmailPhoneOtp(token)
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        Logger3.debug("chk", throwable.message)
        NewOnBoardActivity.checkLoginAndProceed(activity)
    }
}
