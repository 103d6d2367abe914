package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * The Red Club calls of the remote source (RedClubRemoteDataSourceImpl), as RcSourceWrapper's pieces
 * call them: each takes the encrypted request map and answers the encrypted payload.
 */
interface RcSource {
    suspend fun addRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse
    /** Adds the Red Club membership to the booking. */
    suspend fun fetchData(map: HashMap<String, Any?>): DataModelResponse
    suspend fun removeRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse
    suspend fun fetchRedClubPlans(map: HashMap<String, Any>): DataModelResponse
    suspend fun removeRedClubTier(map: HashMap<String, Any>): DataModelResponse
}
