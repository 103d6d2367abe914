package unnamed

import android.widget.TextView

/**
 * The field's text as a String, "" when empty (BookingRefundDetailActivity's form checks; the
 * RTextInputLayout form of getTextValue is in EditTextKt.kt).
 */
fun TextView.getTextValue(): String {
    return text?.toString() ?: ""
}
