package unnamed

import android.view.View
import com.belmelio.app.ui.activity.BookingSummaryActivity

/**
 * Posted on the summary's info icon after the keyboard was hidden for its tooltip
 * (ClickDispatcher12 case 10): the screen no longer counts the keyboard as shown.
 */
class KeyboardHiddenRunnable(
    private val activity: BookingSummaryActivity,
    private val view: View
) : Runnable {
    override fun run() {
        activity.isKeyboardVisible = false
    }
}
