/*
 * Turns a client connection outcome into a state update on the GmsClient and a ConnectionResult
 * delivered to the subclass. Subclasses provide isResolutionAvailable and deliverFailure;
 * dispatchResult decides which path runs from the stored error code and the optional
 * "pendingIntent" in the extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionCallbackTask extends ClientCallback {
    public final GmsClient client;
    public final Bundle extras;
    public final int errorCode;

    @Override
    public final void onPreExecute() {
    }

    public ConnectionCallbackTask(GmsClient client, int errorCode, Bundle bundle) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.errorCode = errorCode;
        this.extras = bundle;
    }

    public abstract void deliverFailure(ConnectionResult connectionResult);

    public abstract boolean isResolutionAvailable();

    /**
     * With errorCode 0 the subclass is asked whether it can resolve things itself. Only when it
     * cannot does the client move to state 1 and receive ConnectionResult(8, null); otherwise
     * nothing happens. Any nonzero code always moves the client to state 1 and delivers that same
     * code.
     */
    @Override
    public final void dispatchResult() {
        PendingIntent pendingIntent = null;
        int code = this.errorCode;
        if (code == 0) {
            if (!isResolutionAvailable()) {
                this.client.updateState(1, null);
                deliverFailure(new ConnectionResult(8, null));
            }
            return;
        }
        this.client.updateState(1, null);
        Bundle bundle = this.extras;
        // Without extras the ConnectionResult carries a null PendingIntent.
        if (bundle != null) {
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        }
        deliverFailure(new ConnectionResult(code, pendingIntent));
    }
}
