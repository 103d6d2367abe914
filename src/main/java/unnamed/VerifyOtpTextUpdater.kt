/*
 * Loads the OTP prompt label on the IO dispatcher and swaps its first # for the user's email. It
 * then shows the result in the description view with the email colored. The view is set after
 * withContext resumes on the caller's dispatcher.
 */
package unnamed

import android.text.SpannableString
import com.belmelio.app.R
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belmelio.app.databinding.ActivityVerifyOtpBinding

class VerifyOtpTextUpdater(private val activity: VerifyOtpActivity, private val viewHolder: ActivityVerifyOtpBinding){

    suspend fun updateView(){
        val stringFunction = withContext(Dispatchers.IO){
            // Throws if dbHelper has not been set on the activity.
            val getTranslate = activity.dbHelper!!.getLabel("lbl_enter_otp")
            getTranslate
        }

        stringFunction.apply {
            val stringWithValue = this.replaceFirst("#", activity.verifyOtpViewModel.email, false)
            val spannableString = SpannableString(stringWithValue)
            spannableString.setColorSpan(R.color.manrope_black, activity, activity.verifyOtpViewModel.email)
            viewHolder.descriptionText.apply {
                text = spannableString
            }
        }
    }

}
