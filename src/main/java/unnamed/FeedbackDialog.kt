/*
 * Shows a dialog for a long-stay detail page in one of two forms, chosen by dialogType.
 * "CALL_FEEDBACK_DIALOG" gives a prompt with next and skip buttons and its summary hidden.
 * "ASSIST_DIALOG" offers a callback, hides the good and bad feedback icons and tells the listener
 * first. Construction sets the layout, fills labels through dbHelper and shows the dialog only
 * while the activity is alive and the dialog is not yet showing. Any other type gets the bare
 * layout and is not shown. Clicks on the buttons and icons go to handler objects that receive this
 * dialog.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

class FeedbackDialog(
    parentActivity: LongStayDetailPageActivity,
    dialogType: String,
    callBackListener: LongStayDetailPageActivity,
    title: String,
    summary: String
) : BaseDialog(parentActivity) {

    @JvmField
    val parentActivity: Activity = parentActivity

    @JvmField
    val dialogType: String = dialogType

    @JvmField
    val callBackListener: FeedbackListener = callBackListener

    companion object {
        const val defaultMode = 0
    }

    interface FeedbackListener {
        fun onNextClicked(dialogType: String)
        fun onSkipClicked(dialogType: String)
        fun onGoodFeedback(dialogType: String)
        fun onBadFeedback(dialogType: String)
        /** Told as the assist dialog (ASSIST_DIALOG) is about to show (first commit's call, line 78). */
        fun onCallbackRequested(dialogType: String)
    }

    init {
        setContentView(View.inflate(parentActivity, R.layout.dialog_koolkost_dialog, null))

        when {
            // The summary text is set and then hidden, so the call-feedback form shows only the
            // title and buttons.
            dialogType == "CALL_FEEDBACK_DIALOG" -> {
                dbHelper.setTextLabel(findViewById<Button>(ViewIds2.dialogNextBtn) as TextView, "dialog_next")
                dbHelper.setTextLabel(findViewById<Button>(ViewIds2.dialogBtnSkip) as TextView, "dialog_skip")
                dbHelper.setTextLabel(findViewById<TextView>(ViewIds2.dialogTitle), title)
                dbHelper.setTextLabel(findViewById<TextView>(ViewIds2.dialogSummary), summary)

                (findViewById<TextView>(ViewIds2.dialogSummary)).setVisible(false)

                // Showing a dialog over a finishing activity can throw a bad window token error,
                // so it is skipped then.
                if (!parentActivity.isFinishing && !isShowing) {
                    super.show()
                }
            }

            dialogType == "ASSIST_DIALOG" -> {
                dbHelper.setTextLabel(findViewById<Button>(ViewIds2.dialogNextBtn) as TextView, "dialog_get_callback")
                dbHelper.setTextLabel(findViewById<Button>(ViewIds2.dialogBtnSkip) as TextView, "dialog_no_thanks")
                dbHelper.setTextLabel(findViewById<TextView>(ViewIds2.dialogTitle), title)
                dbHelper.setTextLabel(findViewById<TextView>(ViewIds2.dialogSummary), summary)

                // Next is forced clickable and enabled here, whatever the layout declares.
                findViewById<Button>(ViewIds2.dialogNextBtn).isClickable = true
                findViewById<Button>(ViewIds2.dialogNextBtn).isEnabled = true

                (findViewById<ImageView>(ViewIds2.goodFeedbackIv)).setVisible(false)
                (findViewById<ImageView>(ViewIds2.badFeedbackIv)).setVisible(false)

                // The listener hears this before the show check, so it is told even when the
                // activity is finishing and the dialog never appears.
                callBackListener.onCallbackRequested(dialogType)

                if (!parentActivity.isFinishing && !isShowing) {
                    super.show()
                }
                bindClickListeners()
            }
        }

        // This runs for every dialogType, including one matching neither branch, so the buttons
        // are always wired; each setOnClickListener replaces any earlier listener.
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // The width is set to 80% of the stored screen width; for example, 1080 px gives 864. The
        // height stays as the window had it.
        if (window != null) {
            val params = window?.attributes
            params!!.width = (BelmeLioApp.screenWidth * 0.8f).toInt()
            window?.attributes = params
        }
    }

    fun bindClickListeners() {
        findViewById<Button>(ViewIds2.dialogNextBtn).setOnClickListener(ClickActionHandler(this, 29))

        findViewById<ImageView>(ViewIds2.goodFeedbackIv).setOnClickListener(ClickDispatcher9(this, 27))

        findViewById<ImageView>(ViewIds2.badFeedbackIv).setOnClickListener(BadFeedbackClickListener(this, 20))

        // Skip reports the dialog type, then closes the dialog while its activity is alive (as Next).
        findViewById<Button>(ViewIds2.dialogBtnSkip).setOnClickListener {
            callBackListener.onSkipClicked(dialogType)
            if (!parentActivity.isFinishing) dismiss()
        }
    }

    /**
     * The empty body means BaseDialog's focus handling is not run.
     */
    override fun onWindowFocusChanged(enabled: Boolean) {}

    override fun show() {
        super.show()
    }
}
