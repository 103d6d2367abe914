/*
 * Builds a Retrofit Api for its fixed base URL on ApiClient2's main client, with Gson conversion
 * and the coroutine adapter, so requests still carry the Bearer header and error reporting.
 */
package unnamed

import com.belmelio.app.network.retrofit.Api
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MockProvider : () -> Api{
    private val baseUrl = "https://api.mocki.io/v1/MOCK_ID/"
    override fun invoke(): Api {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
            .client(ApiClient2.okHttpClientInstance).build().create(Api::class.java)
    }
}
