/*
 * An insertion-ordered map capped at four entries; a fifth insertion removes the eldest entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchHistoryCache<K,V> extends LinkedHashMap<K,V> {
    public final int maxEntries = 4;

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }
}
