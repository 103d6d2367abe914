/*
 * Builds a Retrofit Api for its fixed base URL with Gson conversion on ApiClient2's main client,
 * so calls get the Bearer header and the error handling.
 */
package unnamed

import com.belmelio.app.network.retrofit.Api
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiCoProvider : () -> Api {
    private val baseUrl = "https://m-api.hotelbooking.example"
    override fun invoke(): Api {
        // The coroutine adapter lets Api methods return Deferred; each invoke builds a fresh
        // Retrofit, and ApiClient2's lazy property keeps the one used.
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
            .client(ApiClient2.okHttpClientInstance).build().create(Api::class.java)
    }
}
