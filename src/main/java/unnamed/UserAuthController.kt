/*
 * Builds and sends user authentication requests, then stores what the server returns: email login,
 * signup, Facebook login, fetching the current user and sending an AppsFlyer id. The POST and PUT
 * senders fill a JSON body, encrypt it with the key from AppPreferences.getTmpData() into a single
 * "data" parameter, and pass an ApiRequest3 tagged with a numeric id to
 * executeWithVerificationKey. Replies arrive in logResponse, which switches on that id. The
 * login-type ids save either a pending multi-factor login or an access token, and the user-fetch
 * id saves the raw user JSON. Failures for login-type ids go to analytics through logApiError,
 * which uses the email recovered from the encrypted body and the source field.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.MFAUserLoginModel
import com.belmelio.app.model.UserAccessTokenModel
import com.belmelio.app.util.UserLoginException
import org.json.JSONObject

class UserAuthController : BaseAdHandler, BaseAdHandler.ErrorReporter {
    /**
     * Set by register and login, and read by logApiError as the analytics source.
     * loginWithFacebook leaves it unchanged, so a Facebook failure reports whatever the last login
     * or register stored, or the empty initial value.
     */
    var source: String? = ""

    /**
     * Both constructors make this instance its own ErrorReporter on the base handler.
     */
    constructor(activity: Activity) : super(activity) {
        errorReporter = this
    }

    constructor(fragment: Fragment) : super(fragment) {
        errorReporter = this
    }

    /**
     * Validate user
     */
    fun validateUser() {
        Logger3.d("np3", "validateUser")
        val mContext = context
        val pref = AppPreferences.getInstance(mContext)
        // This request has no body, so the settings from AppPreferences travel in the query string
        // instead.
        val uri = Uri.parse("https://msite.hotelbooking.example/api/v18/users?").buildUpon()
        uri.appendQueryParameter("locale", pref.locale)
        uri.appendQueryParameter("listing_group", pref.listingAbGroup)
        uri.appendQueryParameter("app_version", "2.1.1")
        uri.appendQueryParameter("currency", pref.currencyUpper)
        uri.appendQueryParameter("domain_name", pref.getDomainName())
        uri.appendQueryParameter("app_type", "android")
        // Sends B when the onboarding A/B flag is on and A otherwise; register sends the same
        // value in its JSON body.
        uri.appendQueryParameter("onboarding_flow", if (pref.isAbOnBoarding()) "B" else "A")
        // Id 40 sends the reply in logResponse to the branch that stores the returned user JSON,
        // or a pending multi-factor login.
        val request = ApiRequest3(
                40,
                Request.Method.GET, uri.build().toString()
        )
        // Low priority, unlike login, signup and Facebook login, which are sent at high priority.
        request.priority = Request.Priority.LOW
        executeWithVerificationKey(request)
    }

    /**
     * Unwraps an access-token reply: the outer JSON's data field is decrypted with the stored key
     * and parsed as UserAccessTokenModel. Only decryption and the inner parse are guarded. A
     * malformed outer body throws to the caller, and in logResponse that lands in its catch.
     */
    fun parseUserAccessToken(response: String?): UserAccessTokenModel? {
        val parsedResponse = Gson().fromJson(response, DataModelResponse::class.java)
        if (parsedResponse != null && !TextUtils.isEmpty(parsedResponse.data)) {
            try {
                val decryptedResponse = AppUtil.decryptAndDecode(parsedResponse.data, AppPreferences.getInstance(context).getTmpData())
                return Gson().fromJson(decryptedResponse, UserAccessTokenModel::class.java)
            } catch (ignored: Exception) {
            }
        }
        // Reached when the outer parse gave null, data was empty, or decryption or inner parsing
        // failed.
        return null
    }

    /**
     * Signs up a new user. Optional fields are added only when non-empty, so the server sees a
     * missing key rather than an empty string.
     */
    fun register(locale: String?, firstName: String?, lastName: String?, emailAdd: String?, password: String?, phoneNumber: String?, domainName: String?, mOtaDeepLink: String?, signupTag: String?, source: String?, captchaToken: String?, userUnsubscribed: Boolean) {
        val mContext = context
        Logger3.d("np3", "doRegister")
        // Stored before sending so that logApiError can attach it if the signup fails.
        this.source = source
        val uri = Uri.parse("https://msite.hotelbooking.example/api/v18/signup?").buildUpon()
        // Id 2 makes logResponse treat the reply like a login, and makes logApiError report a
        // failure as Register.
        val request = ApiRequest3(2, Request.Method.POST, uri.build().toString())
        try {
            val jsonObject = JSONObject()
            if (!TextUtils.isEmpty(locale)) {
                jsonObject.put("locale", locale)
            }
            if (!TextUtils.isEmpty(firstName)) {
                jsonObject.put("first_name", firstName)
            }
            if (!TextUtils.isEmpty(lastName)) {
                jsonObject.put("last_name", lastName)
            }
            if (!TextUtils.isEmpty(emailAdd)) {
                jsonObject.put("email", emailAdd)
            }
            // The same password fills both password and confirm_password.
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put("password", password)
                jsonObject.put("confirm_password", password)
            }
            // Strips every plus sign from the number, so "+44 20" becomes "44 20"; null or empty
            // input passes through unchanged.
            val contact = if (TextUtils.isEmpty(phoneNumber) || !phoneNumber!!.contains("+")) phoneNumber else phoneNumber!!.replace("+", "")
            if (!TextUtils.isEmpty(source)) {
                jsonObject.put("source", source)
            }
            // A null contact leaves the phone key out, because org.json removes the mapping when
            // put is given a null value.
            jsonObject.put("phone", contact)
            jsonObject.put("device_type", "1")
            jsonObject.put("app_version", "2.1.1")
            jsonObject.put("is_unsubscribed", userUnsubscribed)
            jsonObject.put("app_type", "android")
            // The version code goes out as the string "630", not as a number.
            jsonObject.put("version_code", 630.toString())
            if (!TextUtils.isEmpty(domainName)) {
                jsonObject.put("domain_name", domainName)
            }
            if (!TextUtils.isEmpty(mOtaDeepLink)) {
                jsonObject.put("ota_reffered_link", mOtaDeepLink)
            }
            // The referring link is read from the prefs store only when a context is available,
            // and an empty stored value is skipped.
            if (mContext != null) {
                val appPref = AppPreferences.getInstance(mContext)
                val referringLink = appPref.prefs.getString("pref_referring_link", "")
                if (!TextUtils.isEmpty(referringLink)) {
                    jsonObject.put("referring_link", referringLink)
                }
            }
            // The nationality id is sent as a string, not a number.
            if (AppPreferences.getInstance(mContext).nationalityData != null) {
                jsonObject.put("country_id", "" + AppPreferences.getInstance(mContext).nationalityData!!.id)
            }

            //send device Id
            val androidId = AppUtils.getAndroidId(mContext)
            if (!TextUtils.isEmpty(androidId)) {
                jsonObject.put("device_uuid", androidId)
            }
            if (!TextUtils.isEmpty(captchaToken)) {
                jsonObject.put("captcha", captchaToken)
            }
            if (AppPreferences.getInstance(mContext).isAbOnBoarding()) {
                jsonObject.put("onboarding_flow", "B")
            } else {
                jsonObject.put("onboarding_flow", "A")
            }
            val requestData = jsonObject.toString()
            // The whole body is encrypted with the key from getTmpData() and attached as "data".
            // logApiError later decrypts this same parameter to recover the email.
            request.addParam(AppUtil.encryptAndEncode(requestData, AppPreferences.getInstance(mContext).getTmpData()), "data")
        } catch (e: Exception) {
            AnalyticsUtils3.trackLoginSignupFailed(emailAdd, "Register", signupTag, "Register APi Request Exception", e.message, source)
            if (mContext != null && AppPreferences.getInstance(mContext).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        request.priority = Request.Priority.HIGH
        executeWithVerificationKey(request)
    }

    /**
     * Does the same unwrap as parseUserAccessToken, but into MFAUserLoginModel. logResponse treats
     * a non-null requestId in the result as a pending multi-factor login.
     */
    fun parseMfaUserLogin(response: String?): MFAUserLoginModel? {
        val parsedResponse = Gson().fromJson(response, DataModelResponse::class.java)
        if (parsedResponse != null && !TextUtils.isEmpty(parsedResponse.data)) {
            try {
                val decryptedResponse = AppUtil.decryptAndDecode(parsedResponse.data, AppPreferences.getInstance(context).getTmpData())
                return Gson().fromJson(decryptedResponse, MFAUserLoginModel::class.java)
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    /**
     * Sends a Facebook sign-in as request id 6, using the same encrypted-body scheme as login.
     * requestId and code are each added only when non-empty.
     */
    fun loginWithFacebook(locale: String?, firstName: String?, lastName: String?, emailAddress: String?, uId: String?, fbToken: String?, provider: String?, gender: String?, picture: String?, domain_name: String?, mOtaDeepLink: String?, currency: String?, signupTag: String?, requestId: String?, code: String?) {
        var firstName = firstName
        var lastName = lastName
        val mContext = context
        Logger3.d("np3", "doLoginWithFacebook")
        // Replaces the shared SmartLoginState with a fresh instance before the request, as login
        // also does.
        SmartLoginState.state = SmartLoginState()
        val uri = Uri.parse("https://msite.hotelbooking.example/api/v18/fb_login?").buildUpon()
        val request = ApiRequest3(6, Request.Method.POST, uri.build().toString())
        try {
            val jsonObject = JSONObject()
            if (!TextUtils.isEmpty(locale)) {
                jsonObject.put("locale", locale)
            }
            // With no first name, both names become the literal text "null", overwriting any last
            // name given. For example, ("", "Smith") is sent as first_name "null" and last_name
            // "null".
            if (TextUtils.isEmpty(firstName)) {
                firstName = "null"
                lastName = "null"
            }
            if (!TextUtils.isEmpty(currency)) {
                jsonObject.put("currency", currency)
            }
            jsonObject.put("first_name", firstName)
            jsonObject.put("last_name", lastName)
            if (!TextUtils.isEmpty(emailAddress)) {
                jsonObject.put("email", emailAddress)
            }
            if (!TextUtils.isEmpty(uId)) {
                jsonObject.put("uid", uId)
            }
            if (!TextUtils.isEmpty(fbToken)) {
                jsonObject.put("access_token", fbToken)
            }
            if (!TextUtils.isEmpty(provider)) {
                jsonObject.put("provider", provider)
            }
            if (!TextUtils.isEmpty(gender)) {
                jsonObject.put("gender", gender)
            }
            if (!TextUtils.isEmpty(picture)) {
                jsonObject.put("avatar_url", picture)
            }
            if (!TextUtils.isEmpty(mOtaDeepLink)) {
                jsonObject.put("ota_reffered_link", mOtaDeepLink)
            }
            if (mContext != null) {
                val appPref = AppPreferences.getInstance(mContext)
                val referringLink = appPref.prefs.getString("pref_referring_link", "")
                if (!TextUtils.isEmpty(referringLink)) {
                    jsonObject.put("referring_link", referringLink)
                }
            }
            jsonObject.put("app_version", "2.1.1")
            if (!TextUtils.isEmpty(domain_name)) {
                jsonObject.put("domain_name", domain_name)
            }
            if (!TextUtils.isEmpty(requestId)) {
                jsonObject.put("request_id", requestId)
            }
            if (!TextUtils.isEmpty(code)) {
                jsonObject.put("code", code)
            }
            jsonObject.put("app_type", "android")
            jsonObject.put("version_code", 630.toString())
            if (AppPreferences.getInstance(mContext).nationalityData != null) {
                jsonObject.put("country_id", "" + AppPreferences.getInstance(mContext).nationalityData!!.id)
            }

            //send device Id
            val androidId = AppUtils.getAndroidId(mContext)
            if (!TextUtils.isEmpty(androidId)) {
                jsonObject.put("device_uuid", androidId)
            }
            request.addParam(AppUtil.encryptAndEncode(jsonObject.toString(), AppPreferences.getInstance(mContext).getTmpData()), "data")
        } catch (e: Exception) {
            AnalyticsUtils3.trackLoginSignupFailed(emailAddress, "Login", provider, "login API", e.message, signupTag)
            if (mContext != null && AppPreferences.getInstance(mContext).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        request.priority = Request.Priority.HIGH
        executeWithVerificationKey(request)
    }

    /**
     * Wraps the message in a UserLoginException so the error logger receives a throwable, under a
     * fixed tag with a LOGIN_API_ERROR prefix.
     */
    fun logLoginError(error: String) {
        ErrorLogger2()
        val e: Throwable = UserLoginException(error)
        ErrorLogger2.logError("LoginController", "LOGIN_API_ERROR ==== " + e.message, e)
    }

    fun sendAppsFlyerIdToServer(appsFlyerId: String?) {
        val mContext = context
        // A null or empty id returns here, so no request is built or sent.
        if (TextUtils.isEmpty(appsFlyerId)) {
            return
        }
        Logger3.d("np3", "sendAppsFlyerIdToServer")
        val uri = Uri.parse("https://msite.hotelbooking.example/api/v16/update_user_apssflyer").buildUpon()
        val jsonObject = JSONObject()
        // Id 135 has no branch in logResponse or logApiError. Its reply gets nothing beyond the
        // super.logResponse call, and its failures are not tracked.
        val request = ApiRequest3(135, Request.Method.PUT, uri.build().toString())
        try {
            jsonObject.put("android_appsflyer_id", appsFlyerId)
            jsonObject.put("app_type", "android")
            jsonObject.put("app_version", "2.1.1")
            request.addParam(AppUtil.encryptAndEncode(jsonObject.toString(), AppPreferences.getInstance(mContext).getTmpData()), "data")
        } catch (e: Exception) {
            if (mContext != null && AppPreferences.getInstance(mContext).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // No priority is set here, unlike the other senders.
        executeWithVerificationKey(request)
    }

    /**
     * Routes each completed reply by the id of request. An invalid reply is reported and leaves
     * type at 0, which matches no branch, so nothing is stored.
     */
    override fun logResponse(response: Any?, isValid: Boolean) {
        super.logResponse(response, isValid)
        var type = 0
        try {
            if (!isValid) {
                // A null invalid reply makes the !! throw; the catch below then reports an
                // exception and returns early.
                logApiError("response not valid", response!!.toString())
            } else {
                type = request.requestId
            }
        } catch (e: Exception) {
            logApiError("api response exception", e.message)
            return
        }
        val mContext = context

        when (type) {
            // Login, signup and Facebook login share one handler. A reply with a non-null MFA
            // requestId is saved as a pending multi-factor login; otherwise the access token and
            // the new-user flag are stored.
            1, 2, 6 -> try {
                // A reply that is not a String throws ClassCastException here, and the catch below
                // reports it.
                val mfaUserLoginObj = parseMfaUserLogin(response as String)
                if (mfaUserLoginObj != null && mfaUserLoginObj.requestId != null) {
                    AppPreferences.getInstance(mContext).saveMfaUserLogin(response)
                } else {
                    val accessTokenObj = parseUserAccessToken(response)
                    if (accessTokenObj != null) {
                        val accessToken = accessTokenObj.accessToken
                        // An empty token is not saved, but the new-user flag below is still
                        // updated.
                        if (!TextUtils.isEmpty(accessToken)) {
                            Logger3.d("np3", "saveUserAccessToken")
                            AppPreferences.getInstance(mContext).setOAuthToken(accessToken)
                            Logger3.d("np3", "Access Token has been saved!")
                        }
                        val newUser = accessTokenObj.isNewUser
                        AppPreferences.getInstance(mContext).setNewUser(newUser)
                    }
                }
            } catch (e: Exception) {
                logApiError("api response exception", e.message)
            }
            // The user-fetch reply also checks for a pending multi-factor login first. Otherwise
            // the whole raw response string is stored as the logged-in user's JSON.
            40 -> try {
                val mfaUserLoginObj = parseMfaUserLogin(response as String)
                if (mfaUserLoginObj != null && mfaUserLoginObj.requestId != null) {
                    AppPreferences.getInstance(mContext).saveMfaUserLogin(response)
                } else {
                    Logger3.d("np3", "saveUserDetails")
                    AppPreferences.getInstance(mContext).saveLoginUserJson(response)
                    Logger3.d("np3", "Detail has been saved!")
                }
            } catch (e: Exception) {
                logApiError("api response exception", e.message)
            }
        }
    }

    /**
     * Email login as request id 1. Email, listing group and password are put without emptiness
     * checks, so a null value simply leaves that key out.
     */
    fun login(emailAddress: String?, password: String?, locale: String?, currency: String?, domainName: String?, signupTag: String?, source: String?, requestId: String?, code: String?, captchaToken: String?) {
        val mContext = context
        this.source = source
        Logger3.d("np3", "doLogin")
        SmartLoginState.state = SmartLoginState()
        val uri = Uri.parse("https://msite.hotelbooking.example/api/v18/users?").buildUpon()
        val request = ApiRequest3(1, Request.Method.POST, uri.build().toString())
        try {
            val jsonObject = JSONObject()
            jsonObject.put("email", emailAddress)
            jsonObject.put("listing_group", AppPreferences.getInstance(mContext).listingAbGroup)
            jsonObject.put("password", password)
            // code is added only together with a non-empty requestId, and a null code then leaves
            // its key out.
            if (!TextUtils.isEmpty(requestId)) {
                jsonObject.put("request_id", requestId)
                jsonObject.put("code", code)
            }
            if (!TextUtils.isEmpty(locale)) {
                jsonObject.put("locale", locale)
            }
            jsonObject.put("app_version", "2.1.1")
            if (!TextUtils.isEmpty(currency)) {
                jsonObject.put("currency", currency)
            }
            if (!TextUtils.isEmpty(domainName)) {
                jsonObject.put("domain_name", domainName)
            }
            jsonObject.put("app_type", "android")
            if (AppPreferences.getInstance(mContext).nationalityData != null) {
                jsonObject.put("country_id", "" + AppPreferences.getInstance(mContext).nationalityData!!.id)
            }
            if (!TextUtils.isEmpty(captchaToken)) {
                jsonObject.put("captcha", captchaToken)
            }
            request.addParam(AppUtil.encryptAndEncode(jsonObject.toString(), AppPreferences.getInstance(mContext).getTmpData()), "data")
        } catch (e: Exception) {
            // Unlike logApiError, this path reports the email that was passed in directly.
            AnalyticsUtils3.trackLoginSignupFailed(emailAddress, "Login", signupTag, "Login APi Request Exception", e.message, source)
            if (mContext != null && AppPreferences.getInstance(mContext).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        request.priority = Request.Priority.HIGH
        executeWithVerificationKey(request)
    }

    /**
     * Reports a login-type failure to analytics. The email comes from decrypting the current
     * request's "data" parameter and reading its email key. Any failure, such as no body or no
     * email field, leaves the email empty.
     */
    fun logApiError(message: String?, title: String?) {
        var email = ""
        try {
            email = JSONObject(AppUtil.decryptAndDecode(request.params.getString("data"), AppPreferences.getInstance(context).getTmpData()).toString()).getString("email")
        } catch (ignored: Exception) {
        }

        // Only ids 1, 2 and 6 are tracked. The user fetch (40) and the id update (135) fall
        // through without any analytics call.
        when (request.requestId) {
            1 -> AnalyticsUtils3.trackLoginSignupFailed(email, "Login", "api login", message, title, source)
            2 -> AnalyticsUtils3.trackLoginSignupFailed(email, "Register", "api register", message, title, source)
            6 -> AnalyticsUtils3.trackLoginSignupFailed(email, "Login", "api login with fb", message, title, source)
        }
    }

}
