/*
 * Sends a Volley request whose optional body is a JSON object. The response bytes are decoded as
 * UTF-8 and mapped by Gson onto a caller-given type. parseNetworkResponse turns decoding or syntax
 * failures into a ParseError. Successful results later reach deliverResponse, which forwards them
 * to the listener if one was given. Headers, content type and priority come from the usual Request
 * overrides; errors go to the listener passed to the superclass.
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

import org.json.JSONObject;

public final class GsonRequest<T> extends Request<T> {
    public final JSONObject body;
    /**
     * Stays null unless assigned, in which case getPriority falls back to the Request default.
     */
    public Priority priority;
    public final Gson gson = new Gson();
    public final Type responseType;
    public final Response.Listener<T> listener;
    public Map<String, String> headers = Collections.emptyMap();

    public GsonRequest(int method, String url, Map<String, String> headers, JSONObject body, Type responseType, Response.Listener listener, BaseApiClient errorListener){
        super(method, url, errorListener);
        this.headers = headers;
        this.body = body;
        this.responseType = responseType;
        this.listener = (Response.Listener<T>) listener;
    }


    @Override
    public final void deliverResponse(T response) {
        if(listener != null){
            listener.onResponse(response);
        }
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "UTF-8");
            Type type = this.responseType;
            // Cache headers from the response become the cache entry stored with the parsed
            // result.
            return Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        if (body != null){
            return body.toString().getBytes();
        }
        // A null body makes Volley send no request body.
        return null;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public final Priority getPriority() {
        Priority priority = this.priority;
        if (priority == null) {
            priority = super.getPriority();
        }
        return priority;
    }
}
