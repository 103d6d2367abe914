package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun  VerifyOtpViewModel2.saveVerifiedPhoneCoroutine(
      params: HashMap<String?, Any?>,
      emitter: FlowCollector<Resource<VerifyEmailPhoneOtpModel?>>
      ) {
        // Loading is emitted before any network call, so observers always see it first.
        emitter.emit(Resource.Loading)
        try {
            val dataModelResponse =verifyOtpSource.saveVerifyPhoneNumber(params)
            // A null preferences throws inside the try and reaches observers as an Error.
            val responseData=AppUtil.decryptAndDecode(dataModelResponse.data, preferences!!.tmpData)
            val model =
                Gson().fromJson(responseData, VerifyEmailPhoneOtpModel::class.java)
            emitter.emit(Resource.Success2(model))
        } catch (e: java.lang.Exception) {
            emitter.emit(Resource.Error(handleException(e)))
        }
    }
