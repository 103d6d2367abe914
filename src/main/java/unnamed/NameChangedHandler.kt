package unnamed

import android.widget.EditText
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity

/**
 * The call-back form's name field (as EmailChangedHandler is its e-mail field): the name counts
 * when it is longer than 2 characters, with a valid e-mail and a phone longer than 4; the text is
 * kept in the form state and the submit button follows.
 */
class NameChangedHandler(private val activity: LSRequestCallBackActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.nameValid = text.length > 2
                && activity.isValidEmail(activity.findViewById(R.id.edEmail) as EditText)
                && activity.findViewById<EditText>(R.id.itlPhoneNumber).length() > 4
        FilterStateHolder.state.name = text
        activity.updateSubmitState()
    }
}
