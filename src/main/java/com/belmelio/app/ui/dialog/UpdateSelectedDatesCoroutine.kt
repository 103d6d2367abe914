/*
 * Builds the date line of the search sheet. It reads the nights label off the main thread, parses
 * both dates as weekday, day and month, counts the nights between them, and writes "start - end"
 * into tvDate, adding the count and label only when the count is nonzero.
 */
package com.belmelio.app.ui.dialog

import android.text.TextUtils
import com.belmelio.app.databinding.DialogSearchQueryBottomSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import unnamed.DateUtils
suspend fun SearchQueryBottomSheetDialog.updateSelectedDates(
    startDate: String,
    endDate: String,
    binding: DialogSearchQueryBottomSheetBinding
) {

    val nightsName = withContext(Dispatchers.IO) {
        nightsLookup()
    }

    // Any parse failure, such as text not in the "EEE, dd MMM" form of the default locale, makes
    // the count 0 and drops the nights part.
    val diff: Int = try {
        val start = if (TextUtils.isEmpty(startDate)) {
            0L
        } else {
            SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).parse(startDate).time
        }

        val end = if (TextUtils.isEmpty(endDate)) {
            0L
        } else {
            SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).parse(endDate).time
        }
        // Both fall in the same year (1970), so an end before the start lies in the next year, as
        // a stay from 30 Dec to 02 Jan does.
        DateUtils.daysBetween(start, if (end < start) end + TimeUnit.DAYS.toMillis(365) else end)
    } catch (e: Exception) {
        0
    }

    val title = StringBuilder()
    title.append(startDate).append(" - ").append(endDate)
    // With diff 3 the title ends in " · 3 " followed by the nights label.
    if (diff != 0) {
        title.append(" \u00B7 ").append(diff).append(" ").append(nightsName)
    }

    binding.tvDate.text = title.toString()
}
