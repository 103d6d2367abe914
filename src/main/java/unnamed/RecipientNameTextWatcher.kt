package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

/**
 * Watches the gift card form's recipient name: stores it in the shared purchase model and rechecks the
 * form (GiftCardDetailsFragment.updateSubmitButton).
 */
class RecipientNameTextWatcher(val fragment: GiftCardDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.sharedViewModel?.purchaseModel?.recepientName = s.toString()
        fragment.updateSubmitButton()
    }
}
