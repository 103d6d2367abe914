/*
 * Shows a dialog with a title, a message and a done button, whose labels are looked up by key
 * through dbHelper. Clicking done only forwards to the listener. When the dialog starts, its width
 * is set to 80% of the app's recorded screen width.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.BookingPayNowActivity

class PaymentStatusDialog(activity: BookingPayNowActivity, message: String, mListener: BookingPayNowActivity) :
    BaseDialog(activity) {
    /**
     * The activity passed as mListener is assigned here, so BookingPayNowActivity has to implement
     * OnDoneListener.
     */
    val listener: OnDoneListener = mListener
    lateinit var customDialogBinding: DialogImageTextBinding

    init {
        customDialogBinding = DialogImageTextBinding.inflate(
            layoutInflater, null, false
        )
        setContentView(customDialogBinding.root)

        dbHelper.setTextLabel(customDialogBinding.title, "lbl_successfully_linked")

        customDialogBinding.summary.setText(message)
        dbHelper.setTextLabel(customDialogBinding.doneButton, "pm_done")
        // The button does not dismiss the dialog itself, so closing it is left to the listener.
        customDialogBinding.doneButton.setOnClickListener { listener.onDone() }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val params = window.attributes
            // Dialog takes 80% of the screen width
            params.width = (BelmeLioApp.screenWidth * 0.8f).toInt()
            // For example, a width of 1080 gives 864. The modified attributes must be assigned
            // back for the window to apply them.
            window.attributes = params
        }
    }

    /**
     * Overriding without calling super skips the focus handling of the superclasses.
     */
    override fun onWindowFocusChanged(state: Boolean) {
        // do nothing
    }

    interface OnDoneListener {
        fun onDone()
    }
}
