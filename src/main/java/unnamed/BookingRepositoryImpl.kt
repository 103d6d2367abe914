/*
 * Forwards booking requests and headers to the Retrofit service, returning its response.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class BookingRepositoryImpl(val appRetrofitService: AppRetrofitService) : BookingSummarySource {

    override suspend fun bookNow(
        request: HashMap<String, Any>,
        header: HashMap<String, Any>
    ) : DataModelResponse {

        // Passes shallow copies of both maps rather than the caller's own instances.
        return appRetrofitService.bookNow(HashMap(request), HashMap(header))


    }

}
