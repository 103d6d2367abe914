/*
 * Builds the shared OkHttp clients and the lazily created Retrofit Api instances used across the
 * app. Each request through okHttpClientInstance gets a JSON content type and a Bearer token from
 * AppPreferences. Any response coded above 299 is parsed for an error message, which may need
 * decrypting, and is reported to CleverTap and Airbrake depending on database labels. A 401 with
 * the invalid-token message either ends the user session or fetches a client-credentials token
 * through apiTokenInstance, which runs on okHttpClientInstanceForAccessToken, and then retries the
 * request once. Each Api property calls a provider object on first access, and the providers build
 * Retrofit on these clients.
 */
package unnamed

import android.util.Base64
import com.google.gson.JsonObject
import com.loopj.android.airbrake.AirbrakeNotifier
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.OAuthTokenModel
import com.belmelio.app.network.retrofit.Api
import com.belmelio.app.util.DataDecryptionException
import com.belmelio.app.util.exception.RetrofitServiceException
import com.belmelio.app.util.extension.AppSK
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds the global [OkHttpClient]s and the lazily created [Api] instances built on them.
 */

object ApiClient2 {

    // for OkHttp cache
    internal val cacheSize = 30 * 1024 * 1024 // 30 MB

    /**
     * Filled from DbHelper labels on the first error response and re-read while null or blank.
     * Only "true", compared ignoring case, turns on CleverTap events or Airbrake notices in the
     * interceptor.
     */
    var clevertapLoggingSetting: String? = null
    var airbrakeLoggingSetting: String? = null
    /**
     * Created once when the object initializes; the interceptor reads isLoggedIn here to choose
     * between ending the session and fetching a client-credentials token.
     */
    @JvmField
    val preferences: AppPreferences = AppPreferences.getInstance(BelmeLioApp.appContext)


    /**
     * Computed once from the client credentials string; NO_WRAP keeps the Base64 output on one
     * line, as a header value requires.
     */
    private val authHeader: String =
        "Basic " + Base64.encodeToString(
            AppSK.keys.getClientCredentials().toByteArray(), Base64.NO_WRAP
        )

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val cache = Cache(File(BelmeLioApp.appContext?.cacheDir, "okhttp3-cache"), cacheSize.toLong())
    /**
     * The main client for every provider except AuthClientApiProvider; on the way out, the
     * error-handling interceptor runs before RequestParamInterceptor. The pool keeps zero idle
     * connections with a one-nanosecond keep-alive, so connections are not reused between calls.
     * Only HTTP/1.1 is offered, and connect, read and write each time out after 60 seconds.
     */
    internal val okHttpClientInstance = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val originalRequest: Request = chain.request()
                val builder: Request.Builder = originalRequest.newBuilder()
                // addHeader appends a Content-Type line, while header below replaces any
                // Authorization the caller set with the stored token, which is read fresh on each
                // request.
                builder.addHeader("Content-Type", "application/json")
                builder.header(
                    "Authorization",
                    ("Bearer " + AppPreferences.getInstance(BelmeLioApp.appContext).getOAuthToken())
                )
                builder.method(originalRequest.method, originalRequest.body)
                val newRequest: Request.Builder = builder
                val request = newRequest.build()
                var ic: okhttp3.Response = chain.proceed(request)

