/*
 * Response body that reports the content type, length and stream passed to its constructor. It
 * does not read or check any of them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StreamingResponseBody extends ResponseBody {
    public final ReadableStream source;
    public final MediaType contentType;
    public final long length;
    @Override
    public final long contentLength() {
        // The length is returned as given and is never compared with the bytes the source actually
        // yields.
        return length;
    }

    @Override
    public final MediaType contentType() {
        return contentType;
    }

    @Override
    @NotNull
    public final ReadableStream source() {
        return source;
    }

    public StreamingResponseBody(final MediaType contentType, final long length, final ReadableStream source) {
        super();
        this.source = source;
        this.contentType = contentType;
        this.length = length;
    }
}
