package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.CheckInModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The long-stay check-ins request of LSUpcomingBookingFragment: the answer goes to the view
 * model's checkInLiveData, a 200 with a body as Success2, anything else, and a failed call, as a
 * Failure carrying the generic error label (as the no-network case the fragment posts itself).
 */
class CheckinCallback(private val viewModel: BookingDataViewModel) : Callback<CheckInModel> {
    override fun onResponse(call: Call<CheckInModel>, response: Response<CheckInModel>) {
        val body = response.body()
        if (response.code() == 200 && body != null) {
            viewModel.checkInLiveData.postValue(Result2.Success2(body))
        } else {
            viewModel.checkInLiveData.postValue(Result2.Failure(genericError(), null))
        }
    }

    override fun onFailure(call: Call<CheckInModel>, t: Throwable) {
        viewModel.checkInLiveData.postValue(Result2.Failure(genericError(), null))
    }

    private fun genericError(): ErrorModel {
        val error = ErrorModel()
        error.error_id = 0
        error.error = viewModel.sessionRepository.getTranslation("oops_something_went_wrong")
        return error
    }
}
