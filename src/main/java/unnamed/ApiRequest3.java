package unnamed;

import com.android.volley.Request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Volley call of the app: the request code that the handlers switch on, the HTTP method
 * (Request.Method), the URL, the headers and, for POST and PUT, the JSON body. The body is made on
 * the first parameter put into it; a request with none has null params.
 */
public class ApiRequest3 {
    public final int requestId;
    public final int method;
    public String url;
    public JSONObject params;
    public final Map<String, String> headers = new HashMap<>();
    public Request.Priority priority;
    /** Set by BaseAdHandler.fetchKeyAndSend so that a token-refresh retry resends it the same way. */
    public Type responseType;

    public ApiRequest3(int requestId, int method, String url) {
        this.requestId = requestId;
        this.method = method;
        this.url = url;
    }

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Value first, then key. */
    public final void addParam(Object value, String key) throws JSONException {
        if (params == null) {
            params = new JSONObject();
        }
        params.put(key, value);
    }

    /** Value first, then key, like addParam. */
    public final void put(Object value, String key) throws JSONException {
        addParam(value, key);
    }
}
