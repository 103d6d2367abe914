/*
 * Forwards an activity-resumed event to a remote lifecycle service: the constructor hands the
 * relay's bus to the base callback, and execute later passes the wrapped activity and the
 * inherited timestamp to that bus's service.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityResumedCallback extends RemoteAdCallback {
    public final Activity activity;
    public final ActivityLifecycleRelay host;

    public ActivityResumedCallback(ActivityLifecycleRelay host, Activity activity) {
        super(host.bus, true);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityLifecycleService service = this.host.bus.service;
        Preconditions.checkNotNull(service);
        service.onActivityResumed(new ObjectWrapper<>(this.activity), timestamp);
    }
}
