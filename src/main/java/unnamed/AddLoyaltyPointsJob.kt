/*
 * Sends the points parameters to the loyalty endpoint and reports progress as a flow. It emits
 * Loading first, then Success with the decrypted and parsed availability model, or Error.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddLoyaltyPointsJob(
    private val repository: RcSourceWrapper,
    private val pointsParams: HashMap<String, Any>,
) {

    suspend operator fun invoke(): Flow<Resource<HotelAvailabilityModel?>> = flow {
        emit(Resource.Loading)
        try {
            val response = repository.rcSource.addRedClubLoyaltyPoints(pointsParams)
            val encryptedData = response.data
            // The payload is encrypted with the key kept in preferences
            val apiResp = if (encryptedData != null && repository.mPref != null) {
                // The key is taken from getTmpData on the preferences. When the data or the
                // preferences are missing, apiResp is null and Success carries null.
                val decryptedData = AppUtil.decryptAndDecode(encryptedData, repository.mPref!!.getTmpData())
                Gson().fromJson(decryptedData, HotelAvailabilityModel::class.java)
            } else null
            emit(Resource.Success(apiResp))
        } catch (e: Exception) {
            emit(Resource.Error(repository.handleEncryptedException(e)))
        }
    }
}
