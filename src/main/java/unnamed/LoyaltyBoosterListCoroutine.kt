/*
 * Fetches the booster list from the view model's loyalty repository and posts it to rewardList.
 */
package unnamed

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel

class LoyaltyBoosterListCoroutine(
    private val viewModel: LoyaltyDataStoreViewModel
) {

    suspend operator fun invoke(){
        viewModel.rewardList.postValue(viewModel.loyaltyRepository.fetchBoosterList())
    }
}
