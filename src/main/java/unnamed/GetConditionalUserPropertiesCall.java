/*
 * Asks the holder's AdExposureReporter for conditional user properties that match an origin and a
 * property name, with the results going to the listener. If the call fails, the listener receives
 * a null result instead.
 */
package unnamed;

import android.os.RemoteException;

public final class GetConditionalUserPropertiesCall extends RemoteAdCallback {
    public final AdManagerHolder gmsClient;
    public final BundleReceiverImpl listener;
    public final String origin;
    public final String propertyName;

    public GetConditionalUserPropertiesCall(AdManagerHolder adManagerHolder, String str, String str2, BundleReceiverImpl bundleReceiverImpl) {
        super(adManagerHolder, true);
        this.gmsClient = adManagerHolder;
        this.origin = str;
        this.propertyName = str2;
        this.listener = bundleReceiverImpl;
    }

    @Override // unnamed.RemoteAdCallback
    public final void execute() throws RemoteException {
        AdExposureReporter adExposureReporter = this.gmsClient.reporter;
        Preconditions.checkNotNull(adExposureReporter);
        // origin and propertyName are passed through unchanged, so null values reach the reporter
        // as they are.
        adExposureReporter.getConditionalUserProperties(this.origin, this.propertyName, this.listener);
    }

    @Override // unnamed.RemoteAdCallback
    public final void onFailure() {
        this.listener.deliverResult(null);
    }
}
