package unnamed

// Cases that were merged into BadFeedbackClickListener and are not the app's screens: 0 is the
// stories SDK's product cart sheet (CartItemSheet, as in ClickDispatcher9Library) and 2 is
// ExoPlayer's StyledPlayerControlView settings list (library code the served libraries hold).
// Case 1 (RetryHandler.onRetryClicked) names a class that nothing in the tree defines or
// implements, and no caller builds kind 1; it is kept aside here with them. Not compiled.

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class BadFeedbackClickListenerLib(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val sheet = target as CartItemSheet
                sheet.cartItem?.let { current ->
                    CartItemSheet.applyQuantityChange(sheet, 2, true)
                    val cb = sheet.onUpdateCart ?: return@let
                    // The callback receives a copy, so current keeps the old quantity. With
                    // quantity 3 the copy carries 4 and the delta 1. return@let skips only the
                    // callback, not applyQuantityChange.
                    val newQty = current.quantity + 1
                    cb(current.copy(quantity = newQty), 1, InvokeUpdateAction(sheet))
                }
            }

            1 -> RetryHandler.onRetryClicked(target as RetryHandler)
            2 -> {
                val holder = target as StyledPlayerControlView.u8DNSCV9wE
                val adapterPosition = holder.getAdapterPosition()
                val controlView = holder.`this$0`
                // Positions 0 and 1 pass different fields to the same call; any other position
                // only dismisses.
                when (adapterPosition) {
                    0 -> controlView.DAXN0HBf7c(controlView.i3VK9qoNQQ)
                    1 -> controlView.DAXN0HBf7c(controlView.tUePh3n7IX)
                    else -> controlView.gAZDk72b8k.dismiss()
                }
            }

        }
    }
}
