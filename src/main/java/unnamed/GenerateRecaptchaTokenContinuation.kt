/*
 * Shows a wait dialog, then requests a reCAPTCHA signup token and submits the profile with it. On
 * failure it submits an empty token if the bypass preference is set, or else shows an error.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.ui.onboarding.SetUpProfileActivity

/**
 * recaptcha
 */
suspend fun SetUpProfileActivity.generateTokenForRegister() {
    showWaitDialog(false)

    recaptchaClient!!.execute(RecaptchaAction.SIGNUP)
        .onSuccess {
            Logger3.log("chk", "recaptcha token received")
            submitProfile(it)
        }
        .onFailure {
            Logger3.log("chk", it.message)
            if (preferences!!.isBypassRec())
                submitProfile("")
            else {
                showGenericError()
                dismissProgressDialog()
            }
        }
}
