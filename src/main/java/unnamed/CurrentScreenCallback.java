package unnamed;

import android.os.RemoteException;

/**
 * A RemoteAdCallback that delivers the current screen class name to a BundleReceiverImpl.
 *
 * Logic:
 * 1. Gets the AdExposureReporter from the owner.
 * 2. Null-checks it.
 * 3. Calls getCurrentScreenName(bundleReceiverImpl) on the reporter.
 */
public final class CurrentScreenCallback extends RemoteAdCallback {

    public final AdManagerHolder owner;
    public final BundleReceiverImpl bundleReceiverImpl;

    public CurrentScreenCallback(AdManagerHolder owner, BundleReceiverImpl bundleReceiverImpl) {
        super(owner, true);
        this.owner = owner;
        this.bundleReceiverImpl = bundleReceiverImpl;
    }

    @Override
    public final void reportCurrentScreen() throws RemoteException {
        // The reporter is read from the owner at call time, not captured at construction.
        AdExposureReporter reporter = this.owner.reporter;
        // Fails here if the owner has no reporter yet.
        Checks.checkNotNull(reporter);
        // Request the current screen name via the bundle receiver
        reporter.getCurrentScreenName(this.bundleReceiverImpl);
    }

    @Override
    public final void onFinished() {
        // Deliver null to unblock the caller
        this.bundleReceiverImpl.onResult(null);
    }
}
