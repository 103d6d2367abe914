package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanWithStyle(
    val action: (View) -> Unit,
    val bold: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Cancels queued input, such as a pending long press, so it does not also fire after the
        // click.
        widget.cancelPendingInputEvents()
        action.invoke(widget)
    }

    /**
     * Removes the underline when [underlined] is off and applies the bold typeface when [bold] is set.
     */
    override fun updateDrawState(ds: TextPaint) {
        // The parent sets the link colour and underline; the lines below only adjust them.
        super.updateDrawState(ds)
        if (!underlined) {
            ds.isUnderlineText = false
        }
        if (bold) {
            ds.typeface = Typeface.DEFAULT_BOLD //set bold style

        }
    }

    val underlined = true /* always true, so the default underline is kept */
}
