package unnamed

import android.content.DialogInterface

/** The OK button of a message dialog (HelpcheckincheckoutDialog.showHtmlDialog): closes it. */
class DialogOkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
