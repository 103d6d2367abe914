package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * The backend calls of the onboarding code flow (VerifyOtpRepository): ask for an e-mail or phone
 * code, check an e-mail code, store a phone checked by code. Each answer is an encrypted payload.
 */
interface VerifyOtpSource {
    suspend fun getOnBoardOtp(params: HashMap<String, Any>): DataModelResponse

    suspend fun verifyOtp(params: HashMap<String, Any?>): DataModelResponse

    suspend fun saveVerifyPhoneNumber(params: HashMap<String, Any>): DataModelResponse
}
