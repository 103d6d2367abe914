/*
 * Receives the result of a hotel list request for the view model. A 200 response publishes its
 * body into hotelList, and a failure may be logged with the request's query parameters.
 */
package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.util.CrashlyticsCustomException
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelListCallback(private val viewModel: HotelListViewModel3, private val queryParams: HashMap<String, String>) : Callback<HotelListModel> {

    override fun onFailure(call: Call<HotelListModel>, t: Throwable) {
        // Build the error details
        var warningModel = ErrorModel()
        warningModel.error = t.message.toString()
        t.message
        // Logging runs only when prefs exists and reports Crashlytics as enabled. The message
        // includes every query key and value.
        if (viewModel.prefs?.isCrashlyticsEnabled() == true)
            ErrorLogger2.logApiError(
                AppUtil.classTag(this), CrashlyticsCustomException("Error fetching BreakfastSaleViewModel fetchHotelList EXCEPTION------------------" + t.message.toString() + " and ---------  keys:- ${queryParams.keys} and values: ${queryParams.values}"))
    }

    override fun onResponse(call: Call<HotelListModel>, response: Response<HotelListModel>) {
        // Any other status, including other 2xx codes, leaves hotelList unchanged.
        if (response.code() == 200)
            viewModel.hotelList?.value = response.body()
    }

}
