package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.R
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog

/**
 * Watches the message box of the gift card's "change message" sheet, as GiftCardMessageWatcher does
 * on the write-message step: at 140 characters the warning shows and the counter turns red; the
 * counter reads "n/140", and save is enabled only for a non-empty message.
 */
class MessageTextWatcher(private val dialog: ChangeGcMessageBottomSheetDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val charsCount = s?.length ?: 0
        val binding = dialog.binding
        val limitReached = charsCount >= 140
        binding.searchIcon.visibility = if (limitReached) View.VISIBLE else View.GONE
        binding.footerText.visibility = if (limitReached) View.VISIBLE else View.GONE
        binding.priceText.setTextColor(
            ResourcesCompat.getColor(dialog.resources, if (limitReached) R.color.red700 else R.color.grey400, null)
        )
        binding.priceText.text = "$charsCount/140"
        binding.ratingText.isEnabled = charsCount != 0
    }
}
