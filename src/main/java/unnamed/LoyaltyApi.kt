package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData

/**
 * The loyalty calls of the remote source (LoyaltyRemoteDataSourceImpl), as LoyaltyRepository and its
 * pieces call them; the encrypted responses are decrypted by the repository.
 */
interface LoyaltyApi {
    suspend fun fetchRecentTransactions(page: Int): DataModelResponse
    suspend fun fetchLoyaltyProgramsData(map: HashMap<String, Any?>): LoyaltyProgramsData
    suspend fun getUserLoyaltyRedClub(): DataModelResponse
    suspend fun updateLoyaltyMarkAnimation(): DataModelResponse
}
