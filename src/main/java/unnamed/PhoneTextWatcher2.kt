/*
 * Watches a phone field on a PaymentMethodViewHolder and, after each edit, rewrites phoneEt
 * without its leading zero.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

internal class PhoneTextWatcher2(private val holder: PaymentMethodViewHolder?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                val string = editable.toString()
                // A leading zero is blanked out and the text trimmed again
                if (string.isNotEmpty() && string[0] == '0') {
                    val charArray = string.toCharArray()
                    charArray[0] = ' '
                    // Calling setText here fires this watcher again, so "00123" becomes "0123" and
                    // then "123". The trim also removes any trailing spaces.
                    holder!!.binding.phoneEt.setText(String(charArray).trim())
                }
            }
        }
    }
