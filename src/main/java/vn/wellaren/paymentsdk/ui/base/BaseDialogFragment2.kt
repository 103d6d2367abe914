/*
 * Base dialog fragment that shows a subclass's layout in a dialog the user cannot cancel.
 * onCreateDialog uses a themed Dialog when getThemeResId() is not zero. onCreateView inflates
 * getLayoutId() and passes the root to setupView. setupDialog sizes the window from
 * getDialogWidth/getDialogHeight, which default to wrap content, and back-press and outside-touch
 * cancel are turned off once the activity exists.
 */
package vn.wellaren.paymentsdk.ui.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment2 : DialogFragment() {

    private val displayMetrics by lazy {

        val metrics = DisplayMetrics()

        val myActivity = activity
        if (myActivity != null) {
            val windowManager = myActivity.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                if (display != null) {
                    display.getMetrics(metrics)
                }
            }
        }

        metrics
    }

    private val dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    private val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Zero is the default from getThemeResId and means no theme, so the superclass builds the
        // dialog; any other id builds a plain Dialog with that theme.
        return if (getThemeResId() != 0) {
            Dialog(requireNotNull(context), getThemeResId())
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // apply hands the inflated root to setupView before it is returned, so subclasses bind
        // their views there.
        return inflater.inflate(getLayoutId(), container, false).apply(::setupView)
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dialog is expected to exist by now, since onCreateDialog ran earlier; the !! throws if
        // this fragment runs without a dialog.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    final override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.window?.setLayout(getDialogWidth(), getDialogHeight())
    }

    abstract fun getLayoutId(): Int

    open fun getDialogWidth() = dialogWidth

    open fun getDialogHeight() = dialogHeight

    abstract fun setupView(view: View)

    open fun getThemeResId() = 0
}
