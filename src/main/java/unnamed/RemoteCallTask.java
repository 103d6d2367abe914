/*
 * Wraps one of two remote reporter calls in a single task type, chosen by mode. Each constructor
 * fixes the mode together with the matching owner and argument types. Both branches check that the
 * reporter is not null before using it.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class RemoteCallTask extends RemoteAdCallback {
    public final int mode;
    public final Object owner;
    public final Object argument;

    @Override
    public final void run() throws RemoteException {
        // The casts in each branch depend on the constructor having paired the mode with its owner
        // type. Mode 0 needs an AdManagerHolder and a String, mode 1 an ActivityLifecycleRelay and
        // an Activity.
        switch(this.mode) {
            case 0:
                AdExposureReporter userReporter = ((AdManagerHolder)this.owner).exposureReporter;
                Preconditions.checkNotNull(userReporter);
                // callbackTarget is an inherited field.
                userReporter.setUserId(((String)this.argument), this.callbackTarget);
                return;
            default:
                AdExposureReporter activityReporter = ((ActivityLifecycleRelay)this.owner).bus.exposureReporter;
                Preconditions.checkNotNull(activityReporter);
                Activity activity = (Activity)this.argument;
                // The activity is wrapped in an ActivityRef and passed with the inherited
                // activityKey.
                activityReporter.onActivityStarted(new ActivityRef(activity), this.activityKey);
        }
    }

    public RemoteCallTask(AdManagerHolder holder, String userId) {
        super(holder, true);
        this.mode = 0;
        this.owner = holder;
        this.argument = userId;
    }

    public RemoteCallTask(ActivityLifecycleRelay relay, Activity activity) {
        // The relay's bus, not the relay itself, goes to the superclass.
        super(relay.bus, true);
        this.mode = 1;
        this.owner = relay;
        this.argument = activity;
    }
}
