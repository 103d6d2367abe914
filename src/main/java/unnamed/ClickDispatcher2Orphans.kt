package unnamed

import android.view.View

/**
 * Cases of unnamed/ClickDispatcher2.kt that nothing in the tree constructs (no ClickDispatcher2(n, ...)
 * call with these kinds) and whose targets or members exist nowhere (ItemListAdapter, VerifyOtpBinding /
 * VerifyOtpActivity.navigate): kept verbatim here, left out of the build (shared2, session 3). Case 9
 * (the "Most used" payment row) is back in ClickDispatcher2.
 */
class ClickDispatcher2Orphans(private val kind: Int, private val target: Any, private val data: Any) {
    fun onClick(view: View?) {
        when (kind) {
            // The adapter position is read at click time, so it follows moves made since binding.
            0 -> (target as ItemListAdapter).onItemClick((target.getItems()[(data as ItemListAdapter.ItemViewHolder).bindingAdapterPosition]))
            8 -> (target as VerifyOtpActivity).run {
                val otpBinding = data as VerifyOtpBinding
                // The flags are set before navigating so the destination sees them.
                verifyOtpViewModel.isLoading = true
                otpBinding.phoneLayout.phoneInput.clear()
                verifyOtpViewModel.isForWhatsapp = true
                navigate("verifyPhoneNumber")
            }
        }
    }
}
