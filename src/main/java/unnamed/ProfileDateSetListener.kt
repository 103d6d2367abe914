/*
 * Turns a date picked in the dialog into a dd-mm-yyyy string, stores the raw parts on the activity
 * and writes the string into the selected profile field through the fields adapter.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.belmelio.app.ui.profile.ProfileActivity

class ProfileDateSetListener(val activity: ProfileActivity) :
    DatePickerDialog.OnDateSetListener {

    /**
     * update text for date field in the profile screen on selection of date from date picker
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // The picker's month is zero-based, so monthOfYear 8 becomes 9 and pads to 09; day 5
            // likewise pads to 05.
            var currentMonth: String = (monthOfYear + 1).toString()
            if (currentMonth.length == 1) {
                currentMonth = "0$currentMonth"
            }
            var currentDay: String = dayOfMonth.toString()
            if (currentDay.length == 1) {
                currentDay = "0$currentDay"
            }
            activity.year = year
            // The activity keeps the zero-based month, unlike the string.
            activity.month = monthOfYear
            activity.day = dayOfMonth

            // date will always be dd-mm-yyyy
            val date: String = "$currentDay-$currentMonth-${activity.year}"
            if (activity.profileVm.fieldsAdapter.value != null
                && activity.selectedField != null) {
                activity.profileVm.fieldsAdapter.value!!.updateFieldValue(
                    activity.selectedField?.backendKey,
                    date,
                    activity.profileVm
                )
            }
        } catch (e: Exception) {
            val mPref = activity.preferences
            // Exceptions are swallowed and logged only when preferences exist and crash logging is
            // enabled.
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
            }
        }
    }
}
