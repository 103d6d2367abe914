/*
 * Reacts to edits of a gift card sender phone field: it may copy the text into the recipient phone
 * field, drops one leading zero, saves the number on the shared purchase model, then re-checks the
 * continue button using name, email and phone.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class SenderPhoneWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        // While the checkbox is checked, mirror the typed number into the linked field
        if (fragment.binding.chkSameAbove.isChecked) {
            fragment.binding.edtEnterRecepientPhone.setText(s.toString())
        }

        val phone = s.toString().trim()

        if (phone.isNotEmpty() && phone[0] == '0') {
            // Only the first character is blanked and trim then removes it, so "0123" becomes
            // "123", while "00123" keeps its second zero.
            val chars = phone.toCharArray()
            chars[0] = ' ' // remove leading zero
            val trimmed = String(chars).trim()
            fragment.binding.edtEnterContactNumber.setText(trimmed)
            fragment.sharedViewModel?.purchaseModel?.senderPhone = String(chars).trim()
        } else if (phone.isNotEmpty()) {
            fragment.sharedViewModel?.purchaseModel?.senderPhone = phone.trim()
        }

        val n = fragment.binding.edtEnterSenderName.text.toString().trim()
        val e = fragment.binding.edtEnterSenderEmail.text.toString().trim()
        // The button check gets the raw text, not the trimmed or zero-stripped number.
        val p = s.toString()
        GiftCardDetailsFragment.updateContinueButton(fragment, n, e, p)
    }
}
