/*
 * Copies each emitted tier list, including null, into the activity's shared view model rewards
 * list.
 */
package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity

class BenefitsListObserver(val activity: LoyaltyLandingActivity) : (List<LoyaltyPage.RedClubTier>?) -> Unit {
    override fun invoke(value: List<LoyaltyPage.RedClubTier>?) {
        activity.loyaltySharedViewModel.rewardsList.value = value
    }
}
