/*
 * Shows a wait dialog and asks the reCAPTCHA client for a login token. On success it logs in with
 * that token. On failure, a preference decides whether login still goes ahead or an error is shown
 * and the progress dialog dismissed.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.ui.activity.login.LoginActivity

suspend fun generateTokenCoroutine(loginActivity: LoginActivity) {
    loginActivity.showWaitDialog(false)

    val result =
        loginActivity.recaptchaClient!!.execute(RecaptchaAction.LOGIN)
    result.onSuccess { token ->
        Logger3.d("chk", token)
        loginActivity.performLogin(token)
    }
    result.onFailure { error ->
        Logger3.d("chk", error.message)
        if(loginActivity.preferences.isBypassRec()){
            loginActivity.performLogin("")
        }else {
            loginActivity.showGenericError()

            loginActivity.dismissProgressDialog()
        }
    }
}
