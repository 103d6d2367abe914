/*
 * Checks an email field as the user types, shows or hides the dialog's warning text and icon, and
 * then either has the dialog revalidate or disables its submit button.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog

class EmailTextWatcher(
    private val dialog: ChangeRecepientDetailsBottomSheetDialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val email = s.toString()
        val binding = dialog.binding

        // Only a non-empty address that matches Patterns.EMAIL_ADDRESS hides the warning and runs
        // the dialog's validateFields.
        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.txtEmailWarningMsg.visibility = View.GONE
            binding.imgEmailWarning.visibility = View.GONE
            dialog.validateFields()
        } else {
            // An empty field shows no warning, but submit is disabled in both invalid cases.
            if (!TextUtils.isEmpty(s.toString())) {
                binding.txtEmailWarningMsg.visibility = View.VISIBLE
                binding.imgEmailWarning.visibility = View.VISIBLE
            } else {
                binding.txtEmailWarningMsg.visibility = View.GONE
                binding.imgEmailWarning.visibility = View.GONE
            }
            dialog.updateSubmitButton(false)
        }
    }
}
