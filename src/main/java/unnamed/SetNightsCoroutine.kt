/*
 * Sets the date picker dialog's title to a stay-length label and fades it in. Multiples of 30
 * nights read as months and other counts as nights, each with a word looked up on the IO
 * dispatcher.
 */
package unnamed

import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetNightsCoroutine (val nights:Int, val dialog: DatePickerBottomSheetDialog) {

    suspend fun invokeSuspend() {
        // Zero or negative counts leave the title unchanged.
        if (nights <= 0) return
        // For example, 60 gives "2 " plus the plural month string, and 45 gives "45 " plus the
        // plural night string.
        val nightMessage = if (nights % 30 == 0) {
            val numOfMonths = nights / 30
            numOfMonths.toString() + " " +
                    withContext(Dispatchers.IO) {
                        dialog.bookingSummaryViewModel.getString(if (numOfMonths == 1) "kk_month" else "kk_months")
                    }
        } else {
            nights.toString() + " " +
                    withContext(Dispatchers.IO) {
                        dialog.bookingSummaryViewModel.getString(if (nights == 1) "pm_night" else "hm_nights")
                    }
        }
        (dialog.binding as CalendarViewBinding?)?.run {
            ViewAnimationHelper.fadeIn(titleText)
            titleText.text = nightMessage
        }
    }

}
