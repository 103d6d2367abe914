package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity

class BenefitsListObserver(val activity: LoyaltyLandingActivity) : Function1<List<Rewards?>?, Unit> {
    override fun invoke(value: List<Rewards?>?) {
        // Passes the list on unchanged, including null, into the shared view model.
        activity.loyaltySharedViewModel.rewardsList.value = value
    }
}
