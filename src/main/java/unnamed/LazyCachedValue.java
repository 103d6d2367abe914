/*
 * Hands out a compiled statement for the SQL from getKey, reusing one cached instance for a single
 * user at a time. A caller that acquires while inUse is false gets the cached statement, compiled
 * on first use; concurrent callers get a freshly compiled one. release clears inUse only for the
 * cached instance, so each acquire must be paired with a release of the same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyCachedValue {

    public final Database provider;
    public volatile SyncStamp value;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public LazyCachedValue(Database database) {
        provider = database;
    }

    public abstract String getKey();

    public final SyncStamp acquire() {
        provider.assertNotMainThread();
        final boolean useCached = inUse.compareAndSet(false, true);
        SyncStamp tmp;
        if (useCached) {
            if (value == null) {
                String query = getKey();
                provider.assertNotMainThread();
                provider.assertNotSuspendingTransaction();
                value = provider.openHelper.getWritableDatabase().compileStatement(query);
            }
            tmp = value;
        } else {
            String query = getKey();
            provider.assertNotMainThread();
            provider.assertNotSuspendingTransaction();
            tmp = provider
                    .openHelper
                    .getWritableDatabase().compileStatement(query);
        }
        return tmp;
    }

    public final void release(SyncStamp stamp) {
        // Fresh statements from the busy path are not tracked, so releasing them leaves inUse
        // unchanged.
        if (stamp == value) {
            inUse.set(false);
        }
    }


}
