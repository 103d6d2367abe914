/*
 * Sends a Volley POST with JSON headers whose body is the request object's text in UTF-8; results
 * go to the given listeners.
 */
package unnamed

import com.android.volley.toolbox.StringRequest
import com.fentavio.storyly.StorylyInit

class AuthJsonRequest(
    private val sdkKey: String?,
    private val token: HeaderType?,
    private val storylyInit: StorylyInit,
    private val jsonRequest: j33,
    url: String,
    listener: CallbackAdapter,
    errorListener: ListenerDelegate,
) : StringRequest(
    Method.POST, url, listener,
    errorListener
) {
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            Pair("Content-Type", "application/json"),
            Pair("Accept", "application/json"),
            Pair("Authorization",
                sdkKey ?: token?.value ?: storylyInit.storylyId
            )
        )
    }

    override fun getBody(): ByteArray {
        return jsonRequest.toString().toByteArray(charset = Charsets.UTF_8)
    }
}
