/*
 * Runs a Volley request whose response body is decoded as UTF-8 text, logged, and turned by Gson
 * into an object of the given type. The parsed object is wrapped with the response's cache headers
 * into a success result, which deliverResponse then hands to the listener. Decoding or JSON syntax
 * errors become a ParseError instead.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public final class GsonRequest2<T> extends Request<T> {
    public final Response.Listener<T> listener;
    public final Gson gson = new Gson();
    public final Type responseType;
    public Map<String, String> headers = Collections.emptyMap();
    public Priority priority;

    /**
     * The BaseApiClient is passed to Volley as the request's error listener, and the map given
     * here replaces the empty default headers.
     */
    public GsonRequest2(int i, String str, Map map, Type type, Response.Listener responseListener, BaseApiClient baseApiClient) {
        super(i, str, baseApiClient);
        this.headers = map;
        this.responseType = type;
        this.listener = (Response.Listener<T>) responseListener;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            String str = new String(networkResponse.data, "UTF-8");
            Logger3.debug("g_resp: ", str);
            return Response.success(this.gson.fromJson(str, this.responseType), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final void deliverResponse(T response) {
        this.listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return this.headers;
    }

    @Override
    public final Priority getPriority() {
        // Leaving priority null falls back to the priority Volley assigns by default.
        Priority priority = this.priority;
        return priority == null ? super.getPriority() : priority;
    }
}
