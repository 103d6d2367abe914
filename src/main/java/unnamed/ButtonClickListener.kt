package unnamed

import android.content.DialogInterface

/**
 * The OK button of the one-button HTML message dialogs (KoolKostReviewBookingActivity.showHtmlDialog,
 * kind 0; BaseDialogFragment's message dialog, kind 1): the message is read, the dialog closes.
 */
class ButtonClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
