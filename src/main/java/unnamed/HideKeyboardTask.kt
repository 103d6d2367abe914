/*
 * Hides the soft keyboard for an activity. It first sets the window's soft input mode to always
 * hidden, then asks InputMethodManager to hide the keyboard from the focused view's window token.
 * Any exception is swallowed and is logged only when Crashlytics is enabled.
 */
package unnamed

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.view.WindowManager

class HideKeyboardTask(private val activity: Activity) : Runnable {
   override fun run() {
      try {
         this.activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
         // With no focused view or window token there is no window to hide from, so only the input
         // mode is set.
         if (this.activity.currentFocus != null && this.activity.currentFocus!!.windowToken != null) {
            val systemService: Any? = this.activity.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(this.activity.currentFocus!!.windowToken, 0)
         }
      } catch (e: Exception) {
         if (this.activity.baseContext != null) {
            val preferences: AppPreferences = AppPreferences.getInstance(this.activity.baseContext)
            if (preferences.isCrashlyticsEnabled()) {
               ErrorLogger2.logError(AppUtil.classTag(this.activity), e.message, e)
            }
         }
      }
   }
}
