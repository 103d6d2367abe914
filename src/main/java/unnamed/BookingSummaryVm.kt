package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the injected summary source; fetchBookNow runs the book-now call through it.
 */
class BookingSummaryVm @Inject constructor(val bookingSummarySource: BookingSummarySource) :
    BaseRepository() {

    /**
     * The book-now call as a flow: Loading, then the decrypted availability or the error (the
     * steps of the fetchBookNow extension). Null values of the maps are left out.
     */
    fun fetchBookNow(params: HashMap<String, *>, extraParams: HashMap<String, *>): Flow<Resource<HotelAvailabilityModel?>> {
        val request = HashMap<String, Any>()
        params.forEach { (k, v) -> if (v != null) request[k] = v }
        val header = HashMap<String, Any>()
        extraParams.forEach { (k, v) -> if (v != null) header[k] = v }
        return flow { fetchBookNow(this, request, header) }
    }
}

