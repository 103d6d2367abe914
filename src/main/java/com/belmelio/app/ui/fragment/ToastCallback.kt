/*
 * Shows a translated message as a short toast for the home fragment. It is posted to the main
 * looper so that callers on any thread are handled, and only while the fragment is alive and has a
 * context.
 */
package com.belmelio.app.ui.fragment

import android.os.Handler
import android.os.Looper
import unnamed.TranslationCallback
import unnamed.UiUtils

class ToastCallback(private val f: HomeFragment) : TranslationCallback {
    override fun onTranslationsLoaded(map: HashMap<String, String>?) { /* no-op */ }

    override fun onTranslated(message: String?) {
        if (UiUtils.isFragmentAlive(f) && f.context != null) {
            Handler(Looper.getMainLooper()).post { showToast(message) }
        }
    }

    /**
     * Reads f.context again when the posted task runs, not when it was posted.
     */
    private fun showToast(text: String?) {
        UiUtils.showToast(f.context, text, false)
    }
}
