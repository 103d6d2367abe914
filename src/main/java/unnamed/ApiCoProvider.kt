package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Same host and client as ApiProvider, but also registers CallAdapterFactory for this Api
 * instance.
 */
object ApiCoProvider : () -> Api {
    private val baseUrl = "https://m-api.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
