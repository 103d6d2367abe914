/*
 * Restarts the e-mail OTP countdown: it cancels any earlier timer, reads the label texts, counts
 * down from the view model's timer value in seconds while updating the label each second, then
 * re-enables the label with a resend text showing retries used against the request limit.
 */
package unnamed

import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

/**
 * Restarts the e-mail OTP countdown on [activity]'s e-mail OTP label and shows the resend hint when it finishes.
 */
class EmailOtpCountdownLambda(
    private val activity: VerifyOtpActivity,
) {
    suspend fun run() {
        // Stops a timer left from an earlier call so two timers never write to the same label.
        activity.countDownTimer?.cancel()
        // The label stays disabled for the whole countdown and is enabled again only in onFinish.
        activity.mBinding.tvEmailOtp.isEnabled = false
        activity.mBinding.tvEmailOtp.setVisible(true)
        var labelDidReceive = ""
        var retryIn = ""
        var resendIn = ""
        var limit: Int? = null
        activity.mBinding.tvEmailOtp.setTextColor(ContextCompat.getColor(activity, R.color.manrope_grey500))
        withContext(Dispatchers.Main) {
            labelDidReceive = activity.dbHelper!!.getLabel("lbl_did_receive")
            retryIn = activity.dbHelper!!.getLabel("lbl_retry_in")
            resendIn = activity.dbHelper!!.getLabel("lbl_resend_in")
            limit = activity.dbHelper!!.getLabel("email_otp_request_limit").toIntOrNull()
        }
        // Seconds become milliseconds, e.g. "60" gives 60000; a null or non-numeric timer gives 0.
        val delay = activity.verifyOtpViewModel.timer?.toLongOrNull()?.times(1000L) ?: 0L
        val timer = object : CountDownTimer(delay, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val counter = activity.formatCountdownTime(millisUntilFinished)
                val text = "$labelDidReceive ${retryIn.replace("#", counter, false)}"
                activity.mBinding.tvEmailOtp.text = text
            }

            override fun onFinish() {
                activity.mBinding.tvEmailOtp.isEnabled = true
                // With emailRetryCount 2 and limit 3 this gives "(2/3)", which replaces the "#" in
                // the resend label.
                val countText = "(${activity.verifyOtpViewModel.emailRetryCount}/$limit)"
                val baseText = resendIn.replace("#", countText, false)
                val result = SpannableString("$labelDidReceive $baseText")
                result.setColorSpan(R.color.red_600_text, activity, baseText)
                activity.mBinding.tvEmailOtp.text = result
            }
        }
        // Kept on the activity so the next call can cancel it.
        activity.countDownTimer = timer
        timer.start()
    }
}
