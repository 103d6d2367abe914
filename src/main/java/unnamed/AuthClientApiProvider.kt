/*
 * Builds the Api that ApiClient2 stores in apiTokenInstance for client-credentials token requests;
 * on the separate client, those calls bypass the main client's Bearer header and its error
 * interceptor.
 */
package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Uses the client that sends the client credentials header
 */
object AuthClientApiProvider : () -> Api {
    private val baseUrl = "https://m-bookings.hotelbooking.example"
    override fun invoke(): Api {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
            .client(ApiClient2.okHttpClientInstanceForAccessToken).build().create(Api::class.java)
    }
}
