/*
 * Runs one CountDownTimer per TimerModel on the activity, posting mm:ss to paymentTimer each
 * second and setting dismissLiveData when it ends.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import android.os.CountDownTimer
import com.belmelio.app.model.TimerModel

/** The payment time limit: counts down and closes the payment when it runs out. */
class PrePaymentTimerCallback(private val activity: PrePaymentBaseActivity) : Observer<TimerModel> {
    override fun onChanged(value: TimerModel) {
        // Cancelling first leaves at most one countdown running, and an inactive or zero time just
        // stops it.
        activity.countDownTimer?.cancel()
        val millis = (value.time ?: 0L) * 1000L
        if (value.active == true && millis > 0L) {
            activity.countDownTimer = object : CountDownTimer(millis, 1000L) {
                override fun onTick(left: Long) {
                    // For example, 125,000 ms left gives 125000/60000 = 2 and 125 % 60 = 5, so
                    // "02:05".
                    activity.pnSharedViewModel.paymentTimer.value = String.format("%02d:%02d", left / 60000, left / 1000 % 60)
                }

                override fun onFinish() {
                    activity.pnSharedViewModel.dismissLiveData.value = true
                }
            }.start()
        }
    }
}
