/*
 * Looks up the loyalty guest banner on the Default dispatcher and publishes its image into the
 * view model's toastMessage, or an empty string when no valid banner exists.
 */
package unnamed

import com.belmelio.app.model.Banner
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyBannersCoroutine(private val viewModel: LoyaltyViewModel) {

    suspend operator fun invoke() {
        val loyaltyBannerImage =
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
                LoyaltyBannerLookup(viewModel).invoke()
            }
        viewModel.toastMessage.value = loyaltyBannerImage?.mImage ?: ""
    }

    private class LoyaltyBannerLookup(private val viewModel: LoyaltyViewModel) {
        operator fun invoke(): Banner? {
            val loyaltyBanners = viewModel.pref.banners
            // Both checks are needed: the stored banner set may be absent, and isBannerValid
            // decides whether its loyaltyGuest entry may be used.
            return if (loyaltyBanners != null && AppPreferences.isBannerValid(loyaltyBanners.loyaltyGuest)) {
                loyaltyBanners.loyaltyGuest
            } else {
                null
            }
        }
    }
}
