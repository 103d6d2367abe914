package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Same host and client as SearchProvider, but also registers CallAdapterFactory for this Api
 * instance.
 */
object SearchCoProvider : () -> Api {
    private val baseUrl = "https://search.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