                val responseCode: Int = ic.code
                // Every non-2xx code enters this branch; a 304 or a 500 is reported, while a 204
                // returns untouched.
                if (responseCode > 299) {
                    var method = "url is Empty"
                    val dbH: DbHelper = DbHelper.getInstance(BelmeLioApp.appContext)

                    if (airbrakeLoggingSetting.isNullOrBlank()) {
                        airbrakeLoggingSetting = dbH.getLabel("android_error_logging_airbrake")
                    }

                    if (clevertapLoggingSetting.isNullOrBlank()) {
                        clevertapLoggingSetting = dbH.getLabel("android_error_logging_clevertap")
                    }

                    try {
                        method = request.url.toString()
                        val errorMap: HashMap<String, Any?> = HashMap()
                        val airbrakeParams: HashMap<String, Any?> = HashMap()
                        Logger3.debug("okhttp.OkHttpClient", "error occurred for ${method}")
                        try {
                            if (ic.body != null) {
                                // peekBody copies at most 1 MiB (1048576 bytes) without consuming
                                // the response, so the caller can still read the body that is
                                // returned.
                                var errorBody: String = ic.peekBody(1048576).string().toString()
                                var errorReason: String? = ic.message
                                var errorMessage: String? = null

                                try {
                                    // Three shapes are handled. A top-level "error" string is used
                                    // directly. A "data" string is decrypted with the stored tmp
                                    // data and its own "error" is read. Anything else, or a body
                                    // that is not JSON, lands in the catch below with the generic
                                    // label.
                                    val errorJson = JSONObject(errorBody)
                                    if (errorJson.has("error")) {
                                        errorMessage = errorJson.getString("error")
                                    } else if (errorJson.has("data")) {
                                        try {
                                            val encryptedData = errorJson.getString("data")
                                            errorBody =
                                                AppUtil.decryptAndDecode(
                                                    encryptedData,
                                                    AppPreferences.getInstance(BelmeLioApp.instance).getTmpData()
                                                ) ?: ""
                                            val decryptedJson = JSONObject(errorBody)

                                            if (decryptedJson.has("error")) {
                                                errorMessage = decryptedJson.getString("error")
                                            } else {
                                                errorMessage =
                                                    DbHelper.getInstance(BelmeLioApp.instance)
                                                        .getLabel("ad_error_occured")
                                            }
                                        } catch (e: Exception) {
                                            // A decryption failure is logged only for a logged-in
                                            // user. This inner catch leaves the message empty
                                            // rather than setting the generic label.
                                            if (BelmeLioApp.appContext != null && AppPreferences.getInstance(
                                                    BelmeLioApp.appContext
                                                ).isLoggedIn
                                            ) {
                                                ErrorLogger2.logDecryptionError(
                                                    AppUtil.classTag(
                                                        this
                                                    ), DataDecryptionException(e)
                                                )
                                            }

                                            errorMessage = ""
                                        }
                                    } else {
                                        // The thrown JSONException is caught just below, so this
                                        // path gets the generic label while errorReason keeps the
                                        // appended note.
                                        errorReason += " No data/error param"
                                        throw JSONException("")
                                    }

                                } catch (e: Exception) {
                                    errorMessage = DbHelper.getInstance(BelmeLioApp.instance)
                                        .getLabel("ad_error_occured")
                                }
                                // Both code 401 and this exact text are required; any other 401 is
                                // only reported.
                                val isAccessTokenInvalid : Boolean =
                                    (responseCode == 401 && errorMessage == "OAuth error: The access token is invalid")
                                // The retried response is returned directly and skips the
                                // reporting below, so a second 401 reaches the caller and does not
                                // trigger another refresh.
                                if (isAccessTokenInvalid) {
                                    //When access token is invalid
                                    val bufferedBody = ic.peekBody(Long.MAX_VALUE)
                                    ic.close()
                                    ic = ic.newBuilder().body(bufferedBody).build()
                                    // For a logged-in user, the session is cleared and the user is
                                    // sent to onboarding or login. Otherwise a token is fetched
                                    // synchronously on this thread. If that call throws, control
                                    // jumps to the Airbrake catch and the 401 is returned without
                                    // a retry.
                                    if (preferences.isLoggedIn) {
                                        preferences.clearUserSession()
                                        val appInstance = BelmeLioApp.instance
                                        appInstance?.openOnboardingOrLogin()
                                    } else {
                                        val locale = AppPreferences.getInstance(BelmeLioApp.appContext)
                                            .locale
                                        val call: Call<OAuthTokenModel> =
                                            apiTokenInstance.getNewToken(
                                                locale, JsonObject().apply {
                                                    addProperty("grant_type", "client_credentials")
                                                }
                                            )
                                        // If the response has no body, nothing is saved and the
                                        // retry goes out with the old token.
                                        val response: Response<OAuthTokenModel>? = call.execute()
                                        //1. Save the token
                                        response?.body()?.apply {
                                            AppPreferences.getInstance(BelmeLioApp.appContext)
                                                .setOAuthToken(mAccessToken.toString())
                                            //2. Save the expiry/timestamp i.e current epoch + expiry
                                            val expiryTime: Long =
                                                (Calendar.getInstance().time.time / 1000) + mExpiresIn.toLong()
                                            // The expiry is stored in epoch seconds: with now at
                                            // 1,000,000 and mExpiresIn at 3600, the saved value is
                                            // 1,003,600.
                                            AppPreferences.getInstance(BelmeLioApp.appContext)
                                                .setOAuthTokenRefreshTime(expiryTime)
                                        }

                                    }
                                    //retry current request
                                    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + AppPreferences.getInstance(BelmeLioApp.appContext).getOAuthToken()).build())
                                } else {
                                    // A "params" entry is added only for requests that have a body
                                    // and whose URL contains none of "users", "signup" or
                                    // "fb_login". The check is case-sensitive, and the stored
                                    // value is the URL, not the body.
                                    if (!(request.body == null) && !method.contains(
                                            "users",
                                            ignoreCase = false
                                        ) && !method.contains("signup") && !method.contains(
                                            "fb_login"
                                        )
                                    ) {
                                        errorMap["params"] = method
                                    }
                                    errorMap["errRes"] = errorBody
                                    errorMap["errmsg"] = errorMessage
                                    errorMap["ac_err"] = errorReason

                                    airbrakeParams["errRes"] = errorBody
                                    airbrakeParams["errmsg"] = errorMessage
                                    airbrakeParams["ac_err"] = errorReason
                                }
                            }
                        } catch (ex: Exception) {
                            // Parsing failures go to Airbrake only when the label is "true";
                            // reporting then continues with whichever fields were filled.
                            if (airbrakeLoggingSetting.equals(
                                    "true",
                                    true
                                )
                            ) {
                                AirbrakeNotifier.notify(ex, null)
                            }
                        }

