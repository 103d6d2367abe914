/*
 * Recomputes emailValid whenever a field changes: the email must pass isValidEmail, the phone
 * field must be longer than four characters and the name longer than two. It then stores the email
 * in FilterStateHolder and refreshes the submit state.
 */
package unnamed

import android.widget.EditText
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity

class EmailChangedHandler(private val activity: LSRequestCallBackActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.emailValid = activity.isValidEmail(activity.findViewById(R.id.edEmail) as EditText)
                && activity.findViewById<EditText>(R.id.itlPhoneNumber).length() > 4 &&
                activity.findViewById<EditText>(R.id.ed_name).text.length > 2
        FilterStateHolder.state.email = activity.findViewById<EditText>(R.id.edEmail).text.toString()
        activity.updateSubmitState()
    }
}
