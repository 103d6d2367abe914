/*
 * Handles each edit of the sender email field on a GiftCardDetailsFragment. It stores the text in
 * the shared view model's purchase model, copies it to the recipient field while chkSameAbove is
 * checked, and shows or hides the sender email warning views. A valid address passes the trimmed
 * name, the email and the trimmed contact number to updateContinueButton. An invalid one clears
 * showLoading instead.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class SenderEmailWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.sharedViewModel?.purchaseModel?.senderEmail = s.toString()
        // Runs on every edit, so the recipient field follows the sender text while the box stays
        // checked.
        if (fragment.binding.chkSameAbove.isChecked) fragment.binding.edtEnterRecepientEmail.setText(s.toString())
        if (fragment.isValidEmail(s.toString())) {
            fragment.binding.imgWarningSenderEmail.visibility=View.GONE
            fragment.binding.txtSenderEmailWarningMsg.visibility=View.GONE
            GiftCardDetailsFragment.updateContinueButton(fragment,
                 fragment.binding.edtEnterSenderName.text.toString().trim(),
                s.toString(),
                fragment.binding.edtEnterContactNumber.text.toString().trim()
            )
        } else {
            // Empty text hides the warning, so a cleared field shows no error.
            if (!(TextUtils.isEmpty(s.toString()))) {
                fragment.binding.imgWarningSenderEmail.visibility = View.VISIBLE
                fragment.binding.txtSenderEmailWarningMsg.visibility = View.VISIBLE
           }else{
               fragment.binding.imgWarningSenderEmail.visibility=View.GONE
               fragment.binding.txtSenderEmailWarningMsg.visibility=View.GONE
           }
            fragment.sharedViewModel?.showLoading?.value = false
        }
    }
}
