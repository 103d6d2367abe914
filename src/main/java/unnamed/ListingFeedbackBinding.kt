/*
 * Looks up the inflated feedback dialog's views once, when the binding is built, by id under root.
 * Every property is non-null, so root must hold each of these ids. The dialog and its handlers
 * then read the views straight from these fields.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R

/**
 * (written: the class was missing) The views of dialog_listing_feedback that ListingFeedbackDialog's
 * cases read (DispatchingClickListener2 kind 5, DispatchingCallback kind 0), plus its submit button.
 */
class ListingFeedbackBinding(@JvmField val root: View) {
    @JvmField val feedbackForm: View = root.findViewById(R.id.ll_feedback_cont)
    @JvmField val otherEdittxt: EditText = root.findViewById(R.id.other_edittxt)
    @JvmField val submitButton: Button = root.findViewById(R.id.btn_submit)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progress_feedback)
    @JvmField val thankYouContainer: View = root.findViewById(R.id.thank_lyt_new_user)
    @JvmField val thankYouIcon: ImageView = root.findViewById(R.id.im_tick)
    @JvmField val titleText: TextView = root.findViewById(R.id.thank_heading)
    @JvmField val messageText: TextView = root.findViewById(R.id.thank_sub_header)
    @JvmField val contactLabel: View = root.findViewById(R.id.number_email_lyt)
    /**
     * Typed as the layout, not its inner EditText, because the done tap reads the contact through
     * contactInputLayout.editText.
     */
    @JvmField val contactInputLayout: TextInputLayout = root.findViewById(R.id.input_layout_email)
    @JvmField val doneButton: Button = root.findViewById(R.id.done_btn)
}
