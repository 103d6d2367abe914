/*
 * Handles taps in the cancellation bottom sheet. Type 0 only dismisses the dialog. Any other type
 * acts only when a policy label is set and the message contains it, case-sensitively. It then
 * reports an analytics event and tells the shared pending callback that the sheet was dismissed.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog

class CancellationClickListener2 (private val dialog: CancellationBottomSheetDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(type) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Check if the text is a clickable part of message
                dialog.policyLabel?.let {
                    if (dialog.message != null && dialog.message!!.contains(it, ignoreCase = false)) {
                        with (HashMap<String, String>()) {
                            try {
                                // Absent refund fields are passed on as empty strings. If building
                                // or sending the event throws, the error is logged only with
                                // crashlytics enabled, and the callback below still runs.
                                put("Booking ID", AnalyticsUtils3.valueOrNullString(dialog.refundModel?.bookingId ?: ""))
                                put("Hotel name", AnalyticsUtils3.valueOrNullString(dialog.refundModel?.hotelName ?: ""))
                                put("hotel code", AnalyticsUtils3.valueOrNullString(dialog.refundModel?.mHotelCode ?: ""))
                                AnalyticsUtils3.trackEventMap("bookingdetails_cancellationpolicy_clicked", this)
                            } catch (e: Exception) {
                                if (AppPreferences.getInstance(dialog.context).isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logError(AppUtil.classTag(dialog), e.message, e)
                                }
                            }
                        }
                        CancellationBottomSheetDialog.pendingCallback?.onDismissed()
                    }
                }
            }
        }
    }
}
