/*
 * Turns a loaded label map into a change-password popup on the home fragment that cannot be
 * cancelled. Its positive button dismisses it and calls openChangePassword. That method records
 * analytics, starts ChangePasswordActivity with a source extra and a change-password request flag,
 * and then sets the app-wide isGiftCardFlow flag. Any exception on that path is caught and logged
 * only when preferences exist and Crashlytics is enabled. The single-message callback does
 * nothing.
 */
package com.belmelio.app.ui.fragment

import android.content.Intent
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.login.ChangePasswordActivity
import unnamed.AnalyticsUtils3
import unnamed.ErrorLogger2
import unnamed.PopupDialogBuilder
import unnamed.TranslationCallback

import unnamed.AppUtil
import unnamed.UiUtils
class PasswordPromptCallback(private val f: HomeFragment) : TranslationCallback {
    override fun onTranslated(message: String?) { /* no-op */ }

    override fun onTranslationsLoaded(map: HashMap<String, String>?) {
        if (!UiUtils.isFragmentAlive(f)) return
        // A null or empty map shows no popup. A map that lacks some keys still shows one, with
        // null for the missing texts.
        if (map.isNullOrEmpty()) return

        val title = map["hp_change_password_title"]
        val info = map["hp_change_password_info"]
        val positive = map["hp_change_password_okay"]
        val negative = map["hp_change_password_cancel"]

        PopupDialogBuilder(f.activity).apply {
            isCancelable = false
            showTitleBar = true
            this.title = title
            this.message = info
            positiveText = positive
            negativeText = negative
            backgroundColor = R.color.transparent
            positiveListener = { dismiss(); openChangePassword(f) }
        }.show()
    }

    companion object {
        @JvmStatic
        fun openChangePassword(f: HomeFragment) {
            try {
                if (UiUtils.isFragmentAlive(f) && f.context != null) {
                    val map = HashMap<String, Any>()
                    // The same event name is sent twice: once with an empty property map and once
                    // as a simple event.
                    AnalyticsUtils3.trackEventMap("homepage_changepassword_continue_clicked", map)
                    AnalyticsUtils3.trackSimpleEvent("homepage_changepassword_continue_clicked")
                    val intent = Intent(f.context, ChangePasswordActivity::class.java)
                    intent.putExtra("source", "change password popup")
                    intent.putExtra("req_change_password", true)
                    f.startActivity(intent)
                    // The flag is set only if startActivity returned without throwing.
                    BelmeLioApp.isGiftCardFlow = true
                }
            } catch (e: Exception) {
                // With null preferences, the exception is dropped without logging.
                f.preferences?.let { pref ->
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(f), e.message, e)
                    }
                }
            }
        }
    }
}
