/*
 * Stores each edit of the sender name on the shared purchase model. It then re-checks the continue
 * button using that name and the trimmed sender email and contact number fields.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class GiftCardTextWatcher(@JvmField val fragment: GiftCardDetailsFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            fragment.sharedViewModel?.purchaseModel?.senderName = s.toString()
            val name = s.toString()
            val message =
                fragment.binding.edtEnterSenderEmail.text.toString().trim()
            val email =
                fragment.binding.edtEnterContactNumber.text.toString().trim()
            GiftCardDetailsFragment.updateContinueButton(fragment, name, message, email)
            // While the same-as-above box is checked, the recipient name copies every sender name
            // edit.
            if (fragment.binding.chkSameAbove.isChecked) {
                fragment.binding.edtEnterRecepientName.setText(s.toString())
            }
        }

}
