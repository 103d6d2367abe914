package unnamed;

import java.util.regex.Pattern;

/**
 * Caches compiled regex Patterns by their source string so repeated lookups skip Pattern.compile.
 * Reads and writes both lock the LruCache instance, which holds the backing EvictingMap.
 */
public final class RegexCache {
    public final LruCache<String, Pattern> cache = new LruCache<>();

    public final Pattern getPattern(String str) {
        Pattern pattern;
        LruCache<String, Pattern> lruCache = this.cache;
        synchronized (lruCache) {
            pattern = (Pattern) lruCache.map.get(str);
        }
        // The lock is released before compiling, so two threads missing on the same string may
        // each compile it; the later put replaces the earlier entry. An invalid regex makes
        // Pattern.compile throw PatternSyntaxException and nothing is cached.
        if (pattern != null) {
            return pattern;
        }
        Pattern compile = Pattern.compile(str);
        this.cache.put(str, compile);
        return compile;
    }

    public static final class LruCache<K, V> {
        public final int maxSize;
        public final EvictingMap map;

        public LruCache() {
            this.maxSize = 100;
            this.map = new EvictingMap(this, 134);
        }

        /**
         * Synchronized on this LruCache, the same monitor getPattern locks for reads, so map
         * access is serialized.
         */
        public final synchronized void put(Object key, Pattern pattern) {
            this.map.put(key, pattern);
        }
    }
}
