/*
 * Fills the search sheet's area and stay-dates labels from the booking model and dialog, reading
 * localized strings on the IO dispatcher.
 */
package unnamed

import com.belmelio.app.databinding.DialogSearchQueryBottomSheetBinding
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchQueryViewUpdater(
    private val binding: DialogSearchQueryBottomSheetBinding,
    private val model: BookingSessionModel,
    private val dialog: SearchQueryBottomSheetDialog,
) {
    suspend fun update() {
        // Search type 0 shows the localized near-me string, while any other type shows the model's
        // area detail.
        val area =
            if (model.mSearchType != 0) model.mAreaDetail else withContext(Dispatchers.IO) { dialog.dbHelper.getString(
                "belmelio_near_me") }
        binding.tvSelectArea.text = area
        val nightsText = withContext(Dispatchers.IO) { dialog.dbHelper.getString("cal_nights") }
        // For example, a three-night stay reads check-in date, a dash, check-out date, a dot, then
        // "3" and the nights word.
        val summary = DateUtils.formatDate(dialog.checkInTime) + " - " +
                DateUtils.formatDate(dialog.checkOutTime) + " · " +
                DateUtils.daysBetween(dialog.checkInTime, dialog.checkOutTime) + " " + nightsText
        binding.tvDate.text = summary
    }
}
