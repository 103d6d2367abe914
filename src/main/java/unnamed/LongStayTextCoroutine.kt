/*
 * Updates the date picker dialog's long-stay text. It reveals the subtitle and nights views,
 * labels the nights view, and fills the subtitle with a count and a unit word taken from the
 * long-stay session. Each unit word is fetched on Dispatchers.IO. It then starts
 * SetNightsCoroutine in the dialog's lifecycleScope, whether or not a binding was present.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the label lookups move to Dispatchers.IO. withContext resumes on the caller's dispatcher,
 * so each subtitle assignment runs there.
 */
suspend fun setTextChangesForLongStay(dialog: DatePickerBottomSheetDialog) {
    (dialog.binding as CalendarViewBinding?)?.let {
        it.subtitleText.visibility = View.VISIBLE
        it.nightsText.visibility = View.VISIBLE
        dialog.bookingSummaryViewModel.setLabel(
            it.nightsText,
            "kk_select_your_stay"
        )
        // Example: 3 months gives 3 with the kk_months word, exactly 1 uses the singular key, and
        // 0 or less falls back to mNumOfDays with hm_nights.
        if (dialog.longStaySession.mNumOfMonths > 1) {
            it.subtitleText.text = dialog.getString(
                R.string.space_placeholder,
                dialog.longStaySession.mNumOfMonths,
                withContext(Dispatchers.IO) {
                    dialog.bookingSummaryViewModel.getString("kk_months")
                }
            )
        } else if (dialog.longStaySession.mNumOfMonths == 1) {
            it.subtitleText.text = dialog.getString(
                R.string.space_placeholder,
                1,
                withContext(Dispatchers.IO) {
                    dialog.bookingSummaryViewModel.getString("kk_month")
                }
            )
        } else {
            it.subtitleText.text = dialog.getString(
                R.string.space_placeholder, dialog.longStaySession.mNumOfDays,
                withContext(Dispatchers.IO) {
                    dialog.bookingSummaryViewModel.getString("hm_nights")
                }
            )
        }
    }

    // Captured in a local before launching, so the coroutine receives what the dialog holds at
    // this point.
    val selectedNights = dialog.selectedNights
    // This function returns without waiting for SetNightsCoroutine. That work is cancelled along
    // with the dialog's lifecycle.
    dialog.lifecycleScope.launch {

        SetNightsCoroutine(selectedNights, dialog).invokeSuspend()

    }

}
