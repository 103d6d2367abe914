package unnamed

// Case 0 that was merged into DialogClickListener4 and is not the app's screen: the Facebook SDK's
// DeviceAuthDialog "try again" (its protected/private members under obfuscated names; the served
// library holds the real code). Nothing in the app builds kind 0. Not compiled.

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog

class DialogClickListener4Lib(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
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
        }
    }
}
