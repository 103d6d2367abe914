/*
 * Rewrites each outgoing OkHttp request so its URL carries a shared set of query parameters, taken
 * from preferences and fixed literals, and then signs it. The shared parameters are set first. An
 * optional usertype follows for logged-in company employees. An hmac is computed last from the
 * resulting query, so it sees the values just added. Failures in the usertype and signing steps
 * are only logged, and the request still proceeds.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.belmelio.app.app.BelmeLioApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestParamInterceptor(
    private val mContext: Context,
    private val preference: AppPreferences,
    private val dbHelper: DbHelper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val urlBuilder = request.url.newBuilder()
        // setQueryParameter replaces any value the caller already put under the same name, so
        // these app-wide values override per-request ones.
        urlBuilder.setQueryParameter(
            "domain_name",
            preference.getDomainName()
        )
        urlBuilder.setQueryParameter(
            "locale",
            preference.locale
        )
        urlBuilder.setQueryParameter(
            "app_type",
            "android"
        )
        urlBuilder.setQueryParameter(
            "app_version",
            "2.1.1"
        )
        urlBuilder.setQueryParameter(
            "version_code",
            "630"
        )
        urlBuilder.setQueryParameter("currency", preference.currencyUpper)
        // The A/B group is set only when preferences hold a non-blank value; otherwise the
        // parameter stays as the caller left it, or absent.
        if (!preference.getRedClubPricingAbGroup().isNullOrBlank()) {
            urlBuilder.setQueryParameter(
                "redclub_group",
                preference.getRedClubPricingAbGroup()
            )
        }
        try {
            val loginUserModel = preference.loginUser
            // usertype is added only when a user is stored, preferences report a login, and the
            // user counts as a company employee.
            if (loginUserModel != null && loginUserModel.user != null
                && preference.isLoggedIn
            ) {
                val userType = loginUserModel.userType
                if (AppUtils.isCompanyEmployee(preference)) {
                    urlBuilder.setQueryParameter(
                        "usertype",
                        userType
                    )
                }
            }
        } catch (e: Exception) {
            if (BelmeLioApp.appContext != null && AppPreferences.getInstance(
                    BelmeLioApp.appContext
                ).isCrashlyticsEnabled()
            ) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Signing must come after every setQueryParameter above, because the signature reads
        // app_type and currency back from the built URL.
        try {
            // generate hmac here
            val hmacKey: String = dbHelper.getLabel("rd_verification_key")
            val url = Uri.parse(urlBuilder.build().toUrl().toString())
            // URLs containing this host string are sent without an hmac.
            if (!urlBuilder.toString().contains("https://cdn.hotelapp.example", false)) {
                // Each input is read back from the parsed URL, so an absent parameter is passed as
                // null.
                val hmacValue = AppUtil.buildSignature(
                    mContext, preference.getServerTime(), hmacKey,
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
                urlBuilder.setQueryParameter("hmac", hmacValue)
            }
        } catch (e: Exception) {
            // A failure here leaves the request unsigned but still sent; the error is logged only
            // when crashlytics is enabled.
            if (BelmeLioApp.appContext != null && AppPreferences.getInstance(
                    BelmeLioApp.appContext
                ).isCrashlyticsEnabled()
            ) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        val url = urlBuilder.build()
        // The new request keeps the method, headers, body and tags of the original.
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
