package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A two-button popup on an activity (NewHomeFragment's change-password prompt): a title, a
 * message, a positive and a negative button, and optionally a close icon. Set the fields, then
 * show(); the listeners run on their button, and close or dismiss() just closes it.
 */
class PopupDialogBuilder(private val activity: Activity?) {
    var isCancelable: Boolean = true
    var showClose: Boolean = false
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null

    /** The buttons' background color resource; 0 keeps the default button look. */
    var buttonColor: Int = 0
    var positiveListener: (() -> Unit)? = null

    /** An image shown above the texts when [isIconShow] (e.g. the bank-details-saved art). */
    var iconRes: Int = 0
    var isIconShow: Boolean = false
    var scaleType: ImageView.ScaleType? = null

    /** Told when the positive button closes the popup (the refund screen's saved-bank popup). */
    var callback: UiUtils.ConfirmCallback? = null
    var negativeListener: (() -> Unit)? = null

    /** Whether the title line is shown (HomeFragment's change-password prompt sets it). */
    var showTitleBar: Boolean = true

    /** The content panel's background color resource; 0 keeps the dialog's own. */
    var backgroundColor: Int = 0

    private var dialog: Dialog? = null

    fun show(): PopupDialogBuilder {
        val context = activity ?: return this
        if (context.isFinishing || context.isDestroyed) return this
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val popup = Dialog(context)
        if (showClose) {
            content.addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = "close"
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        }
        if (isIconShow && iconRes != 0) {
            content.addView(ImageView(context).apply {
                setImageResource(iconRes)
                scaleType?.let { this.scaleType = it }
            })
        }
        if (showTitleBar && !title.isNullOrEmpty()) {
            content.addView(TextView(context).apply {
                text = title
                setTypeface(typeface, Typeface.BOLD)
                textSize = 18f
            })
        }
        if (!message.isNullOrEmpty()) {
            content.addView(TextView(context).apply {
                text = message
                setPadding(0, padding / 2, 0, padding / 2)
            })
        }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        if (!negativeText.isNullOrEmpty()) {
            buttons.addView(button(context, negativeText) { negativeListener?.invoke() ?: dismiss() })
        }
        if (!positiveText.isNullOrEmpty()) {
            buttons.addView(button(context, positiveText) {
                positiveListener?.invoke() ?: run { dismiss(); callback?.onConfirm() }
            })
        }
        content.addView(buttons)
        if (backgroundColor != 0) content.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        popup.setContentView(content)
        popup.setCancelable(isCancelable)
        popup.setCanceledOnTouchOutside(isCancelable)
        dialog = popup
        popup.show()
        return this
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    private fun button(context: Activity, label: String?, onClick: () -> Unit): Button =
        Button(context).apply {
            text = label
            if (buttonColor != 0) setBackgroundColor(ContextCompat.getColor(context, buttonColor))
            setOnClickListener(View.OnClickListener { onClick() })
        }
}
