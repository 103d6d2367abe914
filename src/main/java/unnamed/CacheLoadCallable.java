/*
 * Captures a key, context, loader and version at construction, so that a later call() runs
 * EventDispatcher2.load with those four values and returns whatever it returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheLoadCallable implements Callable {
    public final String key;
    public final Context context;
    public final CacheLoader loader;
    public final int version;

    public CacheLoadCallable(String str, Context context, CacheLoader cacheLoader, int i) {
        this.key = str;
        this.context = context;
        this.loader = cacheLoader;
        this.version = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return EventDispatcher2.load(this.key, this.context, this.loader, this.version);
    }
}
