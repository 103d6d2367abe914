/*
 * Defers map creation until both a map loader and an activity are present, then initializes the
 * maps runtime and gives the loader a MapFragmentDelegate2 that wraps a new map handle. It then
 * passes the queued map callbacks to the delegate.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapFragmentDelegate3 extends FragmentDelegate {
    public Activity activity;
    public final Fragment fragment;
    public CompositeLoader map;
    /**
     * Callbacks waiting for the delegate; initMap passes each one on and then empties the list.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapFragmentDelegate3(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void initMap() {
        Activity activity;
        CompositeLoader compositeLoader = this.map;
        // Returns without doing anything if the loader or the activity is missing, or if a
        // delegate already exists, so calls after setup are ignored.
        if (compositeLoader == null || (activity = this.activity) == null || this.delegate != null) {
            return;
        }
        try {
            // Initialization runs under a class-wide lock so that concurrent callers do not run it
            // at the same time.
            synchronized (MapsInitializer.class) {
                MapsInitializer.initialize(activity);
            }
            IMapFragmentDelegate2 initMapFragmentDelegate = MapsProvider.getMapsFactory(this.activity).createHandle(new ActivityRef<>(this.activity));
            compositeLoader.initialize(new MapFragmentDelegate2(this.fragment, initMapFragmentDelegate));
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                IPendingCallback pending = (IPendingCallback) it.next();
                ((MapFragmentDelegate2) this.delegate).getMapAsync(pending);
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            // A remote failure reaches the caller as an unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException ignored) {
            // Without Play services the map stays uninitialized.
        }
    }

    @Override
    public final void onMapReady(CompositeLoader compositeLoader) {
        this.map = compositeLoader;
        // The loader is stored first because initMap checks for it before doing anything.
        initMap();
    }
}
