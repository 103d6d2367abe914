/*
 * Sets the review dialog's text field and shows an empty field for null text.
 */
package unnamed

import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

class ReviewTextBinder(private val dialog: ReviewBottomSheetDialog) : (String?) -> Unit {

    override fun invoke(text: String?) {
        dialog.reviewBinding.reviewText.setText(text ?: "")
    }
}
