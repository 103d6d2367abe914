/*
 * Sends byteCount bytes of content, starting at offset, as a request body, and reports that count
 * as its length along with the given media type.
 */
package unnamed

class ByteArrayRequestBody(
    val mediaType: MediaType?,
    val content: ByteArray,
    val offset: Int,
    val byteCount: Int
) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        sink.write(byteCount, offset, content)
    }

    override fun contentLength(): Long {
        return byteCount.toLong()
    }

    override fun contentType(): MediaType? {
        return mediaType
    }
}
