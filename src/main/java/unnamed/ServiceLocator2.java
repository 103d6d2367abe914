/*
 * Process-wide holder that builds the local, remote, cache and storage stores once, all sharing
 * one application context and TaskExecutor. Every getInstance caller gets that same instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ServiceLocator2 {
    public static ServiceLocator2 instance;
    public final RemoteStore remoteStore;
    public final LocalStore localStore;
    public final CacheStore cacheStore;
    public final StorageStore storage;

    public ServiceLocator2(@NonNull Context c, @NonNull TaskExecutor executor) {
        Context applicationContext = c.getApplicationContext();
        localStore = new LocalStore(applicationContext, executor);
        remoteStore = new RemoteStore(applicationContext, executor);
        cacheStore = new CacheStore(applicationContext, executor);
        storage = new StorageStore(applicationContext, executor);
    }

    @NonNull
    public static synchronized ServiceLocator2 getInstance(Context context, TaskExecutor applicationExecutors) {
        // Later calls ignore their arguments, and synchronized keeps two threads from each
        // building an instance.
        if (instance == null) {
            instance = new ServiceLocator2(context, applicationExecutors);
        }
        return instance;
    }
}
