/*
 * Forwards Retrofit results for a DataModelResponse call to LongStayDetailViewModel's static
 * helpers. Failures go to reportError, and responses, including non-2xx ones, go to
 * handleResponse.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewModelCallback(val viewModel: LongStayDetailViewModel) :
    Callback<DataModelResponse> {
    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        LongStayDetailViewModel.reportError(viewModel, t)
    }

    override fun onResponse(
        call: Call<DataModelResponse>,
        response: Response<DataModelResponse>
    ) {
        LongStayDetailViewModel.handleResponse(viewModel, response)
    }
}
