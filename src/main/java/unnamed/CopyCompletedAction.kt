/*
 * Sets a TextView to the localized copied message in a fixed color, animates it, then calls
 * onFinished.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView

class CopyCompletedAction(
    val textView: TextView,
    val presenter: ShareLinkBottomSheet,
    val onFinished : () -> Unit
) : () -> Unit {
    override fun invoke() {
        val copiedString = ResourceStringProvider.getString(presenter.localizationManager , StringIds.st_share_sheet_copied_text)
            textView.setText(copiedString)
        textView.setTextColor(Color.parseColor("#01EA85"))
        // onFinished is handed to animateView as its completion block rather than called here.
        ShareLinkBottomSheet.animateView(textView, 300L) {
            onFinished()
        }
    }
}
