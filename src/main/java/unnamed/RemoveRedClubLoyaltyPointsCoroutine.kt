/*
 * Emits a loading state, then asks the remote source to remove Red Club loyalty points. It then
 * emits either the decoded availability model or an error. The response payload is decrypted with
 * a value read from preferences and then parsed with Gson.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

import java.util.HashMap

class RemoveRedClubLoyaltyPointsCoroutine(
    private val repository: RcSourceWrapper,
    private val params: HashMap<String, Any>
) : suspend (suspend (Resource<HotelAvailabilityModel?>) -> Unit) -> Unit {
    override suspend fun invoke(collector: suspend (Resource<HotelAvailabilityModel?>) -> Unit) {
        collector(Resource.Loading)
        val data = try {
            val response = repository.rcSource.removeRedClubLoyaltyPoints(params)
            val encryptedData = response.data
            // The payload is encrypted; it is only decoded when preferences are available
            if (encryptedData != null) {
                // If mPref is null, the data stays null and Success still carries null.
                repository.mPref?.let {
                    Gson().fromJson(
                        AppUtil.decryptAndDecode(encryptedData, it.getTmpData()),
                        HotelAvailabilityModel::class.java
                    )
                }
            } else null
        } catch (e: Exception) {
            collector(Resource.Error(repository.handleEncryptedException(e)))
            // Returning here skips the Success emit after an error has been sent.
            return
        }
        collector(Resource.Success(data))
    }
}
