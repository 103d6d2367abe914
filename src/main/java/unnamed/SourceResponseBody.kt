/*
 * Wraps a b06 source as an OkHttp response body with a fixed content length and a media type
 * parsed from the given string, which is null when absent or unparseable.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
    val mediaType: String?,
    val contentLength: Long,
    source: b06
) : ResponseBody() {
    val bodySource: BufferedSource = source

    override fun contentLength(): Long = contentLength

    override fun contentType(): MediaType? {
        return mediaType?.toMediaTypeOrNull()
    }

    override fun source(): BufferedSource {
        return bodySource
    }

}
