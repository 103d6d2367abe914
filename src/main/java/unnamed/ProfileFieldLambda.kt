/*
 * Handles a tap on a profile date field. It records the field on ProfileActivity, seeds the year,
 * month and day from today, then opens the date dialog.
 */
package unnamed

import com.belmelio.app.model.FieldItem
import com.belmelio.app.ui.profile.ProfileActivity
import java.util.Calendar

class ProfileFieldLambda(
    private val activity: ProfileActivity,
) : (FieldItem) -> Unit {
    override fun invoke(it: FieldItem) {
        activity.selectedField = it
        val c = Calendar.getInstance()
        activity.year = c[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so January is stored as 0.
        activity.month = c[Calendar.MONTH]
        activity.day = c[Calendar.DAY_OF_MONTH]
        activity.showDialog(ProfileActivity.DATE_DIALOG_ID)
    }
}
