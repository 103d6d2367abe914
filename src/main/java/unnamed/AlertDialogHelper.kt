/*
 * Shows a bottom-sheet alert built from the title, message, action text and cancelable flag set on
 * the helper before show() is called. The action button notifies the listener and then dismisses
 * the sheet, while the dismiss image only dismisses it.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R

class AlertDialogHelper(
        activity: FragmentActivity
) {
    val activity: Activity = activity
    var listener: AlertDialogListener? = null
    var title: String? = null
    var message: String? = null
    var actionText: String? = null
    var cancelable = false

    fun show() {
        val dialog = BottomSheetDialog(activity)
        dialog.window?.run {
            // Assigning the flags replaces the window's existing flags with FLAG_DIM_BEHIND alone;
            // the 0.8 dimAmount below only darkens the background while that flag is set.
            attributes?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes?.dimAmount = 0.8f
        }

        // The content view must be set before the lookups below, or they return null and the !!
        // throws.
        dialog.setContentView(R.layout.dialog_belmelio_alert)

        dialog.findViewById<Button>(R.id.actionBtn)!!.setOnClickListener {
            listener?.onActionClicked()
            dialog.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.dismissImg)!!.setOnClickListener {
            dialog.dismiss()
        }

        // A null field leaves its view with empty text.
        dialog.findViewById<TextView>(R.id.titleTV)!!.text = title
        dialog.findViewById<TextView>(R.id.infoTV)!!.text = message
        dialog.findViewById<Button>(R.id.actionBtn)!!.text = actionText

        dialog.setCancelable(cancelable)

        dialog.show()
    }
}
