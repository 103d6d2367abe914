/*
 * Recomputes whether the callback form may be submitted each time the phone text changes, stores
 * that on the activity, copies the phone field into shared filter state, then refreshes the submit
 * control.
 */
package unnamed

import android.widget.EditText
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity

class RequestCallBackFormWatcher(
    private val activity: LSRequestCallBackActivity
) : (String) -> Unit {
    override fun invoke(phone: String) {
        val phoneLength = phone.length
        
        // Valid needs more than four characters, a non-empty name field and a valid email; for
        // example, 5 digits with an empty name gives false.
        val phoneValid = if (phoneLength > 4) {
            val nameField = activity.findCachedViewById(ViewIds2.ed_name) as EditText?
            val namePresent = nameField?.text?.isNotEmpty() == true
            
            if (namePresent) {
                val emailField = activity.findCachedViewById(ViewIds2.edEmail) as EditText
                activity.isValidEmail(emailField)
            } else {
                false
            }
        } else {
            false
        }
        
        activity.phoneValid = phoneValid
        
        FilterStateHolder.state.phoneNumber = (activity.findCachedViewById(
            ViewIds2.itlPhoneNumber
        ) as EditText).text.toString()
        
        activity.updateSubmitState()
    }
}
