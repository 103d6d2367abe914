package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity

/**
 * The online check-in form's phone field watcher: the number is entered without its leading zero
 * (the calling code is picked apart), so a first "0" is taken out as it is typed, as
 * PhoneNumberTextWatcher does on the sign-up form.
 */
class PhoneNumberWatcher(private val activity: OnlineCheckinFormActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            val text = editable.toString()
            if (text.isNotEmpty() && text[0] == '0') {
                activity.phoneNumberInput.setText(text.substring(1))
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
