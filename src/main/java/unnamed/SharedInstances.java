/*
 * Lazily creates one process-wide SharedStore using double-checked locking, and keeps a reference
 * count that release lowers but never below zero.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SharedInstances {
    public static volatile SharedStore instance;
    public static volatile SharedHelper helperInstance;
    public static int refCount;

    @NonNull
    public static SharedStore getInstance(@NonNull Context context) {
        Context appContext = context.getApplicationContext();

        // The unlocked read of the volatile field is the fast path; rechecking under the lock
        // keeps two racing threads from both creating a store.
        SharedStore result = instance;

        if (result == null) {
            synchronized (SharedStore.class) {
                result = instance;
                if (result == null) {
                    instance = result = new SharedStore(new StoreConfig() {
                    });
                }
            }
        }
        return result;
    }

    public static void release() {
        if (refCount > 0) {
            refCount--;
        }
    }
}
