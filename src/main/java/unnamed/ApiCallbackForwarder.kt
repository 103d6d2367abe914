/*
 * Connects a Retrofit callback to a ResponseHandler: a failed call hands its Throwable to
 * handleError, and any received response, successful or not, goes to handleResponse.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallbackForwarder(handler: ResponseHandlerImpl) : Callback<Any?> {

    val handler: ResponseHandler = handler

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        handler.handleError(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        handler.handleResponse(response)
    }
}
