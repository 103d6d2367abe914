/*
 * Tracks one listener registration for a location client through a swappable ListenerHandle and an
 * active flag, both guarded by the instance lock. onResult snapshots the handle's key and the flag
 * and clears the handle. Then, outside the lock, it either completes the task with false or asks
 * the client to remove updates. clearListener marks the registration inactive and unregisters the
 * key.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultListener implements RemoteOperation, ListenerRegistration {
    public final CurrentLocationClient currentLocationClient;
    public ListenerHandle listenerKey;
    public boolean isActive;

    public PendingResultListener(CurrentLocationClient currentLocationClient, ListenerHandle listenerHandle) {
        super();
        this.currentLocationClient = currentLocationClient;
        this.isActive = true;
        this.listenerKey = listenerHandle;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.yUlEn2vg80.iQYRwilBue client, Object result)
            throws RemoteException {
        FidoClient fidoClient = (FidoClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) result;
        ListenerHandle.Key key;
        boolean active;
        synchronized (this) {
            key = this.listenerKey.key;
            active = this.isActive;
            ListenerHandle handle = this.listenerKey;
            // Clearing the handle inside the lock means a second onResult sees a null key and
            // completes its task with false instead of removing again.
            handle.listener = null;
            handle.key = null;
        }
        if (key == null) {
            taskCompletionSource.setResult(Boolean.FALSE);
        } else {
            fidoClient.removeUpdates(key, active, taskCompletionSource);
        }
    }

    @Override
    public final synchronized void setListener(ListenerHandle holder) {
        ListenerHandle listenerHolder;
        listenerHolder = this.listenerKey;
        // Replacing the handle clears the old one's listener and key; passing the same handle
        // leaves it untouched.
        if (listenerHolder != holder) {
            listenerHolder.listener = null;
            listenerHolder.key = null;
            this.listenerKey = holder;
        }
    }

    @Override
    public final void clearListener() {
        ListenerHandle.Key key;
        synchronized (this) {
            this.isActive = false;
            key = this.listenerKey.key;
        }
        if (key != null) {
            // The unregister call happens outside the lock, using the key read under it.
            currentLocationClient.unregisterListener(key, 2441);
        }
    }

    @Override
    public final synchronized ListenerHandle getListener() {
        return listenerKey;
    }
}
