/*
 * Implements RcSource as a thin pass-through to AppRetrofitService, with each method returning the
 * service's DataModelResponse unchanged.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class RedClubRemoteDataSourceImpl(val apiService: AppRetrofitService) : RcSource {
    override suspend fun addRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.addRedClubLoyaltyPoints(map)

    /**
     * fetchData goes to the membership-with-booking endpoint, not to a plain fetch.
     */
    override suspend fun fetchData(map: HashMap<String, Any?>): DataModelResponse =
        apiService.addRedClubMembershipWithBooking(map)

    /**
     * Both remove calls pass the service a new HashMap copy rather than the caller's own map.
     */
    override suspend fun removeRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse =
        apiService.removeRedClubLoyaltyPoints(HashMap(map))

    override suspend fun fetchRedClubPlans(map: HashMap<String, Any>): DataModelResponse =
        apiService.getRedClubPlanNew(map)

    override suspend fun removeRedClubTier(map: HashMap<String, Any>): DataModelResponse =
        apiService.removeRedClubTierMembership(HashMap(map))
}
