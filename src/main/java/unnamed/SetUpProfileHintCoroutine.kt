package unnamed

import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun SetUpProfileActivity.setUpProfileHints(binding: SetUpProfileBinding) {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null

    // Only the lookups run on IO; the hint assignments run on the caller's dispatcher, so
    // callers must already be on the main thread.
    withContext(Dispatchers.IO) {
        firstName = dbHelper!!.getLabel("us_first_name")
        lastName = dbHelper!!.getLabel("us_last_name")
        phone = dbHelper!!.getLabel("enter_phone_number")
    }

    binding.etFirstName.hint = firstName
    binding.etLastName.hint = lastName
    binding.etPhoneNumber.hint = phone
}
