/*
 * Map type that adds unwrap(), which returns a plain Object.
 */
package unnamed;

import java.util.Map;

public interface TypedMap<K, V> extends Map<K, V>, KMappedIterator {
    Object unwrap();
}
