/*
 * Removes a leading zero from the phone number field after each edit, then clears the activity's
 * error display.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.onboarding.SetUpProfileActivity

class LeadingZeroTextWatcher(private val activity: SetUpProfileActivity) :
    TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.let { text ->
            val hasLeadingZero = text.isNotEmpty() && text[0] == '0'
            if (hasLeadingZero) {
                val chars = text.toCharArray()
                // Blanking the first character and trimming drops the zero, e.g. "0123" becomes "
                // 123" and then "123"; trim also removes any other surrounding whitespace.
                chars[0] = ' '
                activity.mBinding.etPhoneNumber.setText(String(chars).trim())
            }
            // Runs on every non-null edit, whether or not a zero was stripped.
            activity.hideErrors()
        }
    }
}
