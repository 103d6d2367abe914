/*
 * Publishes an offer request's outcome to the view model's lastOffer: null on failure, else the
 * response body.
 */
package unnamed

import com.belmelio.app.longstay.model.OfferModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfferCallback2(val owner: LongStayAvailabilityViewModel) : Callback<OfferModel> {
    override fun onFailure(call: Call<OfferModel>, t: Throwable) {
        owner.lastOffer.setValue(null)
    }

    override fun onResponse(call: Call<OfferModel>, response: Response<OfferModel>) {
        // This is set on any response, including unsuccessful ones, whose body is null.
        owner.loadingInProgress = true
        owner.lastOffer.setValue(response.body())
    }
}
