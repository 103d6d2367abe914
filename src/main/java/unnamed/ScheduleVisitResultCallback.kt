package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.ScheduleVisit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The long-stay visit request's answer (Api.postScheduleVisit, sent by ClickDispatcher3 case 3)
 * posted to ScheduleVisitViewModel.scheduleVisitResult, which ResponseObserver case 0 reads:
 * a body is Success2; otherwise a Failure whose error_id is the HTTP code, or 500 when the call
 * failed (the observer toasts only those). Written: the caller named ScheduleVisitCallback, which
 * is RequestCallBackViewModel's callback of another type.
 */
class ScheduleVisitResultCallback(val viewModel: ScheduleVisitViewModel) : Callback<ScheduleVisit> {

    override fun onResponse(call: Call<ScheduleVisit>, response: Response<ScheduleVisit>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            viewModel.scheduleVisitResult.postValue(Result2.Success2(body))
        } else {
            val error = ErrorModel()
            error.error_id = response.code()
            error.error = viewModel.dataStore.getLabel("oops_something_went_wrong")
            viewModel.scheduleVisitResult.postValue(Result2.Failure(error))
        }
    }

    override fun onFailure(call: Call<ScheduleVisit>, t: Throwable) {
        val error = ErrorModel()
        error.error_id = 500
        error.error = viewModel.dataStore.getLabel("oops_something_went_wrong")
        viewModel.scheduleVisitResult.postValue(Result2.Failure(error))
    }
}
