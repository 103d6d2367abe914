/*
 * Builds a Gson-converting Retrofit Api on ApiClient2's main client for its fixed base URL;
 * apiInstanceSearch invokes it once and caches the instance.
 */
package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SearchProvider : () -> Api {
    private val baseUrl = "https://search.hotelbooking.example"

    override fun invoke(): Api {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
            .client(ApiClient2.okHttpClientInstance).build().create(Api::class.java)
    }
}
