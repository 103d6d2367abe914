package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RcTierMembershipCoroutine(
    private val repository: RcSourceWrapper,
    private val params: HashMap<String, Any?>
) {

    // Emits loading, then the decrypted membership result or the mapped error.
    suspend operator fun invoke(): Flow<Resource<HotelAvailabilityModel?>> = flow {
        emit(Resource.Loading)
        try {
            val response = repository.rcSource.fetchData(params)

            // Missing body or missing preferences gives Success(null), not an error; decryption
            // needs mPref.getTmpData().
            val model = if (response.data != null && repository.mPref != null) {
                val dec = AppUtil.decryptAndDecode(response.data!!, repository.mPref!!.getTmpData())
                Gson().fromJson(dec, HotelAvailabilityModel::class.java)
            } else null

            emit(Resource.Success(model))

        } catch (e: Exception) {
            // Exceptions from fetching, decrypting or JSON parsing become an Error emission
            // instead of ending the flow.
            emit(Resource.Error(repository.handleEncryptedException(e)))
        }
    }
}
