package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.ui.activity.DateRangePickerActivity

/**
 * The "request call back" button of the date picker's too-few-nights dialog (written: the listener
 * was missing; DateRangePickerActivity.showLessThanSevenDaysDialog): closes the dialog and opens the
 * long-stay call-back request for the property, with the nights the guest picked ("days").
 */
class LessNightsCallbackListener(
    private val activity: DateRangePickerActivity,
    private val nights: Int,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent(activity, LSRequestCallBackActivity::class.java)
        intent.putExtra("site_id", activity.siteId)
        intent.putExtra("days", nights.toString())
        intent.putExtra("source", "calendar")
        activity.startActivity(intent)
    }
}
