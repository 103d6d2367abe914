/*
 * Gives dialog fragments a reCAPTCHA client that subclasses read from recaptchaClient. onCreate
 * decrypts a key from appConfig and, if that yields a value, asks Recaptcha.getClient for a client
 * inside a coroutine. The coroutine runs on a private lifecycle owner, and the dialog's onStart
 * and onStop are forwarded to that owner's registry.
 */
package com.belmelio.app.ui.fragment.dialog

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.LifecycleOwnerImpl

abstract class BaseRCEDialogFragment : BaseDialogFragment() {


    /**
     * Stays null until getClient succeeds, and a failed result leaves it null, so callers must
     * check it before use.
     */
    var recaptchaClient: RecaptchaClient? = null
    private val lifecycleOwnerLazy = lazy { LifecycleOwnerImpl() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val apiKey = AppUtil.decryptWithPassword(appConfig.getRek(), "2.1.1".toByteArray())
            apiKey?.let { nonNullApiKey ->
                activity?.application?.let {
                    // The coroutine runs on the private owner's scope rather than the fragment's
                    // own.
                    lifecycleOwnerLazy.value.lifecycleScope.launch {
                        Recaptcha.getClient(it, nonNullApiKey)
                            .onSuccess { client -> recaptchaClient = client }
                    }
                }
            }
        } catch (ex: Exception) {
            // Errors from decrypting or launching are only logged, and only when crash reporting
            // is on; the dialog carries on without a client.
            if (appConfig?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Passes the dialog's start to the private owner's registry; onStop passes the stop in the
        // same way.
        lifecycleOwnerLazy.value.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }
    override fun onStop() {
        super.onStop()
        lifecycleOwnerLazy.value.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    companion object{
        const val DEFAULT_INT = 0
    }
}
