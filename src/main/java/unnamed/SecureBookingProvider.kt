/*
 * Builds a Retrofit Api for its fixed base URL on ApiClient2's main client, with Gson conversion
 * and the coroutine adapter for Deferred returns; apiSecureBookingCo invokes it once and keeps it.
 */
package unnamed

import com.belmelio.app.network.retrofit.Api
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SecureBookingProvider : () -> Api {
    private val baseUrl = "https://secure.hotelbooking.example"

    override fun invoke(): Api {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
            .client(ApiClient2.okHttpClientInstance).build().create(Api::class.java)
    }
}
