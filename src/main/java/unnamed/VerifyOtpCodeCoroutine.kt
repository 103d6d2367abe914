/*
 * Verifies an OTP code and reports to a flow collector. It emits Loading, calls the source and
 * decrypts the returned data with the stored temporary data. It then parses the result with Gson,
 * stores a non-empty access token and emits Success. Any exception becomes an Error through
 * handleEncryptedException.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun VerifyOtpRepository.verifyOtpCode(
    flowCollector: FlowCollector<Resource<VerifyEmailPhoneOtpModel>>,
    queryParam: HashMap<String, Any?>
) {
    flowCollector.emit(Resource.Loading)
    try {
        val networkFact = verifyOtpSource.verifyOtp(queryParam)
        val encryptedData = networkFact.data

        // A null appPreferences throws here and is reported through the catch as an Error.
        val tmpData = appPreferences!!.getTmpData()

        val decryptData = AppUtil.decryptAndDecode(encryptedData, tmpData)

        val verifyOtpModel = Gson().fromJson(decryptData, VerifyEmailPhoneOtpModel::class.java)
        val accessToken = verifyOtpModel?.accessToken
        // The token is saved only when it is present and non-empty, but Success is emitted even
        // when the model or token is null.
        if(verifyOtpModel != null && accessToken != null && !accessToken.isNullOrEmpty()){
            appPreferences!!.setOAuthToken(verifyOtpModel.accessToken)
        }
        flowCollector.emit(Resource.Success(verifyOtpModel))
    } catch (exception: Exception) {
        val errorModel = handleEncryptedException(exception)
        flowCollector.emit(Resource.Error(errorModel))
    }
}
