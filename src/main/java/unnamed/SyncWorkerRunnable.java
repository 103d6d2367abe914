/*
 * Runs one message-sync worker under a permit and reports its start and end to every registered
 * sync listener. Both listener notifications are wrapped as runnables and handed to
 * TTUtgHGbtj.aNgOu9YURb, while the sync itself runs on the calling thread. Cleanup, removing the
 * channel's entry from the shared sync map and releasing the permit all sit in finally, so they
 * run whether the sync succeeds or throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SyncWorkerRunnable implements Runnable {
    public final SyncItem worker;
    public final int permitId;

    public SyncWorkerRunnable(SyncItem worker, int permitId) {
        this.worker = worker;
        this.permitId = permitId;
    }

    @Override
    public final void run() {
        Logger.log(LogCategory.MESSAGE_SYNC, 3, "starting worker " + this.worker);
        com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable() {
            @Override
            public final void run() {
                Iterator it = MessageSyncManager.syncListeners.entrySet().iterator();
                while (it.hasNext()) {
                    MessageSyncManager.SyncListener listener = (MessageSyncManager.SyncListener) ((Map.Entry) it.next()).getValue();
                    com.sendbird.android.rRQx9G5Et3 channel = SyncWorkerRunnable.this.worker.channel;
                    listener.onSyncStarted();
                }
            }
        });
        // Holds any exception from runSync so the later inner runnable can read it; null means
        // success.
        final ObjectRef error = new ObjectRef<>();
        error.element = null;
        try {
            Logger.log(LogCategory.MESSAGE_SYNC, 3, "start for " + this.worker);
            this.worker.runSync(this.permitId);
            Logger.log(LogCategory.MESSAGE_SYNC, 3, "run done for " + this.worker);
        } catch (Exception e) {
            error.element = e;
            Logger.log(LogCategory.MESSAGE_SYNC, 3, "interrupted " + this.worker);
        } finally {
            // These steps run after success and after a caught exception, returning the permit
            // identified by permitId.
            this.worker.cleanup();
            MessageSyncManager.messageSyncsByChannel.remove(this.worker.channel.yUlEn2vg80_4);
            MessageSyncManager.apiCallPermits.release(this.permitId);
        }
        com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable() {
            @Override
            public final void run() {
                for (Map.Entry entry : (Set<Map.Entry>) MessageSyncManager.syncListeners.entrySet()) {
                    MessageSyncManager.SyncListener listener = (MessageSyncManager.SyncListener) entry.getValue();
                    com.sendbird.android.rRQx9G5Et3 channel = SyncWorkerRunnable.this.worker.channel;
                    Exception exception = (Exception) error.element;
                    // A null argument means runSync finished without throwing an Exception.
                    listener.onSyncDone(exception);
                }
            }
        });
    }
}
