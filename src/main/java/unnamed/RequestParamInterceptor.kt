package unnamed

import android.content.Context
import android.net.Uri
import com.belmelio.app.app.BelmeLioApp
import java.util.Collections

/**
 * Adds the shared query parameters to every outgoing request, then signs the finished URL with an
 * hmac parameter.
 */
class RequestParamInterceptor(
    private val mContext: Context,
    private val preference: AppPreferences,
    private val dbHelper: DbHelper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        val request: Request = chain.request()
        val urlBuilder = request.url.newBuilder()
        urlBuilder.setParam(
            "domain_name",
            preference.domainName
        )
        urlBuilder.setParam(
            "locale",
            preference.locale
        )
        urlBuilder.setParam(
            "app_type",
            "android"
        )
        urlBuilder.setParam(
            "app_version",
            "2.1.1"
        )
        urlBuilder.setParam(
            "version_code",
            "630"
        )
        urlBuilder.setParam("currency", preference.currency)
        // redclub_group is sent only when it holds non-blank text.
        if (!preference.redClubGroup.isNullOrBlank()) {
            urlBuilder.setParam(
                "redclub_group",
                preference.redClubGroup
            )
        }
        // A failure while reading the login user is logged only in debug builds and never stops
        // the request.
        try {
            val loginUserModel = preference.loginUser
            if (loginUserModel != null && loginUserModel.user != null
                && preference.isLoggedIn
            ) {
                val userType = loginUserModel.userType
                if (AppUtils.isCompanyEmployee(preference)) {
                    urlBuilder.setParam(
                        "usertype",
                        userType
                    )
                }
            }
        } catch (e: Exception) {
            if (BelmeLioApp.appContext != null && AppPreferences.getInstance(
                    BelmeLioApp.appContext
                ).isDebug
            ) {
                ErrorLogger.logError(CryptoUtils.classTag(this), e.message, e)
            }
        }
        try {
            // generate hmac here
            val hmacKey: String = dbHelper.getLabel("rd_verification_key")
            // The signature inputs are read back from the built URL, so this must run after every
            // parameter above is set, or app_type and currency would be left out of the signature.
            val url = Uri.parse(urlBuilder.build().url.toString())
            // Requests to the CDN host get no hmac parameter.
            if (!StringHelper.contains(
                    urlBuilder.toString(), "https://cdn.hotelapp.example",
                    false
                )
            ) {
                val hmacValue = CryptoUtils.buildSignature(
                    mContext, preference.timestamp, hmacKey,
                    url.getQueryParameter("app_type"),
                    url.getQueryParameter("email"),
                    url.getQueryParameter("phone"),
                    url.getQueryParameter("mobile"),
                    url.getQueryParameter("booking_salt"),
                    url.getQueryParameter("payment_channel"),
                    url.getQueryParameter("request_id"),
                    url.getQueryParameter("password"),
                    url.getQueryParameter("currency"),
                    url.getQueryParameter("salt")
                )
                // Set last so that no parameter added later falls outside the signature.
                urlBuilder.setParam("hmac", hmacValue)
            }
        } catch (e: Exception) {
            if (BelmeLioApp.appContext != null && AppPreferences.getInstance(
                    BelmeLioApp.appContext
                ).isDebug
            ) ErrorLogger.logError(CryptoUtils.classTag(this), e.message, e)
        }
        val url = urlBuilder.build()
        // The new request keeps the original tags in an unmodifiable copy, and no tags become an
        // empty map.
        val tags: MutableMap<Class<*>, Any> =
            if (request.tags.isEmpty()) mutableMapOf() else request.tags.toMutableMap()
        return chain.proceed(
            Request(
                url,
                request.method,
                request.headers.newBuilder().build(),
                request.body,
                if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags)),
            )
        )
    }
}
