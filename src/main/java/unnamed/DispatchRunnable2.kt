/*
 * Performs one of three UI actions picked by kind, and casts target to the type that action needs,
 * so kind and target must be created as a matching pair. Kind 14 builds the assist FeedbackDialog,
 * and kind 16 writes the booking's night count into the date label and the strike-through price
 * label. Every other kind shows the unlink success dialog and gives it a DialogDismissHandler.
 */
package unnamed

import android.widget.TextView
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import com.belmelio.app.ui.widget.StrikeThroughTextView

/** Runs one of several posted actions against [target], chosen by [kind]. */
class DispatchRunnable2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val activity = target as LongStayDetailPageActivity
                // The feedback dialog is built only when assistDialogShown and assistDialogBlocked
                // are both false.
                if (!activity.assistDialogShown && !activity.assistDialogBlocked) {
                    FeedbackDialog(activity, "ASSIST_DIALOG", activity, "dialog_let_us_assist", "dialog_let_us_assist_msg")
                }
            }
            16 -> {
                val fragment = target as IncompleteBookingWidgetFragment
                val binding = fragment.binding
                val nightsLabel: TextView? = binding?.dateText
                if (nightsLabel != null) {
                    val labelText: CharSequence? = binding?.dateText?.text
                    val text = labelText.toString()
                    // A null anywhere in this chain puts the text "null" into the label. Otherwise
                    // "# nights" with mNoOfNights 2 becomes "2 nights", and every "#" in the label
                    // is replaced.
                    val nights = fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights
                    // "#" in the label is a placeholder for the number of nights.
                    nightsLabel.text = text.replace("#", "$nights", false)
                }
                // The binding is read again and checked on its own, so the price label is still
                // updated when dateText is missing.
                val strikeBinding = fragment.binding
                if (strikeBinding != null) {
                    val strikeLabel: StrikeThroughTextView? = strikeBinding.strikeOldPrice
                    if (strikeLabel != null) {
                        val labelText: CharSequence? = strikeLabel.text
                        val text = labelText.toString()
                        val nights = fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights
                        strikeLabel.setStrikeText(text.replace("#", "$nights", false))
                    }
                }
            }
            else -> {
                val activity = target as EWalletOptionDetailActivity
                activity.showDialog("booking_success", "lbl_successfully_unlinked")
                // fullScreenDialog is read only after showDialog returns, and if there is none no
                // DialogDismissHandler is attached.
                val fullScreenDialog: FullScreenDialog? = activity.fullScreenDialog
                if (fullScreenDialog != null) {
                    fullScreenDialog.setCallback(DialogDismissHandler(activity))
                }
            }
        }
    }
}
