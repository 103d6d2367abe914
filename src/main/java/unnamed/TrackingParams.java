/*
 * Holds string parameters in a HashMap, seeded with the page name under "&pa", and renders them
 * with UrlEncoder.encode.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value parameters; in {@link #toString()} a leading '&' is dropped from the keys.
 */
public final class TrackingParams {

    public final HashMap<String, String> params = new HashMap<>();

    public TrackingParams(@NonNull String pageName) {
        put("&pa", pageName);
    }

    @NonNull
    public String toString() {
        // If both "&x" and "x" are set, whichever entry HashMap visits last wins, so the kept
        // value is not predictable.
        HashMap<String, String> newParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().startsWith("&")) {
                newParams.put(entry.getKey().substring(1), entry.getValue());
            } else {
                newParams.put(entry.getKey(), entry.getValue());
            }
        }

        return UrlEncoder.encode(newParams);
    }

    public void put(String key, String value) {
        // A repeated key replaces the earlier value.
        params.put(key, value);
    }
}
