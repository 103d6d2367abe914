/*
 * Creates a map fragment once an activity and a map callback are both set and no delegate exists
 * yet, then hands a delegate wrapping it to the callback. Map-ready listeners queued in
 * pendingCallbacks are each registered with the delegate's binder, and then the queue is cleared.
 * Remote failures are rethrown as RuntimeRemoteException. An unavailable maps service leaves
 * nothing loaded and keeps the queue.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapLoader extends FragmentDelegate {
    public Activity activity;
    public CompositeLoader mapCallback;
    public final ArrayList<MapReadyListener> pendingCallbacks = new ArrayList<>();
    public final Fragment fragment;

    public MapLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapCallback(CompositeLoader mapCallback) {
        this.mapCallback = mapCallback;
        loadMap();
    }

    public final void loadMap() {
        Activity activity = this.activity;
        // Loading waits until both inputs are set, and an existing delegate makes further calls
        // return at once.
        if (activity == null || this.mapCallback == null || this.delegate != null) {
            return;
        }
        try {
            boolean initialized = MapsSetup.initialized;
            // Initialization runs under the MapsSetup class lock, so concurrent loaders take
            // turns.
            synchronized (MapsSetup.class) {
                MapsSetup.initialize(activity);
            }
            MapsFactory mapsFactory = MapsProvider.getMapsFactory(this.activity);
            MapFragmentBinder mapFragment = mapsFactory.createMapFragment(new ValueWrapper<>(this.activity));
            // A null fragment returns early, leaving pending listeners queued for a later attempt.
            if (mapFragment == null) {
                return;
            }
            this.mapCallback.onDelegateCreated(new FragmentMapDelegate(this.fragment, mapFragment));
            for (MapReadyListener listener : this.pendingCallbacks) {
                FragmentMapDelegate delegate = (FragmentMapDelegate) this.delegate;
                try {
                    delegate.binder.getMapAsync(new MapReadyListenerWrapper(listener));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException unused) {
            // Nothing is loaded when the maps service is not available.
        }
    }
}
