package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

/**
 * Watches the gift card form's recipient phone (a leading zero is dropped, as SenderPhoneWatcher does for the sender): stores it in the shared purchase model and rechecks the
 * form (GiftCardDetailsFragment.updateSubmitButton).
 */
class RecipientPhoneTextWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()
        if (text.isNotEmpty() && text[0] == '0') {
            // Setting the trimmed text fires this watcher again with the new value.
            fragment.binding.edtEnterRecepientPhone.setText(text.substring(1).trim())
            return
        }
        val phone = text
        fragment.sharedViewModel?.purchaseModel?.recepientPhone = phone
        fragment.updateSubmitButton()
    }
}
