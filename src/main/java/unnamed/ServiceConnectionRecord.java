/*
 * Tracks one bound service for a key on behalf of a BindingManager. bindService starts the bind,
 * and the platform callbacks record the binder and pass each event on to every ServiceConnection
 * in connections. state moves from disconnected to connecting on bind, then to connected or back
 * to disconnected. Both callbacks run under the manager's lock and remove the handler message 1
 * for this key, which bindService posts after a successful bind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionRecord implements ServiceConnection, BoundServiceConnection {

        private static final int STATE_CONNECTED = 1;
        private static final int STATE_DISCONNECTED = 2;
        private static final int STATE_CONNECTING = 3;

        public final ServiceKey key;
        public final HashMap connections = new HashMap<>();
        public int state;
        public boolean bound;
        public IBinder binder;
        public ComponentName componentName;

        public final BindingManager manager;

        public ServiceConnectionRecord(BindingManager manager, ServiceKey key) {
            this.manager = manager;
            this.key = key;
            state = STATE_DISCONNECTED;
        }

        public final void bindService(Executor executor, String behavior) {
            state = STATE_CONNECTING;

            // The current VM policy is saved so the finally block can restore it. On Android S and
            // later, unsafe intent launch is permitted only for the duration of the bind call.
            StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                StrictMode.setVmPolicy(
                        new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
            }
            try {
                boolean isZeroCallingOrMissingUidProvider = this.manager.tracker.bindService(this.manager.context, behavior, key.buildIntent(this.manager.context), this, key.bindFlags, executor);
                this.bound = isZeroCallingOrMissingUidProvider;

                // After a successful bind, message 1 carrying the key is posted with the manager's
                // bindTimeout delay; the connection callbacks remove it.
                if (isZeroCallingOrMissingUidProvider) {
                    Message timeout = manager.handler.obtainMessage(1, key);
                    this.manager.handler.sendMessageDelayed(timeout, this.manager.bindTimeout);

                } else {
                    // On failure the record goes back to disconnected and unbinds, ignoring
                    // IllegalArgumentException from unbindService.
                    this.state = STATE_DISCONNECTED;

                    try {
                        this.manager.tracker.unbindService(this.manager.context, this);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            } finally {
                StrictMode.setVmPolicy(vmPolicy);
            }
        }


        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            synchronized (this.manager.lock) {
                this.manager.handler.removeMessages(1, this.key);

                this.binder = binder;
                this.componentName = componentName;
                for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                    connection.onServiceConnected(componentName, binder);
                }

                // state becomes connected only after every listener has been notified, all inside
                // the lock.
                this.state = STATE_CONNECTED;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            synchronized (this.manager.lock) {
                this.manager.handler.removeMessages(1, this.key);

                // binder is cleared, but componentName keeps the component that disconnected.
                this.binder = null;
                this.componentName = componentName;
                for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                    connection.onServiceDisconnected(componentName);
                }

                this.state = STATE_DISCONNECTED;
            }
        }

}
