package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Uses the msite host, unlike MSiteProvider, and also registers CallAdapterFactory.
 */
object MSiteCoProvider : () -> Api {
    private val baseUrl = "https://msite.hotelbooking.example"

    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
