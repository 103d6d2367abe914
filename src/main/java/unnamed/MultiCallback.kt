/*
 * On confirm, hands the booking held in payload back to the ModifyBookingInfoActivity given as
 * context: the booking goes into a result intent under "booking model", the result is set to
 * RESULT_OK and the activity finishes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import java.util.concurrent.CancellationException

// The modified-booking dialog's confirm callback (kind 8; the library cases are in MultiCallbackLib)
class MultiCallback(
    private val kind: Int,
    private val payload: Any?,
    private val context: Any?
) : UiUtils.ConfirmCallback {
    override fun onConfirm() {
        // A null or differently typed payload or context makes these casts throw before any result
        // is set.
        val bookingModel: UpcomingBooking = payload as UpcomingBooking
        val activity: ModifyBookingInfoActivity = context as ModifyBookingInfoActivity
        val resultIntent = Intent()
        resultIntent.putExtra("booking model", bookingModel)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
