package unnamed

import android.text.SpannableString
import com.belmelio.app.R
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyOtpTextUpdater(private val activity: VerifyOtpActivity, private val viewHolder: VerifyOtpBinding){

    suspend fun updateView(){
        // The database lookup runs on IO. Updating messageView needs the caller's dispatcher to be
        // the main one.
        val stringFunction = withContext(Dispatchers.IO){
            val getTranslate = activity.dbHelper.getTranslation("lbl_enter_otp")
            getTranslate
        }

        stringFunction.apply {
            // Only the first "#" becomes the email; any later "#" stays as text.
            val stringWithValue = this.replaceFirst("#", activity.verifyOtpViewModel.email, false)
            val spannableString = SpannableString(stringWithValue)
            // The email is passed so the colour can be applied to it.
            CoroutineLauncher.applyColor(spannableString, R.color.manrope_black, activity.hostActivity, activity.verifyOtpViewModel.email)
            viewHolder.messageView.apply {
                text = spannableString
            }
        }
    }

}
