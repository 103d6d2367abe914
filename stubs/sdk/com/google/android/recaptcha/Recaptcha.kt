/*
 * Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served). There
 * is no reCAPTCHA service here: a client is handed out for any site key (the keys are hidden and
 * come out empty here), and every token it makes is "recaptcha:<action>", which the backend
 * stand-in accepts like any other token.
 */
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    private class Client : RecaptchaClient, RecaptchaTasksClient {
        override suspend fun execute(action: RecaptchaAction): Result<String> =
            Result.success(token(action))

        override fun executeTask(action: RecaptchaAction): Task<String> = Tasks.forResult(token(action))

        fun token(action: RecaptchaAction) = "recaptcha:" + action.action
    }

    @JvmStatic
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(Client())

    @JvmStatic
    fun getTasksClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        Tasks.forResult(Client())
}
