/*
 * Fetches an onboarding OTP response whose data field arrives encrypted, decrypts it with the
 * value from appPreferences.getTmpData(), and parses the text with Gson into EmailPhoneOtpModel.
 * Collectors see Loading first, then Success or Error.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOnBoardOtpCoroutine constructor(
    private val repository: VerifyOtpRepository,
    private val params : HashMap<String, Any>
) {
    suspend operator fun invoke(): Flow<Resource<EmailPhoneOtpModel>> =
        flow {
            emit(Resource.Loading)
            try {

                val response = repository.verifyOtpSource.getOnBoardOtp(params)

                val decryptedData = AppUtil.decryptAndDecode(response.data, repository.appPreferences!!.getTmpData())
                val model = Gson()
                    .fromJson(decryptedData, EmailPhoneOtpModel::class.java)

                emit(Resource.Success(model))

            }catch (e : Exception){

                // Request failures, decryption or Gson parse errors and a null appPreferences all
                // land here, mapped through handleEncryptedException rather than
                // handleApiException.
                emit(Resource.Error(repository.handleEncryptedException(e)))
            }

        }
}
