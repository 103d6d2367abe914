/*
 * Builds and shows a general error dialog straight from its constructor. It inflates the layout
 * and wires the single button to the listener. The summary gets the given message or a stored
 * fallback label, and the button label depends on the ad flag. onStart then narrows the window to
 * 80% of the app-wide screen width.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp

class ErrorDialog(context: Activity?, cancelable: Boolean?, message: String, listener: DialogListener, adButtonFlag: Boolean?) : BaseDialog(context) {
    lateinit var binding: DialogErrorNewBinding

    /**
     * Window focus changes are ignored.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    interface DialogListener {
        fun onDialogResult(result: Boolean, isAction:Boolean)
    }

    val cancelable: Boolean?
    val listener: DialogListener
    val adButtonFlag: Boolean?

    init {
        val dialogType = "dialog_general_error"
        binding = DialogErrorNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.cancelable = cancelable
        this.listener = listener
        this.adButtonFlag = adButtonFlag

        val db = dbHelper

        // Both button labels report the same result, false with no action.
        binding.dialogBtn.setOnClickListener(View.OnClickListener {  listener.onDialogResult(false, false);  });

        if (dialogType == "dialog_general_error") {
            binding.dialogErrorIv.setAnimation(R.raw.warning)
            binding.dialogTitle.setVisible(false)
            // An empty message falls back to the stored label text.
            if (message.isEmpty()) db.setTextLabel(binding.dialogSummary, "oops_something_went_wrong") else binding.dialogSummary.text = message
            if (adButtonFlag == true) {
                db.setTextLabel(binding.dialogBtn, "ad_ok")
            } else {
                db.setTextLabel(binding.dialogBtn, "try_again")

            }
            // With a null or finishing activity, the dialog is built but never shown.
            if (context != null && !context.isFinishing && !isShowing) {
                show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val attributes = window!!.attributes
            // For example, a screen width of 1080 gives a width of 864.
            attributes.width = (BelmeLioApp.screenWidth * 0.8f).toInt()
            this.window?.attributes = attributes
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
