/*
 * Turns the remove-tier request into a flow that emits Loading, then either Success or Error from
 * handleEncryptedException. Success carries the decrypted HotelAvailabilityModel, or null when
 * there is nothing to decode.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.flow.flow

fun RcSourceWrapper.removeRedClubTierMemberShip(params: HashMap<String, Any>) = flow {
    emit(Resource.Loading)
    val data = try {
        val networkFact = rcSource.removeRedClubTier(params)
        // The payload is only decoded when both the data and the preferences holding the key are present
        if (networkFact.data != null && mPref != null) {
            val convertedResponse = AppUtil.decryptAndDecode(networkFact.data, mPref!!.getTmpData())
            Gson().fromJson(
                convertedResponse,
                HotelAvailabilityModel::class.java
            )
        } else {
            null
        }
    } catch (exception: Exception) {
        val errorModel = handleEncryptedException(exception)
        emit(Resource.Error(errorModel))
        // Returning here ends the flow after Error, so Success is never emitted for a failed
        // request.
        return@flow
    }
    emit(Resource.Success(data))
}
