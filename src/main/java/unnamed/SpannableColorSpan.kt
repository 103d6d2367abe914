package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * Colours the first occurrence of part (the e-mail, the phone number, the resend count) in the
 * code screen's texts; nothing changes when part is empty or absent.
 */
fun SpannableString.setColorSpan(colorRes: Int, context: Context, part: String) {
    if (part.isEmpty()) return
    val start = indexOf(part)
    if (start < 0) return
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + part.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
