/*
 * Handles the outcome of a binder connection for a RemoteServiceClient, whose int and Bundle go to
 * the ConnectionCallbackTask base. A failure goes to the client's failure listener when one is
 * set. On success, the binder's interface descriptor must match the client's service descriptor.
 * The binder is then wrapped as a service interface and the client's state is checked; a passing
 * check clears connectedService and fires the connected listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionHandler2 extends ConnectionCallbackTask {

    public final IBinder binder;
    public final RemoteServiceClient client2;

    public ConnectionHandler2(RemoteServiceClient client, int i, IBinder binder, Bundle bundle) {
        super(client, i, bundle);
        this.client2 = client;
        this.binder = binder;
    }

    @Override
    public final void deliverFailure(ConnectionResult connectionResult) {

        RemoteServiceClient.FailureListener failureListener = client2.listener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(connectionResult);
        }

        System.currentTimeMillis();
    }

    @Override
    public final boolean isResolutionAvailable() {

        String descriptor = null;

        try {
            Arg0Holder.requireNonNull(binder);
            descriptor = binder.getInterfaceDescriptor();

            // A descriptor that differs from the client's, including a null one from the binder,
            // makes this return false.
            if (!client2.getServiceDescriptor().equals(descriptor)) {
                client2.getServiceDescriptor();
                return false;
            }

            RemoteServiceClient currentClient = client2;
            IInterface service = currentClient.createServiceInterface(binder);

            if (service != null) {

                // The check is tried with 2 and then with 3 as the second argument, each time with
                // 4 and the new service. Either passing counts as success.
                if (RemoteServiceClient.checkState(currentClient, 2, 4, service)) {
                    client2.connectedService = null;
                    RemoteServiceClient.ConnectedListener connectedListener = client2.connectedListener;

                    if (connectedListener != null) {

                        connectedListener.onConnectionSuccess();
                    }

                    return true;
                }

                if (RemoteServiceClient.checkState(currentClient, 3, 4, service)) {
                    client2.connectedService = null;
                    RemoteServiceClient.ConnectedListener connectedListener = client2.connectedListener;

                    if (connectedListener != null) {
                        connectedListener.onConnectionSuccess();
                    }

                    return true;
                }
            }

        } catch (RemoteException e) {

            // A failing binder call reports false instead of propagating the exception.
            return false;

        }

        // Also reached when createServiceInterface returns null or when neither state check
        // passes.
        return false;
    }

}
