package unnamed

import com.google.gson.JsonObject
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.network.retrofit.Api
import com.belmelio.app.util.DataDecryptionException
import com.belmelio.app.util.exception.RetrofitServiceException
import java.io.IOException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import com.loopj.android.airbrake.AirbrakeNotifier
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Interceptor to check whether access token expired. If token expired, then get another auth token using
 * new api : client_credentials. Also if a non auth api is failed, then reporting is done to airbrake if enabled in cms .
 */
class AuthErrorInterceptor : Interceptor {

  /**
   * Function to report airbrake error if response code in cms list
   */
  private fun reportError(errorCode: Int, map: HashMap<String, String?>) {
    val dbHelper = DbHelper.getInstance(BelmeLioApp.instance)
    // Reporting happens only when the airbrake label is "true", ignoring case, and the code
    // appears in the configured code label.
    if (dbHelper.getLabel("android_error_logging_airbrake").equals("true", true)
    ) {
      // This is a substring match on the stored label text, not an exact match against a parsed
      // list of codes.
      if (dbHelper.getLabel("android_airbrake_error_code").contains(errorCode.toString(), false)
      ) {
        AirbrakeNotifier.notify(RetrofitServiceException(), map)
      }
    }
  }

  /**
   * Interceptor function to check for errors
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    val immediateRequest = chain.request()
    val customRequestBuilder = immediateRequest.newBuilder()

    // whatever change to the request must be done on this builder
    // change the content type
    customRequestBuilder.addHeader("Content-Type",
        "application/json")
    // change the access token
    customRequestBuilder.header("Authorization",
        "Bearer " + AppPreferences.getInstance(BelmeLioApp.appContext).getOAuthToken())

    // apply the change
    customRequestBuilder.method(immediateRequest.method, immediateRequest.body)
    // Every outgoing request carries the JSON content type and the stored access token as a Bearer
    // header.
    val newRequest = customRequestBuilder.build()

    // now proceed further after doing the suitable change on the request
    var realChain = chain
    var immediateResponse = realChain.proceed(newRequest)


    // if the access token is expired then refresh it
    if (immediateResponse.code == 401) {

      // close it
      immediateResponse.close()

      // CHK IF USER WAS ALREADY LOGGED IN
      val curAppInstanceHelper = ApiClients.appInstanceHelper
      // On 401, a logged-in user is signed out; otherwise a client_credentials token is fetched
      // and stored.
      val loggedIn = curAppInstanceHelper.isLoggedIn

      // IF already logged in clear the session first
      if (loggedIn) {
        curAppInstanceHelper.clearUserSession()
        BelmeLioApp.instance?.openOnboardingOrLogin()
      } else {
        // SO USER IS NOT LOGGED IN ALREADY, THIS MEANS AN NON AUTH API IS DONE FIRST
        val cLang = AppPreferences.getInstance(BelmeLioApp.appContext).locale
        val values = JsonObject()
        values.addProperty("grant_type", "client_credentials")
        val responseCall = ApiClients.apiTokenInstance.getNewToken(cLang, values)
        val response = responseCall.execute()
        val bodyToken = response?.body()
        if (bodyToken != null) {
          AppPreferences.getInstance(BelmeLioApp.appContext).setOAuthToken(bodyToken?.mAccessToken.toString())
          val currentDate = Calendar.getInstance().time
          val currentDateUnix = currentDate.time / 1000
          // Expiry is stored in Unix seconds: a current time of 1000000 seconds with mExpiresIn
          // 3600 gives 1003600.
          AppPreferences.getInstance(BelmeLioApp.appContext).setOAuthTokenRefreshTime(currentDateUnix + bodyToken!!.mExpiresIn.toLong())
        }
      }
      // retry with the new token or failure if no user was already logged in
      realChain = chain
      immediateResponse = realChain.proceed(newRequest.newBuilder().header("Authorization",
          "Bearer " + AppPreferences.getInstance(BelmeLioApp.appContext).getOAuthToken()).build())
    } else if (immediateResponse.code > 299) {
      // CHK TO SEE WHETHER THERE IS ANY ERROR
      val url = immediateRequest.url.toString()
      // Every status above 299 other than 401 is collected and reported here.
      var errRes: String
      val errMap = HashMap<String, Any?>()
      val errMapAirbrake = HashMap<String, String?>()
      var accessErrorMsg: String? = null
      var airbrakeAccessErrorMsg = ""

      ////// error handling new start
      try {
        Logger3.debug("okhttp.OkHttpClient", "error occurred for $url")

        ///////////parsing response start
        if (immediateRequest.body != null) {
          // For URLs containing users, signup or fb_login, the URL is not recorded as params.
          if (!url.contains("users", false) && !url.contains("signup", false) && !url.contains("fb_login", false)) {
            errMap["params"] = url
          }
        }
        if (immediateResponse.body != null) {
          try {
            // peekBody reads at most 1048576 bytes without consuming the body, so the caller still
            // receives the full response body.
            errRes = immediateResponse.peekBody(1048576).string().toString()
            airbrakeAccessErrorMsg = immediateResponse.message
            try {
              val jsonObjectErrRes = JSONObject(errRes)
              if (jsonObjectErrRes.has("error")) {
                accessErrorMsg = jsonObjectErrRes.getString("error")
              } else if (jsonObjectErrRes.has("data")) {
                try {
                  errRes = AppUtil.decryptAndDecode(
                      jsonObjectErrRes.getString("data"),
                      AppPreferences.getInstance(BelmeLioApp.instance).getTmpData()
                  ) ?: ""
                  val jsonObjectDecodedData = JSONObject(errRes)
                  accessErrorMsg = if (jsonObjectDecodedData.has("error")) {
                    jsonObjectDecodedData.getString("error")
                  } else {
                    DbHelper.getInstance(BelmeLioApp.instance).getLabel("ad_error_occured")
                  }
                } catch (e: Exception) {

                  /*logging api decryption error if it is enabled*/
                  val context = BelmeLioApp.appContext
                  if (context != null) {
                    AppPreferences.getInstance(context)
                    if (AppPreferences.getInstance(BelmeLioApp.appContext).isCrashlyticsEnabled()) {
                      ErrorLogger2.logDecryptionError(AppUtil.classTag(this), DataDecryptionException(e))
                    }
                  }
                  // A body that fails to decrypt is reported with an empty errmsg rather than the
                  // generic label.
                  accessErrorMsg = ""
                }
              } else {
                airbrakeAccessErrorMsg += " No data/error param"
                // Throwing here sends control to the catch below, so errmsg falls back to the
                // generic ad_error_occured label.
                throw JSONException("")
              }
            } catch (e: Exception) {
              accessErrorMsg = DbHelper.getInstance(BelmeLioApp.instance)
                  .getLabel("ad_error_occured")
            }
            errMap["errRes"] = errRes
            errMap["errmsg"] = accessErrorMsg
            errMap["ac_err"] = airbrakeAccessErrorMsg

            // now adding for airbrake
            errMapAirbrake["errRes"] = errRes
            errMapAirbrake["errmsg"] = accessErrorMsg
            errMapAirbrake["ac_err"] = airbrakeAccessErrorMsg
          } catch (e: Exception) {
            // the error body could not be read, so it is reported without it
          }
        }

        ///////// parsing response end
        errMap["errCode"] = immediateResponse.code
        errMap["url"] = url
        // errMapAirbrake holds only strings, so the code is converted.
        errMapAirbrake["errCode"] = immediateResponse.code.toString()
        errMapAirbrake["url"] = url
        // Keys from extractParams overwrite earlier entries, so a parsed request body replaces any
        // "params" URL set above.
        errMapAirbrake.putAll(ParamExtractor.extractParams(immediateResponse))
        errMap.putAll(ParamExtractor.extractParams(immediateResponse))

        val enableCleverTapEventForError = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("android_error_logging_clevertap")

        ////////// adding api base url as error param (without param)
        try {
          errMapAirbrake["api_base_url"] = UrlUtils.getUrlWithoutParameters(url)
          errMap["api_base_url"] = UrlUtils.getUrlWithoutParameters(url)
        } catch (e: Exception) {
          // the base url is optional
        }
        when {
          // The CleverTap event is sent only when the label equals "true", ignoring case.
          enableCleverTapEventForError.equals("true", true) -> {
            AnalyticsUtils3.trackCleverTapEvent("Error Response From API", errMap)
          }
        }
        reportError(immediateResponse.code, errMapAirbrake)
        ///////// error handling new end
      } catch (e: java.lang.Exception) {
        if (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("android_error_logging_airbrake").equals("true", true)) {
          AirbrakeNotifier.notify(e, null)
        }
      }
    }

    // For a 401 this is the response to the second proceed call, not the closed first one.
    return immediateResponse
  }

  internal object ParamExtractor {
    fun extractParams(response: Response): HashMap<String, String?> {
      var params = ""
      try {
        val buffer = Buffer()
        if (response.request.body != null) {
          response.request.body!!.writeTo(buffer)
          // If writing or reading the body throws IOException, params stays empty and no params
          // entry is produced.
          params = buffer.readUtf8()

        } else {
          params = ""
        }
      } catch (e: IOException) {
        params = ""
      }
      var paramsMap = HashMap<String, String?>()
      Logger3.info("chk", "params length: ${params.length}")
      // An empty body yields an empty map.
      if (params.length>0) {
        try {
          val jsonObjectParams = JSONObject(params)
          if (jsonObjectParams.has("data")) {
            val decodedData = AppUtil.decryptAndDecode(
              jsonObjectParams.getString("data"),
              AppPreferences.getInstance(BelmeLioApp.appContext).getTmpData()
            )
            if (decodedData != null) {
              val jsonObjectDecodedData = JSONObject(decodedData)
              // Credential fields are stripped before the decrypted body is logged or reported.
              jsonObjectDecodedData.remove("access_token")
              jsonObjectDecodedData.remove("password")
              jsonObjectDecodedData.remove("current_password")
              jsonObjectDecodedData.remove("confirm_password")
              jsonObjectDecodedData.remove("uid")
              paramsMap["params"] = jsonObjectDecodedData.toString()

            }
          } else {
            // The same credential fields are stripped from a plain JSON body.
            jsonObjectParams.remove("access_token")
            jsonObjectParams.remove("password")
            jsonObjectParams.remove("current_password")
            jsonObjectParams.remove("confirm_password")
            jsonObjectParams.remove("uid")
            paramsMap["params"] = jsonObjectParams.toString()
          }
        } catch (e: Exception) {
          // A body that is not JSON, or fails to decode, leaves the map without a params entry.
          if (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("android_error_logging_airbrake").equals("true", true)) {
            AirbrakeNotifier.notify(e, null)
          }
        }
      }
      return paramsMap
    }
  }
}
