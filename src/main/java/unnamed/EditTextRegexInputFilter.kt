/*
 * Input filter for an EditText that rejects an edit when the typed or pasted text holds a
 * character from certain Unicode categories, or any match of the given pattern. A rejected edit
 * shows displayError in the shared mToast. Edits made while the field is disabled or unfocused
 * pass through unchecked.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import android.widget.Toast
import java.util.regex.Pattern

class EditTextRegexInputFilter(
    private val text: EditText,
    private val displayError: String?,
    private val pattern: Pattern
) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (!text.isEnabled || !text.hasFocus()) return null
        // Returning the replaced span of dest cancels the edit: for a plain insertion at 3 (dstart
        // = dend = 3) this span is empty, so nothing is added.
        val builder = dest?.subSequence(dstart, dend)
        for (i in start until end) {
            val type = source?.let { Character.getType(it[i]) }
            if (type == Character.SURROGATE.toInt() ||
                type == Character.OTHER_SYMBOL.toInt() ||
                type == 42
            ) {
                if (isToastInitialized) mToast.cancel()
                mToast = Toast.makeText(text.context, displayError, Toast.LENGTH_SHORT)
                mToast.show()
                return builder
            }
        }

        if (source != null) {
            val prefix = source.subSequence(start, end)
            if (!pattern.matcher(prefix).find()) return null
            if (pattern.matcher(prefix).find()) {
                if (isToastInitialized) mToast.cancel()
                mToast = Toast.makeText(text.context, displayError, Toast.LENGTH_SHORT)
                mToast.show()
            }
            return builder
        }
        return null
    }
}
