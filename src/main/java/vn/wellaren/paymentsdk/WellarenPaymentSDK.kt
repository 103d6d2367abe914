/*
 * Sets up the payment SDK's networking and services from a merchant config, and launches the
 * payment screen. The constructor builds a Gson, an API OkHttpClient with authorize and response
 * interceptors, and a separate image client without them. It then adjusts the TLS settings for dev
 * mode and for older Android, picks a base URL from the merchant environment, and wraps the
 * resulting Retrofit service in a payment gateway. startPayment and getInstance both read the
 * static sdkInstance, so it must be set before either is called. finishWithResult reports to the
 * listener that startPayment registered, then closes the activity.
 */
package vn.wellaren.paymentsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.ref.WeakReference
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DataManager
import unnamed.PaymentData
import unnamed.WellarenCipher
import unnamed.WellarenPaymentGateway
import unnamed.RxSchedulers
import unnamed.SslSocketFactory
import unnamed.TrustAllManager
import unnamed.ValidationService
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore
import vn.wellaren.paymentsdk.data.model.Order
import vn.wellaren.paymentsdk.data.model.response.ResponseObject
import vn.wellaren.paymentsdk.data.service.AuthorizeInterceptor
import vn.wellaren.paymentsdk.data.service.WellarenService
import vn.wellaren.paymentsdk.data.service.ResponseInterceptor
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity
import vn.wellaren.paymentsdk.ui.service.ImageService
import vn.wellaren.paymentsdk.util.Ln

/**
 * The merchant object is captured by the cipher and the authorize interceptor during construction.
 * Assigning a new wellarenMerchant later does not rebuild them, but startPayment reads the current
 * one.
 */
class WellarenPaymentSDK(context: Context, @get:Keep @set:Keep var wellarenMerchant: WellarenMerchant) {

    @get:Keep
    val gson: Gson
    @get:Keep
    val dataManager: DataManager
    @get:Keep
    val validationService: ValidationService
    /**
     * This initializer runs before the init block, because initializers and init blocks run in
     * declaration order, so the interceptors built in init can use it.
     */
    @get:Keep
    val encryptionService = WellarenCipher(wellarenMerchant)
    @get:Keep
    val okHttpClient: OkHttpClient
    @get:Keep
    val imageService: ImageService

    @JvmField
    var paymentToken: String? = null
    /**
     * The reference is weak so the SDK, which is held statically, does not keep the host activity
     * alive. get() returns null once that activity is collected.
     */
    @JvmField
    var paymentCompleteListener: WeakReference<OnWellarenPaymentCompleteListener>? = null

    init {
        // Only fields marked with Gson's Expose annotation are written or read. Dates use a
        // day/month/year format with 24-hour time.
        gson = GsonBuilder().setDateFormat("dd/MM/yyyy HH:mm:ss")
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        val authorizeInterceptor = AuthorizeInterceptor(encryptionService, gson, wellarenMerchant)
        val responseInterceptor = ResponseInterceptor(context, encryptionService)
        // The interceptors run in the order they are added, so the authorize interceptor sees each
        // request before the response interceptor does.
        val clientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            readTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            writeTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            retryOnConnectionFailure(true)
            addInterceptor(authorizeInterceptor)
            addInterceptor(responseInterceptor)
        }
        // The image client gets the same timeouts but no interceptors, so image requests skip both
        // the authorize and response handling.
        val imageOkHttpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            readTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            writeTimeout(NETWORK_TIMEOUT_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            retryOnConnectionFailure(true)
        }

