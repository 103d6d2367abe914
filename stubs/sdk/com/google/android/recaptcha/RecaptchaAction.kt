/*
 * Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served): the
 * action names the app passes with each token request.
 */
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
