package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * The OK button of an info dialog that ends its screen (CarloAnswerActivity's report sent):
 * closes the dialog and finishes the activity.
 */
class ActivityDialogCallback(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
