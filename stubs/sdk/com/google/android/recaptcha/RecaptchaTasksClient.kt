/*
 * Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served): the
 * Task-based client that the Java callers use.
 */
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
