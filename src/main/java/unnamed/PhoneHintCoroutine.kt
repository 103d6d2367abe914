/*
 * Loads a translated phone-number hint from the activity's database helper on the IO dispatcher,
 * then sets it on the phone field.
 */
package unnamed

import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneHintCoroutine(private val binding: ActivityVerifyPhoneNumberBinding, private val activity: VerifyPhoneNumberActivity){

    suspend fun apply() {
        var hint: String? = null
        withContext(Dispatchers.IO) {
            hint = activity.dbHelper.getTranslation("enter_phone_number")
        }
        // Runs after withContext returns, back on the caller's context; a null translation leaves
        // the hint null.
        binding!!.etPhoneNumber.hint = hint

    }
}
