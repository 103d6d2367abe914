/*
 * Holds hit and miss counters, a last-update time and a concurrent map. It has no methods.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheStats {
   public long lastUpdateMs;
   public int hitCount;
   public int missCount;
   public final ConcurrentHashMap entries = new ConcurrentHashMap();

}
