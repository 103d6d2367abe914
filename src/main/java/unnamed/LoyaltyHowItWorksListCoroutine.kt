/*
 * Replaces firstTierList's value with the repository's how-it-works list, minus null entries.
 */
package unnamed

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel

suspend fun loadLoyaltyHowItWorksList(
    loyaltyDataStoreViewModel: LoyaltyDataStoreViewModel
) {
    loyaltyDataStoreViewModel.firstTierList.value = loyaltyDataStoreViewModel.loyaltyRepository.getLoyaltyHowItWorksList().filterNotNull()
}
