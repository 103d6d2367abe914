/*
 * Runs the resend countdown on the OTP verification screen. It resets both send buttons, reads the
 * label templates and the tier-one retry limit from the database on the IO dispatcher, and then
 * starts a CountDownTimer. Each tick rewrites both buttons with the remaining time and the retry
 * counts. When the timer finishes, it re-enables the buttons and words them by whether the last
 * send went to WhatsApp.
 */
package unnamed

import android.os.CountDownTimer
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belmelio.app.ui.onboarding.VerifyOtpActivity

/**
 * Loads the OTP labels and the resend limit off the main thread, then starts the resend
 * countdown shown on the SMS and WhatsApp buttons.
 */
internal suspend fun VerifyOtpActivity.startPhoneOtpCountdown() {
    // Cancels any earlier timer so that two timers never write to the same two views.
    countDownTimer?.cancel()
    // Both buttons stay disabled until onFinish enables them.
    mBinding.tvSmsOtp.isEnabled = false
    mBinding.tvWhatsAppOtp.isEnabled = false
    mBinding.tvSmsOtp.setVisible(true)
    mBinding.tvWhatsAppOtp.setVisible(true)

    // These vals are assigned inside withContext, which runs its block exactly once, so they are
    // definitely set before the timer reads them.
    val lblDidReceive: String
    val firstRetryCount: Int?
    val lblSms: String
    val lblWhatsApp: String
    val lblResendInTime: String
    val lblSendOtpTime: String
    val lblResendOn: String
    val lblSendOtpOn: String

    withContext(Dispatchers.IO) {
        lblDidReceive = dbHelper!!.getLabel("lbl_did_receive")
        // A missing or non-numeric limit leaves this null, and the templates below then print
        // "null" after the slash.
        firstRetryCount = dbHelper!!.getLabel("otp_resend_tier1_limit").toIntOrNull()
        lblSms = dbHelper!!.getLabel("lbl_sms")
        lblWhatsApp = dbHelper!!.getLabel("lbl_whatsapp")
        lblResendInTime = dbHelper!!.getLabel("lbl_resend_in_time")
        lblSendOtpTime = dbHelper!!.getLabel("lbl_send_otp_time")
        lblResendOn = dbHelper!!.getLabel("lbl_resend_on")
        lblSendOtpOn = dbHelper!!.getLabel("lbl_send_otp_on")
    }

    // Grey is the colour shown during the countdown; onFinish sets red on whichever button uses
    // the "send OTP on" label.
    mBinding.tvSmsOtp.setTextColor(ContextCompat.getColor(this@startPhoneOtpCountdown, R.color.manrope_grey500))
    mBinding.tvWhatsAppOtp.setTextColor(ContextCompat.getColor(this@startPhoneOtpCountdown, R.color.manrope_grey500))

    // The view model's timer holds seconds, for example "30", which gives 30000 ms in ticks of
    // 1000 ms. A null or non-numeric value gives 0, so the timer ends at once.
    val totalMs = verifyOtpViewModel.timer?.toLongOrNull() ?: 0L
    countDownTimer = object : CountDownTimer(totalMs * 1000, 1000L) {
        override fun onFinish() {
            mBinding.tvWhatsAppOtp.isEnabled = true
            mBinding.tvSmsOtp.isEnabled = true
            // The channel that was last used gets the "did receive / resend on" wording with a
            // span. The other channel gets the "send OTP on" wording in red.
            if (verifyOtpViewModel.isForWhatsapp) {
                // replace swaps every "#". For example, with a WhatsApp count of 1 and a limit of
                // 3, it inserts " <lblWhatsApp> (1/3)".
                val showRetryCountLblWhatsApp = lblResendOn.replace(
                    "#",
                    " $lblWhatsApp (${verifyOtpViewModel.whatsappRetryCount}/$firstRetryCount)"
                )
                val whatsappStr = SpannableString("$lblDidReceive $showRetryCountLblWhatsApp")
                // The colour span is built from the inserted retry fragment, not from the whole
                // string.
                whatsappStr.setColorSpan(R.color.red_600_text, this@startPhoneOtpCountdown, showRetryCountLblWhatsApp)
                mBinding.tvWhatsAppOtp.text = whatsappStr

                val smsStr = lblSendOtpOn.replace(
                    "#",
                    " $lblSms (${verifyOtpViewModel.smsRetryCount}/$firstRetryCount)"
                )
                mBinding.tvSmsOtp.text = smsStr
                mBinding.tvSmsOtp.setTextColor(ContextCompat.getColor(this@startPhoneOtpCountdown, R.color.red_600_text))
            } else {
                val showRetryCountLblSms = lblResendOn.replace(
                    "#",
                    " $lblSms (${verifyOtpViewModel.smsRetryCount}/$firstRetryCount)"
                )
                val smsStr = SpannableString("$lblDidReceive $showRetryCountLblSms")
                smsStr.setColorSpan(R.color.red_600_text, this@startPhoneOtpCountdown, showRetryCountLblSms)
                mBinding.tvSmsOtp.text = smsStr

                mBinding.tvWhatsAppOtp.setTextColor(ContextCompat.getColor(this@startPhoneOtpCountdown, R.color.red_600_text))
                val whatsappStr = lblSendOtpOn.replace(
                    "#",
                    " $lblWhatsApp (${verifyOtpViewModel.whatsappRetryCount}/$firstRetryCount)"
                )
                mBinding.tvWhatsAppOtp.text = whatsappStr
            }
        }

        // Called about once a second with the time left. It rebuilds both labels from the same
        // templates used in onFinish.
        override fun onTick(leftTimeInMilliseconds: Long) {
            val whatsappStr: String
            val smsStr: String
            if (verifyOtpViewModel.isForWhatsapp) {
                // "###" is the time placeholder, so it is replaced before the single "#"
                whatsappStr = "$lblDidReceive ${
                    lblResendInTime.replace("###", formatCountdownTime(leftTimeInMilliseconds))
                        .replace(
                            "#",
                            "(${verifyOtpViewModel.whatsappRetryCount}/$firstRetryCount)",
                        )
                }"
                val lblSmsOtp = "$lblSms (${verifyOtpViewModel.smsRetryCount}/$firstRetryCount)"
                // The inactive channel fills the send-time template. "###" becomes the remaining
                // time and "#" becomes the channel label with its count.
                smsStr = lblSendOtpTime.replace("###", formatCountdownTime(leftTimeInMilliseconds))
                    .replace(
                        "#",
                        lblSmsOtp,
                    )
            } else {
                val lblSendOtpTimeStatement =
                    "$lblWhatsApp (${verifyOtpViewModel.whatsappRetryCount}/$firstRetryCount)"
                whatsappStr = lblSendOtpTime.replace("###", formatCountdownTime(leftTimeInMilliseconds))
                    .replace(
                        "#",
                        lblSendOtpTimeStatement,
                    )
                val text = "(${verifyOtpViewModel.smsRetryCount}/$firstRetryCount)"
                val str = lblResendInTime.replace("###", formatCountdownTime(leftTimeInMilliseconds))
                    .replace(
                        "#",
                        text,
                    )
                // Joins the prefix and the filled template with one space, matching the format of
                // the WhatsApp branch above.
                smsStr = buildString {
                    append(lblDidReceive)
                    append(' ')
                    append(str)
                }
            }
            // Both views get plain strings here, so their colour comes from the grey text colour
            // set before the timer started.
            mBinding.tvWhatsAppOtp.text = whatsappStr
            mBinding.tvSmsOtp.text = smsStr
        }
    }.start()
}
