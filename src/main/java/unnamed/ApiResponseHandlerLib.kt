/*
 * Acts as one callback object for several interfaces, and reads its two constructor values as
 * different types depending on which callback runs. As a Volley listener it converts an
 * ApiResponse into a NetworkResponse for the client's listener. On status 304 it uses the
 * request's cached entry. Otherwise it uses the body text and any Etag header. Its other callbacks
 * forward a lo5 value to both held objects in order, or gather entries by key before calling the
 * target.
 */
package unnamed

import android.util.SparseArray
import com.android.volley.Response

class ApiResponseHandler(
    val primary: Any,
    val secondary: Any
) :
    Response.Listener<Any>, y45.yUlEn2vg80, km3.vZAIUmffYj<Any>, km3.yUlEn2vg80<Any>, jn0.yUlEn2vg80 {

    override fun iQYRwilBue(value: lo5) {
        val first = this.primary as jn0.yUlEn2vg80
        val second = this.secondary as jn0.yUlEn2vg80
        first.iQYRwilBue(value)
        second.iQYRwilBue(value)
    }

    override fun invoke(listener: Any) {
        (listener as nzDczaauNr).RAylQWvRxy()
    }

    override fun onResponse(response: Any) {
        val networkRequest = this.primary as NetworkRequest
        val client = this.secondary as NetworkClient
        val apiResponse = response as ApiResponse
        if (apiResponse.status == 304) {
            // not modified: deliver the locally cached entry
            var delivered = false
            // If there is no cached entry or no client listener, delivered stays false and an
            // error is reported with fixed text.
            val cachedEntry = networkRequest.cachedEntry
            if (cachedEntry != null) {
                val listener = client.listener
                if (listener != null) {
                    listener.invoke(NetworkResponse(networkRequest.url, cachedEntry))
                    delivered = true
                }
            }
            // A null client.listener also ends up here, so it is reported the same way as a
            // missing cache.
            if (!delivered) {
                client.reportError(
                    networkRequest,
                    "API data load failed:Local cache not found:304}",
                    "Local cache not found:304"
                )
            }
        } else {
            var etag: String? = null
            val headers = apiResponse.header
            if (headers != null) {
                // The lookup uses exactly the key "Etag". When the headers map is null or has no
                // such key, the entry is stored with a null etag.
                etag = headers["Etag"]
            }
            val listener = client.listener
            // For a non-304 response with no listener, the response is dropped without any error
            // being reported.
            if (listener != null) {
                val entry = DataEntry(apiResponse.response.toString(), etag)
                listener.invoke(NetworkResponse(networkRequest.url, entry))
            }
        }
    }

    override fun vZAIUmffYj(listener: Any, keys: fg1) {
        val source = this.primary as cNTkdEYPyq
        val target = listener as nzDczaauNr
        val entries = source.SGt9mF7ePk
        val selected = SparseArray<nzDczaauNr.yUlEn2vg80>(keys.vZAIUmffYj())
        for (i in 0 until keys.vZAIUmffYj()) {
            val key = keys.yUlEn2vg80(i)
            val entry = entries.get(key)
            // The !! operator throws a NullPointerException when a requested key has no entry in
            // source.SGt9mF7ePk.
            selected.append(key, entry!!)
        }
        target.SQEZVcVZHo()
    }
}
