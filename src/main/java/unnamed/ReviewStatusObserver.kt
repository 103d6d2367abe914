/*
 * Updates a rating dialog's view as a review submission changes status. Status 91 shows the
 * progress bar. Status 90 hides it, locks the rating, replaces the input field and submit button
 * with a read-only comment, and rebuilds the options list. Status 92 hides progress and shows an
 * error dialog, and confirming it closes the rating dialog. Any other status changes nothing.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog

class ReviewStatusObserver(
    private val view: View,
    private val otherFeedback: String,
    private val options: ArrayList<*>,
    private val dialog: RateBookingDialog
) : Observer<Resource2<Any?>> {
    override fun onChanged(response: Resource2<Any?>) {
        // The !! throws if a null response is delivered.
        when (response!!.status) {
            // loading
            91 -> {
                view.findViewById<ProgressBar>(ViewIds.pbLoading)?.visibility =View.VISIBLE
            }

            // review submitted
            90 -> {
                view.findViewById<ProgressBar>(ViewIds.pbLoading)?.visibility =View.GONE

                view.findViewById<RatingBar>(ViewIds.ratingBar)?.isClickable = false
                // Unlike the progress bar and rating bar lookups, these lookups have no safe call,
                // so a missing view here throws.
                view.findViewById<EditText>(ViewIds.otherET).visibility = View.GONE
                view.findViewById<Button>(ViewIds2.submitBtn).visibility = View.GONE

                view.findViewById<TextView>(ViewIds2.yourCommentTitleTV).visibility = View.VISIBLE
                view.findViewById<TextView>(ViewIds2.yourCommentTV).visibility = View.VISIBLE
                // Shows the feedback text passed in at construction, not anything read from the
                // response.
                view.findViewById<TextView>(ViewIds2.yourCommentTV).text = otherFeedback

                // The options are cast without a runtime element check and given to a new adapter,
                // which replaces the list's current one.
                view.findViewById<RecyclerView>(ViewIds.rateOptionsRV).adapter = RatingQuestionAdapter(options as ArrayList<RatingFeedback>, 0)
                dialog.setTitleText("help_review_submitted")
            }

            // request failed
            92 -> {
                view.findViewById<ProgressBar>(ViewIds.pbLoading)?.visibility =View.GONE
                // Confirming the error dialog dismisses the rating dialog.
                UiUtils.showHtmlDialogWithFlag(dialog.activity, response.message, UiUtils.ConfirmCallback {
                    dialog.dialog?.dismiss()
                }, false)

            }
        }
    }
}
