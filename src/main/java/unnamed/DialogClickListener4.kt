package unnamed

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import com.belmelio.app.ui.activity.BookingSummaryActivity

class DialogClickListener4(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // kind 0 requires a DeviceAuthDialog target; any other value requires a
        // BookingSummaryActivity, else the cast throws.
        when (kind) {
            0 -> {
                val target = this.target as DeviceAuthDialog
                val contentView = target.NVKPeUCTyA(false)
                target.dialog?.setContentView(contentView)
                val reqObj = target.XX5xSd87NT
                // The request is passed on only when one is held; otherwise just the content view
                // is reset.
                if (reqObj != null) {
                    target.y4bOEDDsnq(reqObj)
                }
            }
            else -> {
                val target = this.target as BookingSummaryActivity
                target.fetchAddOns()
            }
        }
    }
}
