package unnamed

import com.belmelio.app.ui.activity.RateBookingActivity

/**
 * RateBookingActivity's keyboard (SoftInputResizer): when the keyboard closes over an empty
 * comment box, the box gives up its focus, as RateBookingDialog's comment does.
 */
class RateKeyboardListener(private val activity: RateBookingActivity) : SoftInputListener {
    override fun onCommentToggled(show: Boolean) {
        if (!show && activity.commentEditText.text.isNullOrEmpty()) {
            activity.commentEditText.clearFocus()
        }
    }
}