                        // errorMap keeps the code as an Int, while airbrakeParams gets a String,
                        // so 404 becomes "404".
                        errorMap["errCode"] = responseCode
                        errorMap["url"] = method

                        airbrakeParams["errCode"] = responseCode.toString()
                        airbrakeParams["url"] = method

                        // If stripping the query fails, api_base_url is simply absent from both
                        // maps.
                        try {
                            airbrakeParams["api_base_url"] = UrlUtils.getUrlWithoutParameters(method)
                            errorMap["api_base_url"] = UrlUtils.getUrlWithoutParameters(method)
                        } catch (ex: java.lang.Exception) {
                        }

                        // These are added after the fixed keys, so any key that extractParams
                        // returns replaces the value set above.
                        airbrakeParams.putAll(AuthErrorInterceptor.ParamExtractor.extractParams(ic))
                        errorMap.putAll(AuthErrorInterceptor.ParamExtractor.extractParams(ic))
                        if (clevertapLoggingSetting.equals("true", true)) {
                            AnalyticsUtils3.trackCleverTapEvent("Error Response From API", errorMap)
                        }
                        reportErrorIfCodeEnabled(airbrakeParams, responseCode)
                    } catch (ex: Exception) {
                        // A failure while building or sending reports is swallowed after an
                        // optional Airbrake notice, so logging never changes what the caller
                        // receives.
                        if (airbrakeLoggingSetting.equals(
                                "true",
                                true
                            )
                        ) {
                            AirbrakeNotifier.notify(ex, null)
                        }
                    }
                }

                // For error codes this is the original response, still readable because of
                // peekBody, or the buffered copy when the token fetch threw.
                return ic
            }
        })
        .addInterceptor(
            RequestParamInterceptor(
                BelmeLioApp.appContext!!,
                AppPreferences.getInstance(BelmeLioApp.appContext),
                DbHelper.getInstance(BelmeLioApp.appContext)
            )
        )
        .connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .build()

    /**
     * Both labels are read on every call instead of using the cached fields. The code list is
     * matched as a substring: with "401,503" stored, a 503 is sent to Airbrake with airbrakeParams
     * and a 404 is not.
     */
    fun reportErrorIfCodeEnabled(
        airbrakeParams: HashMap<String, Any?>,
        responseCode: Int
    ) {
        val databaseHelper = DbHelper.getInstance(BelmeLioApp.instance)
        val enabled =
            databaseHelper.getLabel("android_error_logging_airbrake")
        if (enabled.equals("true", true)) {
            val enabledCode =
                databaseHelper.getLabel("android_airbrake_error_code")
            if (enabledCode.contains(
                    responseCode.toString(),
                    false
                )
            ) {
                AirbrakeNotifier.notify(
                    RetrofitServiceException(),
                    airbrakeParams
                )
            }
        }
    }

    /**
     * Each Api property invokes its provider on first access and keeps the result. Because lazy is
     * synchronized by default, concurrent first calls still create a single instance.
     */
    @JvmStatic
    val apiInstanceApi: Api by lazy {
        ApiProvider()
    }

    @JvmStatic
    val apiInstanceSearch: Api by lazy {
        SearchProvider()
    }

    @JvmStatic
    val apiInstanceBooking: Api by lazy {
        BookingProvider()
    }

    @JvmStatic
    val apiBookingCo: Api by lazy {
        BookingCoProvider()
    }

    @JvmStatic
    val apiInstanceMSiteCo: Api by lazy {
        MSiteCoProvider()
    }

    @JvmStatic
    val apiInstanceApiCo: Api by lazy {
        ApiCoProvider()
    }

    @JvmStatic
    val apiInstanceMock: Api by lazy {
        MockProvider()
    }

    @JvmStatic
    val apiInstanceSearchCo: Api by lazy {
        SearchCoProvider()
    }

    @JvmStatic
    val apiInstanceCloudFront: Api by lazy {
        CloudFrontProvider()
    }

    @JvmStatic
    val apiInstanceCloudFrontCo: Api by lazy {
        CdnCoProvider()
    }

    @JvmStatic
    val apiInstanceMSite: Api by lazy {
        MSiteProvider()
    }

    /**
     * Used only by AuthClientApiProvider. It replaces Authorization with the Basic header and adds
     * no Content-Type or error handling. It keeps OkHttp's default timeouts, with the same
     * no-reuse pool and HTTP/1.1 setting.
     */
    internal val okHttpClientInstanceForAccessToken: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val original: Request = chain.request()
                val builder: Request.Builder = original.newBuilder()
                builder.header("Authorization", authHeader)


                val request = builder.build()
                return chain.proceed(request)
            }
        })
        .connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    /**
     * Api instance used to request client credentials tokens
     */
    private val apiTokenInstance: Api by lazy {
        // Token requests go through okHttpClientInstanceForAccessToken, so they skip the Bearer
        // header and the interceptor that triggers them, and cannot re-enter the refresh path.
        AuthClientApiProvider()
    }

    @JvmStatic
    val apiSecureBookingCo: Api by lazy {
        SecureBookingProvider()
    }
    @JvmStatic
    val apiSecureCo: Api by lazy {
        SecureCoProvider()
    }
    @JvmStatic
    val apiSecureHomeCo: Api by lazy {
        SecureApiProvider()
    }
}
