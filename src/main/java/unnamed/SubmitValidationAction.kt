/*
 * Re-checks the contact form on each call and ignores its argument. The form is valid when the
 * email passes, the phone field has over 4 characters and the name has over 2. Valid input copies
 * the email into shared filter state, and the submit button refreshes either way.
 */
package unnamed

import com.belmelio.app.R
import android.widget.EditText
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment

class SubmitValidationAction(val fragment: LSScheduleVisitContactDetailsFragment): (String) -> Unit {

    override fun invoke(p1: String) {
        fragment.emailValid = fragment.run {
            isEmailValid(fragment.viewBinder.edEmail) && (findCachedViewById(R.id.itl_phone_number) as EditText).length() > 4 && viewBinder.edName.text.length > 2
        }
        if (fragment.emailValid) {
            FilterStateHolder.state.email = (fragment.findCachedViewById(R.id.ed_email) as EditText).text.toString()
        }
        fragment.updateSubmitButton()
    }

}
