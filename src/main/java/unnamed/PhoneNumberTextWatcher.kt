/*
 * Watches the phone number field on the registration screen, dropping a leading zero, clearing
 * shown errors and resetting a visible captcha after each edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.belmelio.app.ui.activity.login.RegisterActivity
import com.belmelio.app.ui.widget.CaptchaView

class PhoneNumberTextWatcher(private val activity: RegisterActivity) : TextWatcher {
  override fun afterTextChanged(editable: Editable?) {
    if (editable != null) {
      val text = editable.toString()
      // Turning the first character into a space and trimming removes the leading '0'; for example
      // "0612" becomes "612", and "0 612" also becomes "612".
      if (text.isNotEmpty() && text[0] == '0') {
        val charArray = text.toCharArray()
        charArray[0] = ' '
        activity.findViewById<EditText>(ViewIds.mEtNumber).setText(String(charArray).trim())
      }
      // Errors are cleared on every edit, not only when a leading zero was removed.
      activity.clearErrors()
      // The captcha is looked up inside captchaLayout; the null check covers layouts without it,
      // and reset runs only while it is visible.
      if (activity.findViewById<View>(ViewIds2.captchaLayout)
          .findViewById<CaptchaView?>(ViewIds.mCaptchaView) != null &&
          activity.findViewById<View>(ViewIds2.captchaLayout)
              .findViewById<CaptchaView>(ViewIds.mCaptchaView).visibility == View.VISIBLE
      ) {
        activity.findViewById<View>(ViewIds2.captchaLayout)
            .findViewById<CaptchaView>(ViewIds.mCaptchaView).reset()
      }
    }
  }

  /**
   * Both this and onTextChanged do nothing, so all handling happens after the edit is applied.
   */
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

  }
}
