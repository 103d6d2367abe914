package unnamed

import com.belmelio.app.network.retrofit.Api
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Same host and client as BookingProvider, but also registers CallAdapterFactory for this Api
 * instance.
 */
object BookingCoProvider : () -> Api {
    private val baseUrl = "https://m-bookings.hotelbooking.example"
    override fun invoke(): Api {
        return getRetrofitService(
            MiscUtils.retrofitBuilder(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                    CallAdapterFactory()
                ), ApiClient.okHttpClientInstance, Api::class.java
        )
    }
}
