/*
 * Process-wide bitmap cache keyed by URL string and backed by an Android LruCache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;

public final class MemoryBitmapCache implements BitmapCache {

    /**
     * This is an entry count, since sizeOf is not overridden: maxMemory in KB divided by 2000, so
     * 256 MB gives 262144 / 2000 = 131. It is declared before INSTANCE, so it is already set when
     * that constructor reads it.
     */
    public static final int CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 1024L / 2000L);
    public final LruCache<String, Bitmap> cache;
    public static final MemoryBitmapCache INSTANCE = new MemoryBitmapCache();

    public MemoryBitmapCache() {
        this.cache = new LruCache<>(CACHE_SIZE);
    }

    @Override
    public final Bitmap get(@NonNull String url) {
        return cache.get(url);
    }

    @Override
    public final void put(@NonNull String url, @NonNull Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
