/*
 * Builds the shared OkHttp client and the Retrofit services that use it: one lazily created Api
 * instance per backend host, plus a loyalty data store on Context. Every request passes through an
 * interceptor that sets the JSON and bearer-token headers. On any status of 300 or more, that
 * interceptor reads the error body, may decrypt it, and reports it to Airbrake and to an analytics
 * event, depending on flags read from DbHelper labels. A 401 that carries the invalid-token
 * message from an app host either ends the user session or fetches a client-credentials token, and
 * then retries the request once. BelmeLioApp.appContext must be set before this object is first
 * used.
 */
package unnamed

import android.content.Context
import android.util.Base64
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.google.gson.JsonObject
import com.loopj.android.airbrake.AirbrakeNotifier
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.network.retrofit.Api
import com.belmelio.app.util.DataDecryptionException
import com.belmelio.app.util.exception.RetrofitServiceException
import com.belmelio.app.util.extension.AppSK
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

object NetworkModule {
    /**
     * Cached values of the two logging labels. The interceptor reloads each one only while it is
     * null or blank, so a non-blank value stays for the life of the process. reportErrorToAirbrake
     * and logException instead read the labels afresh on each call.
     */
    private var airbrakeFlagValue: String? = null
    private var clevertapFlagValue: String? = null
    /**
     * Both are fetched when the object is initialized. The !! on dbHelper throws at that point if
     * appContext is still null, and this makes the whole object fail to initialize.
     */
    private val preferences = AppPreferences.getInstance(BelmeLioApp.appContext)
    private val dbHelper = DbHelper.getInstance(BelmeLioApp.appContext!!)

