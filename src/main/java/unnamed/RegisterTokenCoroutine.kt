/*
 * Runs the sign-up reCAPTCHA and registers with its token; on failure it registers with an empty
 * token if the bypass preference is set, or else shows an error.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.ui.activity.login.RegisterActivity

suspend fun RegisterActivity.generateTokenForRegister() {
	showWaitDialog(false)
	// Throws if recaptchaClient is still null.
	val result = recaptchaClient!!.execute(RecaptchaAction.SIGNUP)
	when {
		result.isSuccess -> {
			val token = result.getOrThrow()
			registerUser(token)
		}

		result.isFailure -> {
			Logger3.d("chk", result.exceptionOrNull()?.message)
			when {
				preferences.isBypassRec() -> {
					registerUser("")
				}

				else -> {
					showGenericError()
					dismissProgressDialog()
				}
			}
		}
	}
}
