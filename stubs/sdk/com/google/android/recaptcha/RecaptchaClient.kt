/*
 * Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served): the
 * coroutine client the app asks for a token before login, signup and OTP requests.
 */
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}
