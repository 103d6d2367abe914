package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.belmelio.app.model.DataModelResponse
import org.json.JSONObject

/**
 * The phone-number codes of the change-number and code-confirmation screens. sendOtp asks for a
 * code for a number (request 51; the answer is a CheckPhoneVerificationModel, encrypted: already
 * verified, or the new request id and resend timer). verifyOtp checks the entered code and makes
 * the number the user's verified one (request 63). Both bodies go out encrypted with the payload
 * key, and the answers reach the screen's onSuccess/onError.
 */
class NumberChangeRequest : BaseAdHandler {
    constructor(activity: Activity) : super(activity)

    constructor(fragment: Fragment) : super(fragment)

    constructor(context: Context) : super(context)

    fun sendOtp(channel: String?, phone: String?, fromKk: Boolean, isResend: Boolean, fromProfile: Boolean,
                requestId: String?, source: String?, captchaToken: String?) {
        val pref = AppPreferences.getInstance(context)
        val request = ApiRequest3(51, Request.Method.POST,
            Uri.parse("https://m-api.travelapp.example/api/v16/user/check_phone_verified?").toString())
        try {
            val json = JSONObject()
            json.put("email", pref.loginUser?.email ?: "")
            json.put("channel", channel)
            json.put("phone", phone?.replace("+", ""))
            json.put("request_id", requestId)
            json.put("is_resend", isResend)
            json.put("from_kk", fromKk)
            json.put("from_profile", fromProfile)
            json.put("source", source)
            json.put("captcha", captchaToken)
            json.put("locale", pref.locale)
            request.addParam(AppUtil.encryptAndEncode(json.toString(), pref.getTmpData()), "data")
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        fetchKeyAndSend(request, DataModelResponse::class.java)
    }

    fun verifyOtp(requestId: String?, code: String?, email: String?, phone: String?) {
        val pref = AppPreferences.getInstance(context)
        val request = ApiRequest3(63, Request.Method.POST,
            Uri.parse("https://m-api.travelapp.example/api/v16/user/store_primary_phone?").toString())
        try {
            val json = JSONObject()
            json.put("email", email)
            json.put("code", code)
            json.put("phone", phone?.replace("+", ""))
            json.put("request_id", requestId)
            json.put("locale", pref.locale)
            request.addParam(AppUtil.encryptAndEncode(json.toString(), pref.getTmpData()), "data")
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        fetchKeyAndSend(request, DataModelResponse::class.java)
    }
}
