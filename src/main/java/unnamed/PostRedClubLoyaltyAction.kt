package unnamed

import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel

/** Hands the Red Club profile (null when there is none) to LoyaltyViewModel's observers. */
class PostRedClubLoyaltyAction(
    private val viewModel: LoyaltyViewModel,
    private val data: RedClubLoyaltyData?
) : () -> Unit {
    override fun invoke() {
        viewModel.redClubLoyaltyData.postValue(data)
    }
}
