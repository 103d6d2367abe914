/*
 * Maps each registered object to the RegistrationSet that holds it, for a map client given at
 * construction. The constructor posts a task to the main thread that registers callback and proxy
 * wrappers on the client's delegate. unregister and RegistrationSet.releaseAll both drop objects
 * from the map and call zzn on each object's delegate. They wrap any RemoteException in
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ClientRegistry<O, C extends ClientRegistry.RegistrationSet> {
    public class RegistrationSet {
        public final LinkedHashSet keys = new LinkedHashSet();
        // Registry that created this set
        public final ClientRegistry registry = ClientRegistry.this;

        /**
         * Entries are removed from the registry map, a separate collection, while keys is
         * iterated. If zzn throws, the failing key and those after it stay in both collections,
         * because clear runs only after every key succeeds.
         */
        public final void releaseAll() {
            Set set = this.keys;
            for (Object object : set) {
                ClientRegistry parent = ClientRegistry.this;
                ((MarkerRegistry) parent).getClass();
                a24 marker = (a24) object;
                marker.getClass();
                try {
                    marker.yUlEn2vg80.zzn();
                    parent.registrations.remove(object);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            set.clear();
        }
    }

    public final ov1 client;
    public final HashMap registrations;

    public ClientRegistry(@NonNull ov1 googleMap) {
        new HashMap<O, C>();
        this.registrations = new HashMap<O, C>();
        this.client = googleMap;
        // The task runs later on the main thread, not inside the constructor. It casts this
        // registry to MarkerRegistry, so any other subclass throws ClassCastException there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                MarkerRegistry markerRegistry = (MarkerRegistry) ClientRegistry.this;
                ov1 googleMap = markerRegistry.client;
                if (googleMap != null) {
                    GoogleMapDelegate googleMapDelegate = googleMap.yUlEn2vg80;
                    googleMap.REBH49npUj(markerRegistry);
                    try {
                        // If registering the callback throws, the proxy is never registered.
                        googleMapDelegate.registerCallback(new ActivityCallbackWrapper(markerRegistry));
                        googleMap.mqroZ5Ketj(markerRegistry);
                        try {
                            googleMapDelegate.registerProxy(new BinderProxyHolder(markerRegistry));
                            googleMap.jlFRFHM5KJ(markerRegistry);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    } catch (RemoteException e2) {
                        throw new RuntimeRemoteException(e2);
                    }
                }
            }
        });
    }

    public final void unregister(Object key) {
        RegistrationSet entry = (RegistrationSet) this.registrations.get(key);
        // When the key is not in its set, nothing is removed or released. The map entry is removed
        // before the remote call, so a throwing zzn still leaves the key unregistered here.
        if (entry != null && entry.keys.remove(key)) {
            entry.registry.registrations.remove(key);
            a24 marker = (a24) key;
            marker.getClass();
            try {
                marker.yUlEn2vg80.zzn();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
