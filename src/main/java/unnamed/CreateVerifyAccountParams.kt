/*
 * Builds the request params for verifying an account by OTP. Locale, domain name, app type, email,
 * code, phone and request id go into a JSON object. That object is encrypted and encoded with
 * getTmpData() into a single "data" entry.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.util.HashMap

suspend fun CoroutineScope.createVerifyAccountNumberParams(mViewModel: VerifyOtpViewModel, otp: String): HashMap<String, Any> {
    val params = HashMap<String, Any>()
    try {
        val data = JSONObject()
        data.put("locale", mViewModel.mPref.locale)
        data.put("domain_name", mViewModel.mPref.getDomainName())
        data.put("app_type", "android")
        data.put("email", withContext(Dispatchers.Default) { mViewModel.mPref.loginUser?.email ?: "" })
        data.put("code", otp)
        // Removes every plus sign, e.g. "+4412" becomes "4412"; a null number becomes an empty
        // string.
        val replace = mViewModel.phoneNumber?.replace("+", "") ?: ""
        data.put("phone", replace)
        data.put("request_id", mViewModel.otpRequestId ?: "")
        params["data"] = AppUtil.encryptAndEncode(data.toString(), mViewModel.mPref.getTmpData())
    } catch (e: Exception) {
        if (mViewModel.mPref.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }
    return params
}
