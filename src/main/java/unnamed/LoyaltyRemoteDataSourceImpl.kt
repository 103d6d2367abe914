/*
 * Implements LoyaltyApi by forwarding each call straight to AppRetrofitService, passing the page
 * number or parameter map through unchanged and returning the service's result with no mapping,
 * caching or error handling.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData

class LoyaltyRemoteDataSourceImpl(val apiService: AppRetrofitService) : LoyaltyApi {
    override suspend fun fetchRecentTransactions(page: Int): DataModelResponse = apiService.getLoyaltyRecentTransactions(page)
    override suspend fun fetchLoyaltyProgramsData(map: HashMap<String, Any?>): LoyaltyProgramsData =
        apiService.fetchLoyaltyProgramsData(map)

    override suspend fun getUserLoyaltyRedClub(): DataModelResponse =
        apiService.getUserLoyaltyRedClub()

    override suspend fun updateLoyaltyMarkAnimation(): DataModelResponse =
        apiService.updateLoyaltyMarkAnimation()
}
