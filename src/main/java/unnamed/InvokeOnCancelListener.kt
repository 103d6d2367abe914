/*
 * Adapts a no-argument callback to a dialog cancel listener and ignores which dialog was
 * cancelled.
 */
package unnamed

import android.content.DialogInterface

class InvokeOnCancelListener(val callback: () -> Unit) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke()
    }

}
