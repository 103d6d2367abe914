/*
 * Implements VerifyOtpSource by passing each suspend call's parameter map straight to the matching
 * AppRetrofitService call and returning its response unchanged, with no state or retry of its own.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * VerifyOtpSource over AppRetrofitService; exceptions reach the caller.
 */
class VerifyOtpRemoteSource(private val appRetrofitService: AppRetrofitService) : VerifyOtpSource {

    override suspend fun getOnBoardOtp(params: HashMap<String, Any>): DataModelResponse =
        appRetrofitService.getOnBoardApi(params)

    override suspend fun verifyOtp(params: HashMap<String, Any?>): DataModelResponse =
        appRetrofitService.verifyEmailOtp(params)

    override suspend fun saveVerifyPhoneNumber(params: HashMap<String, Any>): DataModelResponse =
        appRetrofitService.saveVerifyPhoneNumber(params)
}
