/*
 * Keeps the gift card recipient email in the shared purchase model in step with the text and
 * toggles the warning icon and message. A valid address hides the warning and refreshes the submit
 * button. Invalid nonempty text shows the warning, and every invalid case clears the shared
 * loading flag.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class GiftCardEmailWatcher(private val fragment: GiftCardDetailsFragment) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
            // The text is stored before validation, so invalid input also reaches the purchase
            // model.
            fragment.sharedViewModel?.let {
                it.purchaseModel?.recepientEmail = s.toString()
            }
            if (fragment.isValidEmail(s.toString())) {
                fragment.binding.imgWarningReceiverEmail.visibility = View.GONE
                fragment.binding.txtRecepientEmailWarningMsg.visibility = View.GONE
                fragment.updateSubmitButton()
            } else {
                // Empty text counts as invalid but shows no warning, so a cleared field is not
                // flagged while the submit button is still left unrefreshed.
                if (!TextUtils.isEmpty(s.toString())
                ) {
                    fragment.binding.imgWarningReceiverEmail.visibility = View.VISIBLE
                    fragment.binding.txtRecepientEmailWarningMsg.visibility = View.VISIBLE
                } else {
                    fragment.binding.imgWarningReceiverEmail.visibility = View.GONE
                    fragment.binding.txtRecepientEmailWarningMsg.visibility = View.GONE
                }
                fragment.sharedViewModel?.let {
                   it.showLoading.value = false
                }
            }
    }
}
