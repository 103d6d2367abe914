/*
 * A string-to-string map that can produce a copy with every key prefixed, and that renders itself
 * through UrlEncoder.encode.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderMap2 {

    public final HashMap map = new HashMap();

    public HeaderMap2() {
    }

    public final void put(String key, String value) {
        this.map.put(key, value);
    }

    @NonNull
    public final HashMap withKeyPrefix(@NonNull String keyPrefix) {
        HashMap hashMap = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            hashMap.put(keyPrefix.concat(String.valueOf(entry.getKey())), entry.getValue());
        }
        return hashMap;
    }

    @NonNull
    @Override
    public final String toString() {
        return UrlEncoder.encode(this.map);
    }
}
