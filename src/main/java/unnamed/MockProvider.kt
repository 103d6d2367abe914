package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

object MockProvider : () -> Api{
    /**
     * Retrofit requires a base URL with a path to end in "/", so the trailing slash must stay.
     */
    private val baseUrl = "https://api.mocki.io/v1/MOCK_ID/"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java)
    }
}
