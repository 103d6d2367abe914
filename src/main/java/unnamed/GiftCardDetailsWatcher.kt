/*
 * Watches the gift card amount field and, after each edit, checks the typed amount against the
 * fragment's minimum and maximum amount strings, showing or hiding a warning icon and message. A
 * non-empty amount is then stored on the shared purchase model, and the fragment's amount list is
 * refreshed. The submit button is updated only when no warning is shown; otherwise the shared
 * loading flag is turned off. The card's currency is copied to the purchase model on every edit.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class GiftCardDetailsWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val amountText = editable.toString()
        // Text that does not parse as a number counts as 0.0, so with minimum "10" the text "abc"
        // gives a minimum warning, while "600" with maximum "500" gives a maximum warning.
        val maxAmountAvailable = !TextUtils.isEmpty(fragment.giftCardDetails?.maxAmount) &&
                !TextUtils.isEmpty(amountText) && (amountText.toDoubleOrNull() ?: 0.0) > java.lang.Double.valueOf(fragment.giftCardDetails?.maxAmount ?: "0")
        val minAmountAvailable = !TextUtils.isEmpty(fragment.giftCardDetails?.minAmount) &&
                !TextUtils.isEmpty(amountText) && (amountText.toDoubleOrNull() ?: 0.0) < java.lang.Double.valueOf(fragment.giftCardDetails?.minAmount ?: "0")
        var label = ""
        // The minimum check is tested first, so if both flags held, only the minimum message would
        // be shown.
        if (minAmountAvailable) {
            label = fragment.sharedViewModel?.translations?.get("lbl_minimum_amount") + " " +
                    fragment.giftCardDetails?.currencySymbol + " " + AppUtils.formatCurrencyForUser(fragment.requireContext(), java.lang.Double.valueOf(fragment.giftCardDetails?.minAmount ?: "0"))
        } else if (maxAmountAvailable) {
            // Unlike the minimum message, no space is put between the currency symbol and the
            // amount here.
            label = fragment.sharedViewModel?.translations?.get("lbl_max_amount") + " " +
                    (fragment.giftCardDetails?.currencySymbol ?: "") + AppUtils.formatCurrencyForUser(fragment.requireContext(), java.lang.Double.valueOf(fragment.giftCardDetails?.maxAmount ?: "0"))
        }
        if (minAmountAvailable || maxAmountAvailable) {
            fragment.binding.imgWarningAmount.visibility = View.VISIBLE
            fragment.binding.txtAmountWarningMsg.visibility = View.VISIBLE
            fragment.binding.txtAmountWarningMsg.text = label
        } else {
            fragment.binding.imgWarningAmount.visibility = View.GONE
            fragment.binding.txtAmountWarningMsg.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(amountText)) {
            fragment.sharedViewModel?.purchaseModel?.apply {
                // Only whole numbers are parsed here: "25" stores 25, while "12.5" stores 0 even
                // though it passed the decimal range checks above.
                cardAmount = amountText.toLongOrNull() ?: 0
            }
            fragment.refreshAmountList()
        }
        // The label is empty exactly when neither limit was broken, because both messages always
        // include at least a space.
        if (TextUtils.isEmpty(label)) {
            fragment.updateSubmitButton()
        } else {
            fragment.sharedViewModel?.showLoading?.value = false
        }
        // The cursor is moved to the end of the current text.
        fragment.binding.edtEnterAmount.setSelection(amountText.length)
        fragment.sharedViewModel?.purchaseModel?.apply {
            currency = fragment.giftCardDetails?.currency
        }
    }
}
