package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

/**
 * Watches the gift card form's recipient phone prefix (the country code CountrySpinnerListener2 writes): stores it in the shared purchase model and rechecks the
 * form (GiftCardDetailsFragment.updateSubmitButton).
 */
class PhoneTextWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.sharedViewModel?.purchaseModel?.recipientCountryCode = s.toString()
        fragment.updateSubmitButton()
    }
}
