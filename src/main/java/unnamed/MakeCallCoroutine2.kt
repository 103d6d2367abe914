/*
 * Runs one network call and posts its outcome to a LiveData as a Resource2. A successful body must
 * be a ResponseDataHolder, and its data is posted on the main thread. Every failure is thrown into
 * a single catch. There, an HTTP error's JSON body is parsed into an ErrorModel, first decrypting
 * a nested "data" field when one is present. A connectivity error posts the no-network label, and
 * anything else posts a generic label.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.longstay.model.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

class MakeCallCoroutine2(
    private val call: NetworkCallScope,
    private val resultChannel: MutableLiveData<Resource2<Any?>>
) {
    /**
     * The method can be called from any dispatcher, because each LiveData write switches to Main
     * itself.
     */
    suspend operator fun invoke() {
        try {
            // A failed result is thrown, so the catch below reports it.
            val result = call.client.awaitResult()
            val body = when (val response = result) {
                is ApiResult.Success -> response.data
                is ApiResult.HttpFailure -> throw response.exception
                is ApiResult.Failure -> throw response.exception
                // Loading yields null, which the cast on the next line rejects by throwing, so it
                // ends in the generic error branch.
                ApiResult.Loading -> null
            }
            // A body of any other type also throws here and reaches the generic label with code 0.
            val resObject = body as ResponseDataHolder<*>

            withContext(Dispatchers.Main) {
                val data = resObject.retrieveResponseData()
                // A success keeps its HTTP status (200, 202...) in code, for screens that tell them apart.
                resultChannel.value = Resource2<Any?>(90, data).also { it.code = (result as? ApiResult.Success<*>)?.response?.code }
            }

        } catch (e: Throwable) {
            var errorResult = ErrorModel()

            // Any exception while reading or parsing the error body is swallowed, and control
            // falls through to the generic label.
            if (e is HttpException) {
                try {
                    // The error body may carry an encrypted "data" payload
                    withContext(Dispatchers.IO) {
                        val response: Response<*>? = e.response()
                        val errorBody = response?.errorBody()
                        // An absent body becomes "", which makes JSONObject throw, so it lands in
                        // the generic fallback.
                        val string = errorBody?.string() ?: ""
                        val jObjError = JSONObject(string)
                        var jObjErrorData: JSONObject?
                        if (jObjError.has("data")) {
                            val dataError = jObjError.getString("data")
                            // The nested payload is decrypted with the value held in
                            // AppPreferences' getTmpData before being parsed as JSON.
                            val data = AppUtil.decryptAndDecode(
                                dataError,
                                AppPreferences.getInstance(BelmeLioApp.instance).getTmpData()
                            )
                            jObjErrorData = JSONObject(data)
                            // With a "message" key, only error is set. Otherwise the whole object
                            // is mapped by Gson and replaces the default ErrorModel, which also
                            // fills bank_error.
                            if (jObjErrorData.has("message")) {
                                errorResult.error = jObjErrorData.getString("message")
                            } else {
                                errorResult = Gson().fromJson(
                                    jObjErrorData.toString(),
                                    ErrorModel::class.java
                                )
                            }
                        } else {
                            if (jObjError.has("message")) {
                                errorResult.error = jObjError.getString("message")
                            } else {
                                errorResult = Gson().fromJson(
                                    jObjError.toString(),
                                    ErrorModel::class.java
                                )
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // The posted code is the HTTP status from the response, alongside the
                        // parsed error text and bank_error.
                        resultChannel.setValue(
                            Resource2(
                                e.response()?.code(),
                                errorResult.error,
                                errorResult.bank_error
                            )
                        )
                    }

                    // This return stops a handled HTTP error from also posting the generic label
                    // below.
                    return

                } catch (ignored: Exception) {
                } // Ignored
            }

            if (e is InternetConnectivityException) {
                // offline
                withContext(Dispatchers.IO) {
                    // The label lookup runs on IO, but setValue must run on Main, hence the nested
                    // switch.
                    val labelNoNet =
                        DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_no_network")

                    withContext(Dispatchers.Main) {
                        // Offline failures are always reported with code 404 and the
                        // "ad_no_network" label.
                        resultChannel.setValue(Resource2(404 as Int?, labelNoNet))
                    }
                }
                return
            }

            // no match criteria
            withContext(Dispatchers.IO) {
                // This is the fallback for unparseable HTTP errors, wrong body types and any other
                // exception, reported with code 0.
                val labelErr = DbHelper.getInstance(BelmeLioApp.appContext)
                    .getLabel("oops_something_went_wrong")

                withContext(Dispatchers.Main) {
                    resultChannel.setValue(Resource2(0 as Int?, labelErr))
                }
            }
        }
    }
}
