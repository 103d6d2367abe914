package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * The help line's "click here" text (CarloViewActivity's tv_info3): [text] from
 * [addedLinkPosition] to its end is underlined as a link, in the link colour of the view that
 * [textView] gives when [applyLinkColor] is set. The click itself is the view's own listener.
 */
fun String.applyClickableLink(
    text: String,
    addedLinkPosition: Int,
    applyLinkColor: Boolean,
    textView: () -> TextView
): CharSequence {
    val spannable = SpannableString(text)
    if (addedLinkPosition in 0 until text.length) {
        spannable.setSpan(UnderlineSpan(), addedLinkPosition, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (applyLinkColor) {
            spannable.setSpan(ForegroundColorSpan(textView().linkTextColors.defaultColor), addedLinkPosition,
                text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
