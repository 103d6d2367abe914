package unnamed

import android.content.DialogInterface

/**
 * The OK button of the one-button HTML message dialogs (KoolKostReviewBookingActivity.showHtmlDialog,
 * kind 0; BaseDialogFragment's message dialog, kind 1): the message is read, the dialog closes.
 * Kind 2, UiUtils.showAlertDialog's OK: the dialog closes and its ConfirmCallback (target) runs.
 */
class ButtonClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 2) (target as UiUtils.ConfirmCallback?)?.onConfirm()
    }
}
