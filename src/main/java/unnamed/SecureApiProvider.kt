package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds an [Api] for the secure host on the shared bearer client, with Gson and
 * CallAdapterFactory.
 */
object SecureApiProvider : () -> Api {
    private val baseUrl = "https://secure.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
