/*
 * Revalidates the visit contact form on each phone input change. The form is valid only when the
 * input is longer than four characters, the name is non-empty and the email passes isEmailValid.
 * When it is valid, the phone field's text is stored in FilterStateHolder, and the submit button
 * is refreshed either way.
 */
package unnamed

import android.widget.EditText
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import kotlin.jvm.functions.Function1

class VisitContactValidator(val fragment: LSScheduleVisitContactDetailsFragment):Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val input = p1 as String
        fragment.priceValid = input.length > 4 && (
                    !fragment.viewBinder.edName?.text.isNullOrEmpty() &&
                    fragment.isEmailValid(fragment.viewBinder.edEmail)
                    )

        if (fragment.priceValid)
            FilterStateHolder.state.phoneNumber = (fragment.findCachedViewById(ViewIds2.itl_phone_number) as EditText).text.toString()
        fragment.updateSubmitButton()
    }
}
