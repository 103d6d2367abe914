/*
 * Holds a base Uri and a cache flag, and creates boolean, string and long requests that each keep
 * this builder, a request name and a hint value.
 */
package unnamed;

import android.net.Uri;

public final class RequestBuilder {
    public final boolean cacheEnabled;
    public final Uri uri;

    public final BooleanRequest newBooleanRequest(String request, boolean booleanHint) {
        return new BooleanRequest(this, request, Boolean.valueOf(booleanHint));
    }

    public final StringRequest newStringRequest(String request, String stringHint) {
        return new StringRequest(this, request, stringHint);
    }

    /**
     * Takes the long hint first, unlike the other two factory methods, which take the name first.
     */
    public final LongRequest newLongRequest(long longHint, String request) {
        return new LongRequest(this, request, Long.valueOf(longHint));
    }

    public RequestBuilder(Uri uri, boolean cacheEnabled, boolean unusedFlag) {
        this.uri = uri;
        this.cacheEnabled = cacheEnabled;
    }
}
