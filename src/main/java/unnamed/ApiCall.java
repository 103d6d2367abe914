package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Volley call whose answer is kept as raw text (the handler parses it itself): the request's
 * headers, and for POST and PUT its JSON body.
 */
public final class ApiCall extends StringRequest {
    public final Map<String, String> headers;
    public final JSONObject body;

    public ApiCall(int method, String url, Map<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(method, url, headers, null, listener, errorListener);
    }

    public ApiCall(int method, String url, Map<String, String> headers, JSONObject body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.headers = headers;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
