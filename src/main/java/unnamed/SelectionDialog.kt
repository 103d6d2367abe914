package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * A dialog to pick one item: its done button (ClickDispatcher12 case 22) hands the selected item
 * to the listener and closes the dialog while its activity is still there.
 */
class SelectionDialog(val hostActivity: Activity?, val listener: Listener) : Dialog(hostActivity!!) {
    /** The item picked in the dialog, null before any pick. */
    var selectedItem: Any? = null

    interface Listener {
        fun onItemSelected(item: Any?)
    }
}
