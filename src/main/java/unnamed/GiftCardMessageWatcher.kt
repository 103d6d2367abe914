/*
 * Reacts to each edit of the gift card message by refreshing the warning UI, the character
 * counter, a mirrored message view and the shared purchase model. Only afterTextChanged does any
 * work, and the other two callbacks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.R
import com.belmelio.app.ui.gc.purchase.GcWriteMessageFragment

class GiftCardMessageWatcher(private val fragment: GcWriteMessageFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        val charsCount = s?.length

        charsCount?.let {
            val binding = fragment.fragmentGiftCardWriteMessageBinding
            // At 140 characters or more, the warning icon and text appear and the counter and
            // field turn red. Below that they return to grey, so 139 stays grey and 140 turns red.
            if (it >= 140) {
                binding.imgWarning.visibility = View.VISIBLE
                binding.txtWarningMsg.visibility = View.VISIBLE
                binding.txtMsgCharCount.setTextColor(
                    ResourcesCompat.getColor(fragment.resources, R.color.red700, null)
                )
                binding.edtMessage.background = ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.rounded_rect_corner_4_pt_red_700,
                    null
                )
            } else {
                binding.imgWarning.visibility = View.GONE
                binding.txtWarningMsg.visibility = View.GONE
                binding.txtMsgCharCount.setTextColor(
                    ResourcesCompat.getColor(fragment.resources, R.color.grey400, null)
                )
                binding.edtMessage.background = ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.rounded_rect_corner_4_pt_grey_500,
                    null
                )
            }
            // The counter shows the length over 140, for example "52/140", and is skipped when the
            // Editable is null.
            fragment.fragmentGiftCardWriteMessageBinding.txtMsgCharCount.text = "$charsCount/140"
        }

        // The text is mirrored into txtMessage and then stored as the purchase message when a
        // shared view model and purchase model exist.
        fragment.fragmentGiftCardWriteMessageBinding.txtMessage.setText(s.toString())

        // put the entered message to view model
        fragment.sharedViewModel?.purchaseModel?.apply {
            this.message = s.toString()
        }

        // The loading flag is true for any non-zero length, and also when s is null, because null
        // != 0.
        fragment.sharedViewModel?.showLoading?.value = charsCount != 0
    }
}
