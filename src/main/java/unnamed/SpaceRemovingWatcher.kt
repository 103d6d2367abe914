/*
 * Clears the whole field of a TextInputLayout whenever its text contains a space, so typing "ab c"
 * leaves the field empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class SpaceRemovingWatcher(private val text: TextInputLayout) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (text.editText!!.text.toString().contains(" ")) {
            // setText fires this watcher again, and it stops there because the empty text has no
            // space; the layout must hold an EditText or the !! throws.
            text.editText!!.setText("")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
