/*
 * Passes the response to apiBookingCo.savePahTrackingDetailsAsync and hands the resulting request
 * to the given scope.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class SavePahTrackingDetailsCall(
    private val response: DataModelResponse
) : (NetworkCallScope) -> Unit {
    override operator fun invoke(scope: NetworkCallScope) {
        scope.request(
            ApiClient2.apiBookingCo.savePahTrackingDetailsAsync(
                response
            )
        )
    }
}
