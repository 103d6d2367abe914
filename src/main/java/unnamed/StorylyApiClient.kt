/*
 * Sends Storyly requests through a Volley queue built from the given context and reports failures
 * to a tracker and an optional error handler. sendRequest wraps each StorylyRequest in an
 * ApiRequest whose success and error listeners point back to this client, with JSON headers and a
 * UTF-8 JSON body.
 */
package unnamed

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class StorylyApiClient(
    context: Context,
    storylyTracker: StorylyTracker
) {

    var productHandler: StorylyProductHandler? = null

    val tracker: StorylyTracker = storylyTracker

    val requestQueue: RequestQueue = Volley.newRequestQueue(context)

    fun sendRequest(storylyRequest: StorylyRequest) {
        val request = ApiRequest(
            storylyRequest = storylyRequest,
            method = storylyRequest.method,
            url = storylyRequest.url,
            listener = ApiResponseHandler(storylyRequest, this),
            errorListener = ErrorListenerAdapter(1, this, storylyRequest)
        )

        // 10-second timeout, no retries and a backoff multiplier of 1.0, so a slow request fails
        // once after ten seconds.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                10000,
                0,
                1.0f
            )
        )

        // Responses are never cached, so each call goes out as a new request.
        request.setShouldCache(false)

        requestQueue.add(request)
    }

    fun reportError(storylyRequest: StorylyRequest, message: String, error: String?) {

        // An ApiLoadFailed event is tracked only when error text is given; errorHandler is called
        // either way with message.
        error?.let {
            val params = EventParams()
            params.putString("error", it)
            tracker.track(
                AnalyticsEvent.ApiLoadFailed,
                null,
                null,
                additionalParams = params.build(),
                storyComponent = null
            )
        }

        var errorMessage = ""
        errorMessage += "[Storyly] "

        errorHandler?.invoke(message)
    }

    var errorHandler: ErrorMessageHandler? = null

    class ApiRequest(
        val storylyRequest: StorylyRequest,
        method: Int,
        url: String?,
        listener: ApiResponseHandler,
        errorListener: ErrorListenerAdapter
    ) : VolleyRequestBase(method, url, listener, errorListener) {
        override fun getHeaders(): MutableMap<String, String> {
            val headerMap: MutableMap<String, String> =
                mutableMapOf("Content-Type" to "application/json", "Accept" to "application/json")

            // Headers from the request are added last, so they replace the default Content-Type or
            // Accept when they use the same key.
            headerMap.putAll(storylyRequest.headers())

            return headerMap
        }

        override fun getBody(): ByteArray {
            return storylyRequest.jsonBody().toString().toByteArray(Charsets.UTF_8)
        }
    }

}
