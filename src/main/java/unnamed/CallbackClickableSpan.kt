/*
 * Runs the given lambda whenever the span's text is clicked.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(val onClickAction: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickAction()
    }
}
