/*
 * Click handler that marks the activity's result as cancelled, then closes the dialog.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

class DialogCancelListener(
    private val activity: Activity
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        activity.setResult(Activity.RESULT_CANCELED)

        dialog?.dismiss()
    }
}
