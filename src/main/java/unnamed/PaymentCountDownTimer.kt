package unnamed

import android.os.CountDownTimer
import com.belmelio.app.ui.activity.help.HelpActivity

/**
 * The pending booking's payment countdown on the help screen (HelpActivity.startPaymentCountdown):
 * every second the time left, as StringUtils2.formatCountdown writes it, goes into the timer text;
 * at the end it shows zero.
 */
class PaymentCountDownTimer(millisInFuture: Long, private val activity: HelpActivity) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.txtTimer.text = StringUtils2.formatCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        activity.binding.txtTimer.text = StringUtils2.formatCountdown(0L)
    }
}
