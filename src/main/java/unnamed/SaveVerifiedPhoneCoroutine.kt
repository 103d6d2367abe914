/*
 * Saves a verified phone number as a flow of states. It emits Loading, then Success carrying the
 * decrypted response parsed by Gson. Any exception instead becomes an Error mapped through
 * handleEncryptedException.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun  VerifyOtpRepository.saveVerifiedPhoneCoroutine(
      params: HashMap<String, Any>,
      emitter: FlowCollector<Resource<VerifyEmailPhoneOtpModel?>>
      ) {
        emitter.emit(Resource.Loading)
        try {
            val dataModelResponse =verifyOtpSource.saveVerifyPhoneNumber(params)
            // A null appPreferences throws inside the try and reaches observers as an Error.
            val responseData=AppUtil.decryptAndDecode(dataModelResponse.data, appPreferences!!.getTmpData())
            val model =
                Gson().fromJson(responseData, VerifyEmailPhoneOtpModel::class.java)
            emitter.emit(Resource.Success(model))
        } catch (e: java.lang.Exception) {
            emitter.emit(Resource.Error(handleEncryptedException(e)))
        }
    }
