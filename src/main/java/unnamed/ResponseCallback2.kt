/*
 * Retrofit callback for DataModelResponse that forwards both outcomes, with the held view model,
 * to static LongStayDetailViewModel helpers: responses to handleResponse, failures to reportError.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback2(val responseHandler: LongStayDetailViewModel) : Callback<DataModelResponse>{
    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        LongStayDetailViewModel.handleResponse(responseHandler, response)
    }
    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        LongStayDetailViewModel.reportError(responseHandler, t)
    }

}
