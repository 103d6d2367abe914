package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.DataModelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The long-stay upcoming booking's pay-now request (Api.fetchLSUpcomingBooking, sent by
 * ClickDispatcher3 case 4): the answer goes to the view model's dataResponseLiveData, which
 * DispatchingObserver case 0 reads; a 200 with a body as Success2, anything else, and a failed
 * call, as a Failure carrying the generic error label (as CheckinCallback does for check-ins).
 */
class UpcomingBookingCallback(private val viewModel: BookingDataViewModel) : Callback<DataModelResponse> {
    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        val body = response.body()
        if (response.code() == 200 && body != null) {
            viewModel.dataResponseLiveData.postValue(Result2.Success2(body))
        } else {
            viewModel.dataResponseLiveData.postValue(Result2.Failure(genericError(), null))
        }
    }

    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        viewModel.dataResponseLiveData.postValue(Result2.Failure(genericError(), null))
    }

    private fun genericError(): ErrorModel {
        val error = ErrorModel()
        error.error_id = 0
        error.error = viewModel.sessionRepository.getTranslation("oops_something_went_wrong")
        return error
    }
}
