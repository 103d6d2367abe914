/*
 * Runs one of several UI or service actions chosen by an integer code, casting the untyped payload
 * to the type that code expects. Codes 18 through 22 each need a fixed payload type. Any other
 * code falls to the last branch, which treats the payload as an AskFeedBackWidget. A payload of
 * the wrong type throws ClassCastException when run.
 */
package unnamed

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.service.PhoneCallStateService
import com.belmelio.app.ui.activity.NPSActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.widget.AskFeedBackWidget

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DispatchRunnable(
    val payload: Any,
    val code: Int
) : Runnable {

    override fun run() {
        when (code) {
            18 -> payload.let {
                it as HdSharedViewModel

                it.doOnIO(SharedDataCheckTask(it))
            }
            19 -> payload.let {
                it as PhoneCallStateService
                it.observableFlag.setValue(true)
            }
            20 -> payload.let {
                it as NPSActivity
                if (it.optionsList.adapter != null) {
                    val view = it.optionsList
                    // Scrolls to the last adapter item; for 5 items this is position 4.
                    view.scrollToPosition(view.adapter!!.itemCount - 1)
                }
            }
            21 -> payload.let {
                it as RateBookingActivity
                // The keyboard opens only for a rating of exactly 5.
                if (it.selectedRating == 5) {
                    it.showSoftKeyboard(it.commentEditText)
                }
            }
            22 -> payload.let {
                it as ArrivalTimeNudgeActivity
                // Throws if dbHelper is null; the label is then passed on through the activity's
                // handler rather than used here.
                val message = it.dbHelper!!.getLabel("lbl_booking_cancelled")
                it.handler.post(CallbackRunnable(11, it, message))
            }
            // AskFeedBackWidget
            else -> payload.let {
                it as AskFeedBackWidget
                ViewAnimationHelper.fade(300, it)
            }
        }
    }
}
