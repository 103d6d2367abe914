/*
 * Reports whether the device currently has a connected network, using the ConnectivityManager
 * obtained from the client context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityChecker extends ClientModule {
    public NetworkConnectivityChecker(ClientUtils clientUtils) {
        super(clientUtils);
    }

    /**
     * There is no state to clear, so a reset does nothing.
     */
    @Override
    public final void onReset() {
    }

    public final boolean isNetworkConnected() {
        // Must run before the context is read.
        ensureInitialized();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) clientUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo connectedNetwork = null;
        // getSystemService can return null, so a missing service is treated as not connected.
        if (connectivityManager != null) {
            try {
                connectedNetwork = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException consumed) {
                // Without permission to read the network state, report not connected.
                connectedNetwork = null;
            }
        }
        // Returns true only when there is an active network and it reports being connected.
        return connectedNetwork != null && connectedNetwork.isConnected();
    }
}
