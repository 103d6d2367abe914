/*
 * Turns taps on the booking calendar into a checked check-in and check-out range that is written
 * back into the dialog that owns the calendar. Each selection starts a coroutine on the dialog's
 * lifecycle scope. One selected date resets the view to a state where only check-in is chosen. A
 * longer selection is checked against the current booking, a minimum night count and a maximum
 * night count, with labels and limits read on Dispatchers.Default. A range that passes updates the
 * shown dates, the night count and the dialog's time fields, then fills the long-stay or booking
 * session as the dialog's flags require.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView
import unnamed.ViewAnimationHelper
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own: every value it reads or sets lives on the dialog, its binding or its
 * sessions.
 */
class DatePickerDateListener(private val dialog: DatePickerBottomSheetDialog) :
    CalendarPickerView.OnDateSelectedListener {

    /**
     * The work is launched rather than run inline because the label lookups suspend, and the
     * launched job ends with the dialog's lifecycle.
     */
    override fun onDateSelected(date: Date) {
        dialog.lifecycleScope.launch {
            try {
                // When the binding is null the whole block is skipped and the selection has no
                // effect.
                dialog.binding?.run {

                    try {
                        // With one date, only check-in is picked: Done is shown but disabled,
                        // check-out text goes back to the placeholder and the night count fades
                        // out.
                        if (calendarView.selectedDates.size == 1) {
                            btnDone.visibility = View.VISIBLE
                            btnDone.isEnabled = false
                            llCheckOut.isEnabled = false
                            llCheckIn.isEnabled = true

                            val checkInDate = CommonUtils.formatDisplayDate(
                                calendarView.selectedDates[0] as Date
                            )
                            // Selected checkInDate
                            txtCheckInDate.text = checkInDate
                            dialog.selectedCheckInDate = (calendarView.selectedDates[0] as Date).time
                            if (noOfNights.visibility == View.VISIBLE) {
                                ViewAnimationHelper.fadeOutAndGone(noOfNights)
                            }
                            txtCheckOutDate.text = "---"
                        }
                    } catch (e: ParseException) {
                        // Formatting failures in the single-date branch are caught here, so the
                        // range checks below still run; logging happens only when Crashlytics is
                        // enabled.
                        if (dialog.pref.isCrashlyticsEnabled()) {
                            Logger3.logError(
                                AppUtil.classTag(this), e.message, e
                            )
                        }
                    }


                    // Nothing more to do until a range is selected
                    if (calendarView.selectedDates.size <= 1) {
                        // return@run leaves only the run block, which also ends the coroutine,
                        // since nothing follows it.
                        return@run
                    }

                    // When modifying a booking, the new dates are compared as formatted strings
                    // with the stored ones, so picking the same range again changes nothing.
                    if (dialog.isFromModifyBooking) {
                        val newCheckInDateIso =
                            DateUtils.formatDate((calendarView.selectedDates[0] as Date).time)
                        val newCheckOutDateIso = DateUtils.formatDate(
                            (calendarView.selectedDates[calendarView.selectedDates.size -  1] as Date).time
                        )

                        if (newCheckInDateIso == dialog.checkInDate && newCheckOutDateIso == dialog.checkOutDate) {
                            return@run // same range as the current booking
                        }
                    }


                    var minDaysLimit: Int
                    try {
                        // When modifying a booking the minimum is the existing nightsCount;
                        // otherwise it is read from a label, and any parse or lookup failure falls
                        // back to 7.
                        minDaysLimit = if (dialog.isFromModifyBooking) {
                            dialog.nightsCount
                        } else {
                            withContext(Dispatchers.Default) {
                                dialog.dbHelper.getLabel("kk_booking_days_min_limit").toInt()
                            }
                        }
                    } catch (nfe: NumberFormatException) {
                        // NumberFormatException Handling
                        minDaysLimit = 7
                    } catch (e: Exception) {
                        minDaysLimit = 7
                    }

                    // The code counts nights as selectedDates.size - 1, so a minimum of 7 needs at
                    // least 8 dates. For example, 5 dates means 4 nights, which is rejected, but
                    // only for long stays or modified bookings.
                    if (calendarView.selectedDates.size < (minDaysLimit + 1) && (dialog.isLongStay || dialog.isFromModifyBooking)) {
                        if (dialog.isLongStay) {
                            // The attempted check-out is saved to the long-stay session before its
                            // dialog is shown, with the night count passed as size - 1.
                            dialog.longStaySession.mSelectedCheckOutForLessThan =
                                (calendarView.selectedDates[calendarView.selectedDates.size - 1] as Date).time
                            dialog.showLessThanSevenDaysDialog(calendarView.selectedDates.size - 1)
                        } else {
                            // Without a context, the rejection is dropped silently and the range
                            // is not applied.
                            val context = dialog.context ?: return@run
                            val msg =
                                withContext(Dispatchers.Default) {
                                    dialog.dbHelper.getLabel(
                                    "les_nights_alert"
                                )
                            }
                            UiUtils.showHtmlDialogWithFlag(
                                context,
                                msg,
                                { },
                                false
                            )
                        }
                        return@run
                    }

                    var maxDaysLimit: Int
                    try {
                        maxDaysLimit = withContext(Dispatchers.Default) {
                            dialog.dbHelper.getLabel("kk_booking_days_limit").toInt()
                        }
                    } catch (e: Exception) {
                        // The maximum falls back to 90 on any failure, and it is enforced only for
                        // long stays. With 90, up to 91 dates pass.
                        maxDaysLimit = 90
                    }

                    if (dialog.isLongStay && calendarView.selectedDates.size > (maxDaysLimit + 1)) {
                        val context = dialog.context ?: return@run
                        val msg =
                            withContext(Dispatchers.Default) {
                                dialog.dbHelper.getLabel(
                                "kk_days_limit_msg"
                            )
                            }
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        return@run
                    }


                    // The first and last entries are taken as check-in and check-out, whatever
                    // lies between them.
                    val firstDate = calendarView.selectedDates[0] as Date
                    val lastDate = calendarView.selectedDates[calendarView.selectedDates.size -1] as Date

                    txtCheckInDate.text = CommonUtils.formatDisplayDate(firstDate)
                    txtCheckOutDate.text = CommonUtils.formatDisplayDate(lastDate)

                    ViewAnimationHelper.fadeIn(
                        noOfNights
                    )

                    // Setting Dates
                    dialog.checkInTime = firstDate.time
                    dialog.checkOutTime = lastDate.time
                    // The stored night count comes from DateUtils.daysBetween on the two
                    // timestamps, not from the size of the list.
                    dialog.numberOfNights =
                        DateUtils.daysBetween(dialog.checkInTime, dialog.checkOutTime)
                    // setting Date Text
                    val date =
                        dialog.numberOfNights.toString() + " " + withContext(Dispatchers.Default) {
                            // The singular label is chosen only when there is exactly one night.
                            dialog.dbHelper.getLabel(
                                if (dialog.numberOfNights == 1) "pm_night" else "hm_nights"
                            )
                        }
                    dialog.selectedNights = dialog.numberOfNights
                    // The enabled states are the reverse of the single-date branch: Done and
                    // check-out are enabled, and check-in is disabled.
                    btnDone.isEnabled = true
                    llCheckOut.isEnabled = true
                    llCheckIn.isEnabled = false


                    // Title Date Text
                    noOfNights.text = date

                    if (dialog.isLongStay) {
                        dialog.longStaySession.mLongStayCheckInDate = dialog.checkInTime
                        dialog.longStaySession.mLongStayCheckoutDate = dialog.checkOutTime
                        // Months are reset to 0 and all nights are stored as days.
                        dialog.longStaySession.mNumOfMonths = 0
                        dialog.longStaySession.mNumOfDays = dialog.numberOfNights

                        // The text is built from the space_placeholder string resource, filled
                        // with the day count and the nights label.
                        tvMonthRange.text = dialog.getString(
                            R.string.space_placeholder,
                            dialog.longStaySession.mNumOfDays,
                            withContext(Dispatchers.Default) {
                                dialog.dbHelper.getLabel(
                                    "hm_nights"
                                )
                            }
                        )
                    }

                    // Save state info to BookingSession
                    if (dialog.isFromBookingSummary) {
                        // When opened from the booking summary, the range goes straight into the
                        // booking session. Any listener receives the search-query flag, and the
                        // dialog closes without waiting for Done.
                        dialog.bookingSession.mCheckInTime = dialog.checkInTime
                        dialog.bookingSession.mCheckOutTime = dialog.checkOutTime
                        val listener = dialog.listener
                        listener?.saveState(Bundle().apply {
                            putBoolean("extra_from_search_query", dialog.isFromSearchQuery)
                        })

                        // Dismiss runs even when the listener is null.
                        dialog.dismiss()
                    }
                }



            } catch (e: ParseException) {
                // Only ParseException is caught at this level, and it is logged under the
                // binding's class tag.
                if (dialog.pref.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(dialog.binding), e.message, e)
                }
            }
        }
    }

    /**
     * Unselection is ignored, so state changes only through onDateSelected.
     */
    override fun onDateUnselected(date: Date) {
    }
}
