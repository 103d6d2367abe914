/*
 * Holds a map of request headers, from header name to its list of values, and a shared static
 * AtomicLong counter.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestMetadata {

    public static final AtomicLong idGenerator = new AtomicLong();
    public final Map<String, List<String>> headers;

    /**
     * Only app.uri is read from the arguments, and the object always ends up with an empty,
     * immutable header map.
     */
    public RequestMetadata(long id, DataSpec app, long transport) {
        this(Collections.emptyMap());
        Uri uri = app.uri;
    }

    public RequestMetadata(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}
