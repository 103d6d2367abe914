/*
 * Builds the Retrofit services used for HTTP calls. The first use of ApiClients loads preferences
 * and encodes the client credentials once. A shared client adds those credentials to the
 * Gson-based token service, and createProvider gives each Moshi provider its own client. Each
 * service is lazy, so nothing is built until first use.
 */
package unnamed

import android.util.Base64

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.network.retrofit.Api
import com.belmelio.app.network.retrofit.BelmelioApiProvider
import com.belmelio.app.util.extension.AppSK

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiClients {

    val appInstanceHelper: AppPreferences = AppPreferences.getInstance(BelmeLioApp.appContext)
    /**
     * NO_WRAP keeps the Base64 text on one line, since a line break inside a header value makes
     * the header invalid.
     */
    private val authHeader = "Basic " + Base64.encodeToString(AppSK.keys.getClientCredentials().toByteArray(), Base64.NO_WRAP)

    // Shared client that adds the basic auth header to every request
    private val httpClient = OkHttpClient.Builder().apply {
        addInterceptor {
            // header() replaces any Authorization value already on the request instead of adding a
            // second one.
            it.request().newBuilder().header("Authorization", authHeader).build()
                .let(it::proceed)
        }
        // Zero idle connections with a one-nanosecond keep-alive means connections are effectively
        // not reused between calls.
        connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        protocols(listOf(Protocol.HTTP_1_1))
    }.build()

    val apiTokenInstance: Api by lazy {
        Retrofit.Builder().baseUrl("https://m-bookings.stays.example").addConverterFactory(
                GsonConverterFactory.create()
        ).client(httpClient).build().create(Api::class.java)
    }

    // Moshi based provider with its own client, auth error handling and common request parameters
    private fun createProvider(basePath: String): BelmelioApiProvider {
        return Retrofit.Builder().baseUrl(basePath).addCallAdapterFactory(
                CoroutineCallAdapterFactory()
        ).addConverterFactory(
                MoshiConverterFactory.create().asLenient()
        ).client(
                OkHttpClient.Builder().apply {
                    connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                    protocols(listOf(Protocol.HTTP_1_1))
                    connectTimeout(1, TimeUnit.MINUTES)
                    readTimeout(1, TimeUnit.MINUTES)
                    writeTimeout(1, TimeUnit.MINUTES)

                    // Interceptors run in the order they are added, so this one wraps
                    // RequestParamInterceptor and sees each response last.
                    addInterceptor(AuthErrorInterceptor())
                    // appContext!! throws if the context is still null when the first provider is
                    // resolved.
                    addInterceptor(RequestParamInterceptor(BelmeLioApp.appContext!!, appInstanceHelper, DbHelper.getInstance(BelmeLioApp.appContext)))
                }.build()
        ).build().create(BelmelioApiProvider::class.java)
    }

    /**
     * Callers read .value, and each provider builds its own OkHttpClient on that first read.
     */
    val apiProvider: Lazy<BelmelioApiProvider> = lazy {
        createProvider("https://m-api.stays.example")
    }

    val cdnProvider: Lazy<BelmelioApiProvider> = lazy {
        createProvider("https://cdn.stays.example")
    }

    val modularApiProvider: Lazy<BelmelioApiProvider> = lazy {
        createProvider("https://m.stays.example")
    }

    val bookingsApiProvider: Lazy<BelmelioApiProvider> = lazy {
        createProvider("https://m-bookings.stays.example")
    }

    /**
     * Has the same base URL as bookingsApiProvider but a separate Retrofit instance and client.
     */
    val secondaryBookingsApiProvider: Lazy<BelmelioApiProvider> = lazy {
        createProvider("https://m-bookings.stays.example")
    }

}
