/*
 * Input filter for a TextInputLayout's field that rejects an edit containing any character in the
 * surrogate, other-symbol or one further listed Unicode category. It shows displayError in the
 * shared mToast and returns the replaced span of dest, so the field stays as it was. Other edits,
 * and every edit made while the layout is disabled or holds no focus, are accepted unchanged.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout

class EmojiInputFilter(
    private val text: TextInputLayout,
    private val text1: TextInputLayout,
    private val displayError: String?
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
        return null
    }
}
