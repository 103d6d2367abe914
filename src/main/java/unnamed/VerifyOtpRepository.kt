package unnamed

import com.belmelio.app.model.onboard.EmailPhoneOtpModel
import com.belmelio.app.model.onboard.VerifyEmailPhoneOtpModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The onboarding code flow of VerifyOtpViewModel: each call is a flow that emits Loading, then the
 * decrypted answer or the error the server gave.
 */
class VerifyOtpRepository @Inject constructor(val verifyOtpSource: VerifyOtpSource) : BaseRepository() {

    /** The preferences holding the payload key. */
    val appPreferences: AppPreferences?
        get() = analytics

    suspend fun getOnBoardOtp(params: HashMap<String, Any>): Flow<Resource<EmailPhoneOtpModel>> =
        GetOnBoardOtpCoroutine(this, params)()

    fun verifyEmailOtp(params: HashMap<String, Any>): Flow<Resource<VerifyEmailPhoneOtpModel>> =
        flow { verifyOtpCode(this, HashMap<String, Any?>(params)) }

    fun saveVerifyPhoneNumber(params: HashMap<String, Any>): Flow<Resource<VerifyEmailPhoneOtpModel?>> =
        flow { saveVerifiedPhoneCoroutine(params, this) }
}
