package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Same CDN host as CloudFrontProvider, but also registers CallAdapterFactory. It backs
 * apiInstanceSecure.
 */
object CdnCoProvider : () -> Api {
    private val baseUrl = "https://cdn.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
