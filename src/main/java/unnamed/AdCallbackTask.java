/*
 * Queues one of two exposure-reporting calls as a remote callback task. The constructor used sets
 * kind to 0 or 1 and stores the owner and payload that executeCallback later casts back. Kind 0
 * starts exposure for an ad unit id on the holder's reporter, and kind 1 reports a stopped
 * activity through the relay's bus reporter. Both pass the inherited callback along.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class AdCallbackTask extends RemoteAdCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public AdCallbackTask(AdManagerHolder holder, String adUnitId) {

        super(holder, true);

        this.kind = 0;
        this.owner = holder;
        this.payload = adUnitId;

    }

    @Override
    public final void executeCallback() throws RemoteException {
        // Any kind other than 0 takes the activity branch, so owner and payload must be the pair
        // that the second constructor stores.
        switch (kind) {
            case 0:
                AdExposureReporter adExposureReporter =
                        ((AdManagerHolder)this.owner).exposureReporter;
                Preconditions.checkNotNull(adExposureReporter);
                String adUnitId = (String)this.payload;
                adExposureReporter.beginAdUnitExposure(adUnitId, this.callback);
                break;
            default:
                AdExposureReporter adExposureReporter2 =
                        ((ActivityLifecycleRelay)this.owner).bus.exposureReporter;
                Preconditions.checkNotNull(adExposureReporter2);
                Activity activity = (Activity)this.payload;
                adExposureReporter2.onActivityStopped(new ActivityRef<>(activity), this.callback);
                break;
        }
    }

    public AdCallbackTask(
            ActivityLifecycleRelay dispatcher, Activity activity) {
        super(dispatcher.bus, true);
        this.kind = 1;
        this.owner = dispatcher;
        this.payload = activity;
    }
}