        // In dev mode, both builders get a socket factory backed by the platform default trust
        // manager. If key management or the algorithm lookup fails, only a warning is logged and
        // the builders keep their defaults.
        if (wellarenMerchant.isDevMode) {
            try {
                val devTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null key store makes the factory use the system's default trusted
                // certificates.
                devTrustManagerFactory.init(null as KeyStore?)
                val defaultTrustManager = devTrustManagerFactory.trustManagers[0] as X509TrustManager

                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf<TrustManager>(defaultTrustManager), SecureRandom())
                val socketFactory = sslContext.socketFactory

                clientBuilder.sslSocketFactory(socketFactory, defaultTrustManager)

                imageOkHttpClientBuilder.sslSocketFactory(socketFactory, defaultTrustManager)
            } catch (e: KeyManagementException) {
                Ln.w(e)
            } catch (e: NoSuchAlgorithmException) {
                Ln.w(e)
            }

        }

        // Below API 22, the main client gets a TLSv1.2 context wrapped in SslSocketFactory, plus a
        // list of connection specs: modern TLS limited to 1.2, then compatible TLS, then
        // cleartext. When dev mode also applies, this replaces the dev socket factory on the main
        // client only. Any exception here is logged, and the earlier builder settings stay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val sc = SSLContext.getInstance("TLSv1.2")
                // Null arguments select the default key managers, trust managers and random
                // source.
                sc.init(null, null, null)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                clientBuilder.sslSocketFactory(SslSocketFactory(sc.socketFactory), trustManagerFactory.trustManagers[0] as X509TrustManager)

                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                clientBuilder.connectionSpecs(specs)
            } catch (exc: Exception) {
                Ln.w(exc)
            }

        }

        // The main client is built only after both TLS blocks, so it includes their settings.
        okHttpClient = clientBuilder.build()

        // Environment codes as returned by WellarenMerchant.environment()
        val baseUrl: String = when (wellarenMerchant.environment()) {
            257 -> BASE_URL_SANDBOX
            258 -> BASE_URL_LIVE
            260 -> BASE_URL_STAGING
            else -> BASE_URL_DEVELOPMENT
        }
        // The call adapter subscribes service calls on RxSchedulers.requestScheduler. The
        // converter uses the Gson built above, so the Expose rule applies to request and response
        // bodies.
        val service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(RxSchedulers.requestScheduler))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(WellarenService::class.java)

        dataManager = WellarenPaymentGateway(context, service)

        validationService = ValidationService(context)

        // The image client is built here, so it carries the dev-mode socket factory when that was
        // set, but never the pre-22 TLS settings.
        imageService = ImageService.getInstance(context, imageOkHttpClientBuilder.build())
    }

    /**
     * Returns at once if the activity is null or already finishing, so a second call after
     * finish() does nothing. Otherwise it notifies the listener if it is still reachable, then
     * finishes the activity either way.
     */
    fun finishWithResult(activity: FragmentActivity?, resultCode: Int, responseObject: ResponseObject) {
        if (activity == null || activity.isFinishing) return
        if (paymentCompleteListener != null && paymentCompleteListener!!.get() != null)
            paymentCompleteListener!!.get()!!.onWellarenPaymentComplete(resultCode, responseObject)
        activity.finish()
    }

    @Suppress("SameParameterValue")
    companion object {
        //@formatter:off
        @Keep const val NETWORK_TIMEOUT_IN_MINUTES = 2
        @Keep const val BASE_URL_DEVELOPMENT = "https://app-dev.wellaren.vn"
        @Keep const val BASE_URL_STAGING = "https://app-rl.wellaren.vn"
        @Keep const val BASE_URL_SANDBOX = "https://app-sb.wellaren.vn"
        @Keep const val BASE_URL_LIVE = "https://app.wellaren.vn"

        @Keep @JvmField val LOCALE_VI = Locale("vi", "VN")
        @Keep @JvmField val LOCALE_EN = Locale("en", "US")

        @Keep const val REQUEST_CODE_WELLAREN_PAYMENT_SDK = 9999
        @Keep const val REQUEST_CODE_ACTIVITY_WEB = 100

        @Keep const val EXTRA_RESPONSE_OBJECT = "extra_response_object"
        @Keep const val EXTRA_GROUP_TYPE = "extra_group_type"
        //@formatter:on

        // Set by the host app, which creates the instance once and checks it for null first.
        @Volatile
        @JvmStatic
        var sdkInstance: WellarenPaymentSDK? = null

        /**
         * Throws IllegalStateException through getInstance when sdkInstance is unset. Otherwise it
         * converts the data into an order with the merchant's converter and stores config on the
         * merchant. It registers the activity as the completion listener only if it implements the
         * listener interface, so otherwise an earlier listener stays in place. Finally it starts
         * the SDK activity with the order under "extra_order".
         */
        @JvmStatic
        fun startPayment(activity: Activity, data: PaymentData, config: PaymentConfig) {
            val order = getInstance().wellarenMerchant.converter.convert(data)
            getInstance().wellarenMerchant.paymentConfig = config
            if (activity is OnWellarenPaymentCompleteListener) getInstance().paymentCompleteListener = WeakReference<OnWellarenPaymentCompleteListener>(activity)
            val intent = Intent(activity, WellarenPaymentSdkActivity::class.java)
            intent.putExtra("extra_order", order)
            activity.startActivity(intent)
        }

        /**
         * Reads the volatile sdkInstance once per call and never returns null.
         */
        @JvmStatic
        fun getInstance(): WellarenPaymentSDK {
            return sdkInstance
                    ?: throw IllegalStateException("WellarenPaymentSDK has to be initialized before using. Call <WellarenPaymentSDK.initialize();> in your Application.")
        }
    }

    private class TrustAllHostnameVerifier : HostnameVerifier {
        @SuppressLint("BadHostnameVerifier")
        override fun verify(hostname: String?, session: SSLSession?) = true
    }

    private class AllowAllHostnameVerifier : HostnameVerifier {
        @SuppressLint("BadHostnameVerifier")
        override fun verify(hostname: String?, session: SSLSession?) = true
    }
}
