package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * Each Red Club operation forwards its request map unchanged to apiService; keys are whatever the
 * caller built, and errors propagate to the caller.
 */
class RedClubRemoteDataSourceImpl(val apiService: AppRetrofitService) : RcSource {
    override suspend fun addRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.addRedClubLoyaltyPoints(map)

    override suspend fun updateRedClubPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.updateRedClubPoints(map)

    override suspend fun removeRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.removeRedClubLoyaltyPoints(map)

    override suspend fun fetchRedClubPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.fetchRedClubPoints(map)

    override suspend fun redeemRedClubPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.redeemRedClubPoints(map)
}