    /**
     * Each apiInstance property builds its service only on first access. All of them share
     * httpClient, and with it the interceptors, the pool and the timeouts; only the base URL
     * differs.
     */
    val apiInstanceSecure by lazy {
        retrofitBuilder("https://secure.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceBaseUrlApi by lazy {
        retrofitBuilder("https://m-api.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceMsiteUrlApi by lazy {
        retrofitBuilder("https://msite.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceCloudFrontUrlApi by lazy {
        retrofitBuilder("https://cdn.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceEventsUrlApi by lazy {
        retrofitBuilder("https://events.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceMobileUrlApi by lazy {
        retrofitBuilder("https://m.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceWwwUrlApi by lazy {
        retrofitBuilder("https://www.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceBaseUrlSearch by lazy {
        retrofitBuilder("https://search.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    val apiInstanceBookingUrlSearch by lazy {
        retrofitBuilder("https://m-bookings.travelapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    
    
    /**
     * Extension property backed by one DataStore file. The SharedPreferences migration's function
     * returns the data store's current page unchanged, so no preference values are copied into it.
     */
    val Context.loyaltyDataStore by dataStore(
        fileName = "LoyatyProgramsStore.pb",
        serializer = ProfileSerializer,
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "loyalty_programs_preference") { _: SharedPreferencesView, page: LoyaltyPage -> page })
        }
    )
    
    /**
     * Built once when the object is first touched. It needs BelmeLioApp.appContext to be non-null
     * by then, because the interceptors below dereference it with !!.
     */
    internal val httpClient: OkHttpClient = run {
        val secretKey = AppSK.keys.getSecretKey().toByteArray(Charsets.UTF_8)
        Base64.encodeToString(secretKey, Base64.NO_WRAP)
        OkHttpClient.Builder().apply {
            // This is the first of the three application interceptors added here. It sees the
            // request before ConnectivityInterceptor and RequestParamInterceptor change it, and it
            // sees the response only after they return.
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val requestBuilder = originalRequest.newBuilder()
                    val url = originalRequest.url
                    requestBuilder.url(url)

                    // Add headers that you want to apply to all your API requests.
                    requestBuilder.header("Content-Type", "application/json")
                    // The token is attached only for app hosts. For example,
                    // m-api.travelapp.example gets it, but maps.googleapis.com gets only the
                    // Content-Type header.
                    if (isAppApiHost(url.host)) {
                        // addHeader appends rather than replaces, so an Authorization header
                        // already set by the caller would be sent alongside this one.
                        requestBuilder.addHeader("Authorization", "Bearer " + preferences.getOAuthToken())
                    }
                    requestBuilder.method(originalRequest.method, originalRequest.body)
                    var response = chain.proceed(requestBuilder.build())
                    // Get the response code
                    val eCode = response.code
                    // Any code of 300 or more takes the reporting path. Lower codes skip straight
                    // to returning the response as it is.
                    if (eCode > 299) {
                        if (airbrakeFlagValue.isNullOrBlank()) {
                            airbrakeFlagValue = dbHelper.getLabel("android_error_logging_airbrake")
                        }
                        if (clevertapFlagValue.isNullOrBlank()) {
                            clevertapFlagValue = dbHelper.getLabel("android_error_logging_clevertap")
                        }
                        try {
                            val responseUrl = url.toString()
                            // Both maps carry the same report. params goes to the analytics event,
                            // and params_cleverTap goes to reportErrorToAirbrake. They differ in
                            // the type of errCode (Int or String) and in the request-URL entry
                            // added further down.
                            val params = HashMap<String, Any?>()
                            val params_cleverTap = HashMap<String, Any?>()
                            try {
                                Logger3.debug("okhttp.OkHttpClient", "error occurred for $responseUrl")
                                var errorResponse = ""
                                var eMessage = ""
                                var ac_err = ""
                                val responseBody = response.body
                                if (null != responseBody) {
                                    // peekBody copies at most 1,048,576 bytes without consuming
                                    // the body, so the caller can still read it. A longer body is
                                    // cut off, usually fails JSON parsing, and then falls back to
                                    // the default label.
                                    errorResponse = response.peekBody((1024 * 1024).toLong()).string().toString()
                                    ac_err = response.message
                                    try {
                                        // Message lookup order: a top-level "error" key is used
                                        // directly. Otherwise an encrypted "data" key is decrypted
                                        // and searched for "error". Otherwise, or when the body is
                                        // not JSON, the ad_error_occured label is used.
                                        val jsonResponse = JSONObject(errorResponse)
                                        if (jsonResponse.has("error")) {
                                            eMessage = jsonResponse.getString("error")
                                        } else if (jsonResponse.has("data")) {
                                            val encryptedData = jsonResponse.getString("data")
                                            try {
                                                // A null decryption result becomes "", and
                                                // JSONObject("") then throws. The catch below then
                                                // leaves eMessage empty instead of using the default
                                                // label.
                                                errorResponse = AppUtil.decryptAndDecode(encryptedData, preferences.getTmpData()) ?: ""
                                                val jsonObject = JSONObject(errorResponse)
                                                eMessage = if (jsonObject.has("error")) {
                                                    jsonObject.getString("error")
                                                } else {
                                                    dbHelper.getLabel("ad_error_occured")
                                                }
                                            } catch (e: Exception) {
                                                if (BelmeLioApp.appContext != null) {
                                                    if (preferences.isCrashlyticsEnabled()) {
                                                        ErrorLogger2.logDecryptionError(AppUtil.classTag(this), DataDecryptionException(e))
                                                    }
                                                }
                                                eMessage = ""
                                            }
                                        } else {
                                            // The thrown JSONException is caught just below. So a
                                            // body that has neither key gets the same default
                                            // message as one that is not JSON, with only ac_err
                                            // marking the difference.
                                            ac_err = "$ac_err No data/error param"
                                            throw JSONException("")
                                        }
                                    } catch (e: Exception) {
                                        eMessage = dbHelper.getLabel("ad_error_occured")
                                    }
                                    if (eCode == 401) {
                                        // The message must match this exact text, case included,
                                        // after any decryption. A 401 from a non-app host is only
                                        // reported, never retried.
                                        if ("OAuth error: The access token is invalid".equals(eMessage) && isAppApiHost(url.host)) {
                                            // The failed response is closed before the retry. A
                                            // copy of its body is kept, so that it can still be
                                            // returned when the token fetch or the retry fails.
                                            val bufferedBody = response.peekBody(Long.MAX_VALUE)
                                            response.close()
                                            response = response.newBuilder().body(bufferedBody).build()
                                            // A logged-in user loses the session and is sent to
                                            // onboarding or login. A guest gets a new
                                            // client-credentials token instead. Both paths then
                                            // retry.
                                            if (preferences.isLoggedIn) {
                                                preferences.clearUserSession()
                                                BelmeLioApp.instance?.openOnboardingOrLogin()
                                            } else {
                                                val language = preferences.locale
                                                val paramData = JsonObject()
                                                paramData.addProperty("grant_type", "client_credentials")
                                                val apiService = AuthClientApiProvider()
                                                // The token call runs synchronously on the
                                                // interceptor's thread. If it throws, the catch
                                                // further down notifies Airbrake, and reporting
                                                // continues without the errRes, errmsg and ac_err
                                                // entries.
                                                val tokenResponse = apiService.getNewToken(language, paramData).execute()
                                                tokenResponse?.let {
                                                    if (it.body()?.mExpiresIn != null) {
                                                        preferences.setOAuthToken(it.body()?.mAccessToken.toString())
                                                        // The refresh time is an absolute time in epoch
                                                        // seconds. For example, now = 1,000 s and mExpiresIn
                                                        // = 3,600 gives 4,600. The token is stored only when
                                                        // mExpiresIn is present.
                                                        preferences.setOAuthTokenRefreshTime((Calendar.getInstance().time.time / 1000) + it.body()?.mExpiresIn!!)
                                                    }
                                                }
                                            }
                                            // The retry is built from originalRequest, but
                                            // chain.proceed still passes it through the later
                                            // interceptors again. Its response is returned as is,
                                            // whatever its code, and the first 401 is never
                                            // reported.
                                            val authenticatedRequest = originalRequest
                                                .newBuilder()
                                                .header("Content-Type", "application/json")
                                                .addHeader("Authorization", "Bearer " + preferences.getOAuthToken())
                                                .method(originalRequest.method, originalRequest.body)
                                                .build()
                                            return chain.proceed(authenticatedRequest)
                                        }
                                    }
                                    params["errRes"] = errorResponse
                                    params["errmsg"] = eMessage
                                    params["ac_err"] = ac_err
                                    params_cleverTap["errRes"] = errorResponse
                                    params_cleverTap["errmsg"] = eMessage
                                    params_cleverTap["ac_err"] = ac_err
                                }
                            } catch (e: Exception) {
                                if (airbrakeFlagValue.equals("true", true)) {
                                    AirbrakeNotifier.notify(e, null)
                                }
                            }
                            
                            // The URL is repeated under "params" only for requests that have a
                            // body and whose URL contains none of users, signup or fb_login. That
                            // key goes into params alone.
                            if (null != originalRequest.body) {
                                if (!responseUrl.contains("users") && !responseUrl.contains("signup") && !responseUrl.contains("fb_login")) {
                                    params["params"] = responseUrl
                                }
                            }
                            params["errCode"] = eCode
                            params["url"] = responseUrl
                            params_cleverTap["errCode"] = eCode.toString()
                            params_cleverTap["url"] = responseUrl
                            // If UrlUtils throws, both maps simply lack api_base_url.
                            try {
                                params_cleverTap["api_base_url"] = UrlUtils.getUrlWithoutParameters(responseUrl)
                                params["api_base_url"] = UrlUtils.getUrlWithoutParameters(responseUrl)
                            } catch (e: Exception) {
                                //ignore
                            }
                            // putAll lets any extracted entry overwrite a key already set above,
                            // such as url or errCode.
                            params_cleverTap.putAll(AuthErrorInterceptor.ParamExtractor.extractParams(response))
                            params.putAll(AuthErrorInterceptor.ParamExtractor.extractParams(response))
                            if (clevertapFlagValue.equals("true", true)) {
                                AnalyticsUtils3.trackCleverTapEvent("Error Response From API", params)
                            }
                            // reportErrorToAirbrake checks its own labels, so this call can send a
                            // report even when the cached airbrake flag is not true.
                            reportErrorToAirbrake(params_cleverTap, eCode)
                        } catch (e: Exception) {
                            if (airbrakeFlagValue.equals("true", true)) {
                                AirbrakeNotifier.notify(e, null)
                            }
                        }
                    }
                    // Returns the original response, or the buffered copy if the 401 branch failed
                    // before its retry.
                    return response
                }
            })
            
            // Application interceptors run in the order they are added, so these two run after the
            // header and error interceptor on every request, retries included.
            addInterceptor(ConnectivityInterceptor(BelmeLioApp.appContext!!))
            addInterceptor(RequestParamInterceptor(BelmeLioApp.appContext!!, preferences, dbHelper))
            // With zero idle connections kept, no connection is reused once it goes idle, so later
            // requests open new connections.
            connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
            protocols(listOf(Protocol.HTTP_1_1))
            // Each of the connect, read and write phases may take up to 60 seconds before the call
            // fails.
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
        }.build()
    }
    
    
    private fun isAppApiHost(host: String): Boolean {
        val appDomain = "travelapp.example"
        // The leading dot stops lookalike hosts from matching. For example, othertravelapp.example
        // returns false, while search.travelapp.example and TravelApp.example return true.
        return host.equals(appDomain, true) || host.endsWith(".$appDomain", true)
    }

    /**
     * Every service built here shares httpClient, so the interceptors above apply to all of them.
     */
    private fun retrofitBuilder(url: String): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
    }
    
    /**
     * Builds a new Retrofit instance on each call rather than caching one. Its responses still go
     * through the error reporting, but its requests get no bearer token.
     */
    fun createPlacesApi(): Api {
        return retrofitBuilder("https://maps.googleapis.com/maps/api/place/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    
    fun reportErrorToAirbrake(params_cleverTap: HashMap<String, Any?>?, code: Int) {
        val isEnableAirbrake = dbHelper.getLabel("android_error_logging_airbrake")
        if (isEnableAirbrake.equals("true", true)) {
            val errorCodeLabel = dbHelper.getLabel("android_airbrake_error_code")
            // This is a substring check on the label text. For example, with a label of "500,503",
            // code 500 is reported and code 404 is not.
            if (errorCodeLabel.contains(code.toString())) {
                AirbrakeNotifier.notify(RetrofitServiceException(), params_cleverTap)
            }
        }
    }

    /**
     * Sends the exception to Crashlytics when that is enabled, and to the analytics event under
     * the same name used for HTTP errors. In that event, errRes holds the exception's class name
     * instead of a response body.
     */
    fun logException(e: Exception) {
        if (preferences.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        val isEnableClevertap = dbHelper.getLabel("android_error_logging_clevertap")
        if (isEnableClevertap.equals("true", true)) {
            val params = HashMap<String, Any?>()
            params["errmsg"] = e.message
            params["errRes"] = e.javaClass.name
            params["ac_err"] = e.localizedMessage
            AnalyticsUtils3.trackCleverTapEvent("Error Response From API", params)
        
        }
    }

}
