/*
 * Starts the incomplete-booking request with the given query parameters through
 * AppUtilities.launchWithResult and returns its LiveData result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.DataModelResponse

object IncompleteBookingFetcher {
    @JvmStatic
    fun getIncompleteBooking(queryParam: HashMap<String, String>): MutableLiveData<Resource2<Any?>> {
        return AppUtilities.launchWithResult { request(ApiClient2.apiBookingCo.fetchIncompleteBooking(queryParam)) }
    }
}
