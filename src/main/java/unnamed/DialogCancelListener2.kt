/*
 * Relays a dialog's cancel event to the owner's cancel method.
 */
package unnamed

import android.content.DialogInterface

class DialogCancelListener2(private val owner: CancelableDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        owner.cancel()
    }
}
