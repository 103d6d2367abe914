/*
 * Binder stub for the map-ready callback: it reads the map delegate from the parcel, wraps it in
 * ov1 and passes it to the listener of the MapReadyCallbackImpl subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyCallbackStub extends BinderStub {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Transaction 1 carries the map delegate for the ready callback
        if (code == 1) {
            IBinder mapDelegateBinder = data.readStrongBinder();
            GoogleMapDelegate mapDelegate;
            if (mapDelegateBinder == null) {
                mapDelegate = null;
            } else {
                IInterface iface = mapDelegateBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // A same-process object is used directly; otherwise calls go through a proxy over
                // the binder.
                mapDelegate = iface instanceof GoogleMapDelegate ? (GoogleMapDelegate) iface : new MapDelegateProxy(mapDelegateBinder);
            }
            ParcelHelper.enforceNoDataAvail(data);
            // The cast means every concrete subclass must be MapReadyCallbackImpl.
            MapReadyCallbackImpl callback = (MapReadyCallbackImpl) this;
            ov1 googleMap = new ov1(mapDelegate);
            callback.listener.CkKZSKuIxa(googleMap);
            reply.writeNoException();
            return true;
        }
        // Any other code reports the transaction as not handled.
        return false;
    }
}
