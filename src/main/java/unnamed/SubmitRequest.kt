/*
 * Callable that, run in a NetworkCallScope, requests updateArrivalData on ApiClient2.apiBookingCo
 * with the stored response.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class SubmitRequest(val response: DataModelResponse) : Function1<NetworkCallScope, Unit> {
    override fun invoke(it: NetworkCallScope) {
        it.request(
            ApiClient2.apiBookingCo.updateArrivalData(response)
        )
    }
}
