/*
 * Applies the same checks as the EditText regex filter to a TextInputLayout's field: first a
 * character-category scan, then the pattern. The enabled and focus checks read text, while the
 * toast takes its context from text1.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class RegexLabelInputFilter(
    private val text: TextInputLayout,
    private val text1: TextInputLayout,
    private val displayError: String?,
    private val pattern: Pattern
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        if (!text.isEnabled || !text.hasFocus()) return null
        val builder = dest?.subSequence(dstart, dend)
        // The scan runs before the pattern, so characters in these categories are rejected even
        // when the pattern would allow them.
        for (i in start until end) {
            val type = source?.let { Character.getType(it[i]) }
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() || type == 42) {
                if (isToastInitialized) mToast.cancel()
                mToast =
                    Toast.makeText(text1.context, displayError, Toast.LENGTH_SHORT)
                mToast.show()
                return builder
            }
        }

        if (source != null) {
            val prefix = source.subSequence(start, end)
            // The pattern describes what is forbidden. With the pattern [<>], typing "a<" finds a
            // match, shows the toast and returns the empty span, so nothing is inserted; pasting
            // "ab" finds no match and is kept as typed.
            if (!pattern.matcher(prefix).find()) return null
            if (pattern.matcher(prefix).find()) {
                if (isToastInitialized) mToast.cancel()
                mToast =
                    Toast.makeText(text1.context, displayError, Toast.LENGTH_SHORT)
                mToast.show()
            }
            return builder
        }
        return null
    }
}
