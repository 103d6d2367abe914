/*
 * Fetches the loyalty FAQ list through the view model's repository and publishes the result into
 * the view model's secondTierList LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel

class LoyaltyFaqListLoader(private val viewModel: LoyaltyDataStoreViewModel) {

    private lateinit var faqListLiveData: MutableLiveData<List<LoyaltyPage.Faq2>>

    suspend fun loadFaqList() {
        // Assigned first, because reading an unassigned lateinit field throws.
        faqListLiveData = viewModel.secondTierList
        val response = viewModel.loyaltyRepository.fetchLoyaltyFaqList()
        faqListLiveData.value = response
    }

}
