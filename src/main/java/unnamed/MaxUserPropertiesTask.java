package unnamed;

import android.os.RemoteException;

/**
 * Task that asks the remote service for the maximum user properties of an app id,
 * passing the callback along with the request.
 */
public final class MaxUserPropertiesTask extends RemoteAdCallback {

    public final String appId;
    public final BundleReceiverImpl callback;
    public final AdManagerHolder connection;

    public MaxUserPropertiesTask(final AdManagerHolder connection, final String appId, final BundleReceiverImpl callback) {
        super(connection, true);
        this.connection = connection;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void runInternal() throws RemoteException {
        AdExposureReporter billService = connection.remoteService;
        kg5.REBH49npUj(billService);
        // A RemoteException from the call propagates out of runInternal.
        billService.getMaxUserProperties(appId, callback);
    }

    @Override
    public final void onComplete() {
        // On this path the callback receives a null result.
        callback.deliverResult(null);
    }
}
