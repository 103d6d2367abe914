/*
 * On each text change, marks the form valid only when the changed text is over two characters, the
 * phone field over four and the email valid. It then stores the name and refreshes the submit
 * button.
 */
package unnamed

import android.widget.EditText
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment

internal class PhoneInputChangeHandler(
    private val contactDetailsFragment: LSScheduleVisitContactDetailsFragment,
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        contactDetailsFragment.nameValid = s.length > 2 && (contactDetailsFragment
            .findCachedViewById(ViewIds2.itl_phone_number) as EditText).length() > 4 && contactDetailsFragment.isEmailValid(
            contactDetailsFragment.viewBinder.edEmail
        )
        // An invalid form leaves any previously stored name in place.
        if (contactDetailsFragment.nameValid) FilterStateHolder.state.name =
            (contactDetailsFragment.findCachedViewById(ViewIds2.ed_name) as EditText).text.toString()
        contactDetailsFragment.updateSubmitButton()
    }

}
