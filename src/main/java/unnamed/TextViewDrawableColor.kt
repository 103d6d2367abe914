package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView

/**
 * (written: the extension was missing; DatePickerBottomSheetDialog's month range once a month count
 * is picked) tints the text view's compound drawables with its current text colour, so the icon
 * follows the selected text.
 */
fun TextView.setTextViewDrawableColor() {
    val color = currentTextColor
    for (drawable in compoundDrawablesRelative) {
        drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
