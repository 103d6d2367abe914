/*
 * Sets the activity's dialogShown flag to true each time the listened dialog is shown.
 */
package unnamed

import android.content.DialogInterface
import com.belmelio.app.ui.activity.PromoCodeActivity

class PromoCodeDialogListener(private val activity: PromoCodeActivity) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
            activity.dialogShown = true
        }

}
