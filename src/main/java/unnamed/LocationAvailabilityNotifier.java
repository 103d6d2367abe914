/*
 * Listener callback whose constructor discards its LocationAvailability. Notifying only casts the
 * listener to LocationCallback2, and a failed notification does nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements ListenerHolder2.ListenerCallback {

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
    }

    @Override
    public final void notifyListener(Object listener) {
        LocationCallback2 callback = (LocationCallback2) listener;
        return;
    }

    @Override
    public final void onNotifyListenerFailed() {
        return;
    }
}
