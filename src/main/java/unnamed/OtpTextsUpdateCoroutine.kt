/*
 * Reads three labels from the activity's database helper on the IO dispatcher. It builds the OTP
 * hint from those labels, the view model's channel flag and the phone number, and sets it on the
 * description text.
 */
package unnamed

import android.text.SpannableString
import com.belmelio.app.R
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belmelio.app.databinding.ActivityVerifyOtpBinding

// Fills the OTP description with the phone number and the delivery channel
suspend fun OtpTextsUpdateCoroutine(activity: VerifyOtpActivity, binding: ActivityVerifyOtpBinding) {
    var fourDigitOtpText = ""
    var smsText = ""
    var whatsappText = ""

    // withContext returns to the caller's context afterwards, so the view assignment below runs
    // there.
    withContext(Dispatchers.IO) {
        fourDigitOtpText = activity.dbHelper!!.getLabel("lbl_four_digit_otp")
        smsText = activity.dbHelper!!.getLabel("lbl_sms")
        whatsappText = activity.dbHelper!!.getLabel("lbl_whatsapp")
    }

    // "###" is replaced before "#", so the single-hash pass cannot break the triple placeholder; a
    // null phone number becomes empty text.
    val otpSendTo = fourDigitOtpText.replace(
        "###",
        if (activity.verifyOtpViewModel.isForWhatsapp) whatsappText else smsText
    ).replace("#", activity.verifyOtpViewModel.phoneNumber ?: "")

    val spannableString = SpannableString(otpSendTo)
    spannableString.setColorSpan(
        R.color.manrope_black,
        activity,
        activity.verifyOtpViewModel.phoneNumber ?: ""
    )

    binding.descriptionText.text = spannableString
}
