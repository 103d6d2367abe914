/*
 * Button listener for a dialog on the lost item help screen; any choice other than index 1 does
 * nothing here.
 */
package unnamed

import android.content.DialogInterface
import com.belmelio.app.ui.activity.help.HelpLostItemActivity

class LostItemDialogListener(private val activity: HelpLostItemActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The second option closes the screen
        if (which == 1) {
            activity.finish()
        }
    }
}
