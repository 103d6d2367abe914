package unnamed

import android.content.DialogInterface
import com.belmelio.app.ui.activity.BookingSummaryActivity

class DialogClickListener4(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Any kind requires a BookingSummaryActivity, else the cast throws (kind 0, the Facebook
        // SDK's DeviceAuthDialog, is kept apart in DialogClickListener4Lib).
        when (kind) {
            else -> {
                val target = this.target as BookingSummaryActivity
                target.fetchAddOns()
            }
        }
    }
}
