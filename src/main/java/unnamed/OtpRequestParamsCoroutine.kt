/*
 * Builds the encrypted parameter map for an OTP request from the verify-OTP view model. In email
 * mode the JSON body carries the email; in phone mode it carries locale, domain, phone, channel,
 * source, last request id and the login user's email, which is read on the IO dispatcher. The JSON
 * is then encrypted into a single data entry. On any exception the error may be logged and an
 * empty map is returned.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OtpRequestParamsCoroutine(
    private val viewModel: VerifyOtpViewModel,
    private val captcha: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): HashMap<String, String> {
        val params = HashMap<String, String>()
        try {
            val dataToSend = JSONObject()
            dataToSend.put("app_type", "android")

            // The captcha is added in both modes, but only when it has non-whitespace characters.
            if (!captcha.isBlank()) {
                dataToSend.put("captcha", captcha)
            }

            if (viewModel.verifyEmailOtp) {
                dataToSend.put("email", viewModel.email)
            } else {
                dataToSend.put("locale", viewModel.mPref.locale)
                dataToSend.put("domain_name", viewModel.mPref.getDomainName())
                // "-1" means no number was picked yet; fall back to the full number entered
                if (viewModel.phoneNumber == "-1") {
                    viewModel.phoneNumber = viewModel.mBookingSession.mCompletePhoneNumber
                }
                if (!viewModel.phoneNumber.isNullOrBlank()) {
                    // Mutates the view model's phoneNumber itself, so the stripped value persists
                    // for later calls; every plus sign is removed, e.g. "+441234" becomes
                    // "441234".
                    viewModel.phoneNumber = viewModel.phoneNumber!!.replace("+", "", false)
                }
                // A null number, including a null fallback from the booking session, is sent as an
                // empty string.
                val safePhone = viewModel.phoneNumber ?: ""
                dataToSend.put("phone", safePhone)
                dataToSend.put("send_otp", true)
                dataToSend.put("send_otp_from", if (viewModel.isForWhatsapp) "whatsapp" else "sms")
                dataToSend.put("source", viewModel.sourceScreen ?: "")
                dataToSend.put("last_request_id", viewModel.otpRequestId ?: "")

                val loginEmail: String = withContext(Dispatchers.IO) {
                    LoginEmailLambda(viewModel).invoke()
                }
                dataToSend.put("email", loginEmail)
            }

            val finalOtpRequestJson = dataToSend.toString()
            // The whole JSON is encrypted with prefs.getTmpData() and sent as the single "data" entry.
            params["data"] = AppUtil.encryptAndEncode(finalOtpRequestJson, viewModel.mPref.getTmpData())
        } catch (e: Exception) {
            if (viewModel.mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(scope), e.message, e)
            }
            return params
        }
        return params
    }

    private class LoginEmailLambda(private val viewModel: VerifyOtpViewModel) {
        operator fun invoke(): String = viewModel.mPref.loginUser?.email ?: ""
    }
}
