/*
 * Observes the result of submitting refund bank details and switches on its numeric status. Status
 * 91 shows a wait dialog. Status 90 closes progress and shows a confirmation popup whose callback
 * goes to ActionDispatcher2 with 11. Status 92 closes progress and shows the message, then logs an
 * API error with the query's keys when Crashlytics is enabled.
 */
package unnamed

import android.widget.ImageView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

class RefundBankDetailsObserver(val activity: BookingRefundDetailActivity, val query: HashMap<String, String>):Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value, or any status other than 90, 91 or 92, falls through the when and does
        // nothing.
        val gb = t as Resource2<*>?
        when (gb?.status) {
            91 -> {
                activity.showWaitDialog(false)
            }
            90 -> {
                activity.dismissProgressDialog()
                val builder = PopupDialogBuilder(activity)
                builder.iconRes = R.drawable.ic_bank_details_bg
                builder.isIconShow = true
                builder.scaleType = ImageView.ScaleType.FIT_XY
                builder.title = activity.dbHelper.getLabel("bd_bank_details_saved_message")
                builder.positiveText = activity.dbHelper.getLabel("ad_ok")
                builder.callback = ActionDispatcher2(activity, 11)
                builder.show()
            }
            92 -> {
                activity.dismissProgressDialog()
                // gb cannot be null here because its status matched 92, so the !! does not throw.
                UiUtils.showInfoDialog(activity, gb!!.message)
                // The logged message includes every key of query.
                if (activity.preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2()
                    ErrorLogger2.logApiError(
                        AppUtil.classTag(activity), CrashlyticsCustomException(
                            "Error fetching BookingRepository submitBankAcoountDetails EXCEPTION---------" + gb.message + " and------- keys:- " + query.keys
                        )
                    )
                }
            }
        }
    }
}
