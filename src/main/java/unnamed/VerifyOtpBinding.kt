package unnamed

import android.view.View
import android.widget.EditText

/**
 * The parts of the verify screen's binding that SwitchClickListener (kind 10) and ClickDispatcher2
 * (kind 8) read: the continue button, whose container runs the button's action as a tap does, and the
 * phone step's input, which is emptied. VerifyOtpActivity inflates ActivityVerifyOtpBinding; nothing
 * builds this one.
 */
class VerifyOtpBinding(val continueButton: ContinueButton, val phoneLayout: PhoneLayout) {

    class ContinueButton(val container: Container)

    class Container(private val view: View) {
        fun onAction() {
            view.performClick()
        }
    }

    class PhoneLayout(val phoneInput: PhoneInput)

    class PhoneInput(private val editText: EditText) {
        fun clear() {
            editText.text?.clear()
        }
    }
}
