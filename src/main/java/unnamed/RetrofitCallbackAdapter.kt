/*
 * Adapts a Retrofit callback to the refund presenter. Transport failures and non-successful HTTP
 * responses go to onError, and successful responses pass their body to onSuccess.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RetrofitCallbackAdapter(presenter: RefundPresenterImpl) : Callback<Any> {
    private val callback: RefundPresenter = presenter

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback.onError(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful)
            callback.onSuccess(response.body()!!)
        else {
            // HttpException keeps the status code and response available to onError.
            callback.onError(HttpException(response))
        }
    }

}
