package unnamed

import android.text.TextUtils

/** Loads the received loyalty icon into both image views of the binding. */
class LoyaltyIconLoader(val binding: LoyaltyIconBinding) : IconCallback {
    override fun onIconUrlReceived(iconUrl: String) {
        // An empty URL leaves both image views unchanged.
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadLoyaltyImage(this.binding.firstView.getContext(), iconUrl, this.binding.firstView, false)
            GlideImageLoader.loadLoyaltyImage(this.binding.secondView.getContext(), iconUrl, this.binding.secondView, false)
        }
    }
}
