package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds an [Api] for baseUrl on the shared bearer client, with a Gson converter only.
 */
object ApiProvider : () -> Api {
    private val baseUrl = "https://m-api.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(MiscUtils.retrofitBuilder(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()), ApiClient.okHttpClientInstance, Api::class.java)
    }
}
