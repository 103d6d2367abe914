/*
 * Captures a navigation request (request code, URI, clear-top flag and extras) so it can run later
 * as a Runnable, passing those values unchanged to the host's listener.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class NavigationTask implements Runnable {
    public final ServiceCallbackStub host;
    public final int requestCode;
    public final Uri uri;
    public final boolean clearTop;
    public final Bundle extras;

    public NavigationTask(ServiceCallbackStub serviceCallbackStub, int requestCode, Uri uri, boolean clearTop, Bundle extras) {
        this.host = serviceCallbackStub;
        this.requestCode = requestCode;
        this.uri = uri;
        this.clearTop = clearTop;
        this.extras = extras;
    }

    /**
     * Notifies the listener.
     */
    @Override
    public final void run() {
        // The listener is read from the host when the task runs, not when it is created.
        NavigationListener listener = this.host.listener;
        listener.onNavigate(this.requestCode, this.uri, this.clearTop, this.extras);
    }
}
