/*
 * A binder stub that takes marker drag callbacks on the Maps IOnMarkerDragListener interface.
 * Transaction codes 1, 2 and 3 each read a marker binder, require that no extra data follows, and
 * look up the matching entry in the registry held by this object. Any other code is reported as
 * not handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerDragListenerStub extends BinderStub2 {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Returning false tells the binder base class that this transaction code is
                    // not handled here.
                    return false;
                }
                MarkerDelegate asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils2.enforceNoData(parcel);
                // The cast requires every concrete subclass to be a BinderProxyHolder, and any
                // other subclass fails with ClassCastException.
                BinderProxyHolder holder = (BinderProxyHolder) this;
                MarkerRegistry.MarkerEntry markerEntry = (MarkerRegistry.MarkerEntry) ((MarkerRegistry) holder.registry).markers.get(new Marker3(asInterface));
            } else {
                MarkerDelegate asInterface2 = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils2.enforceNoData(parcel);
                BinderProxyHolder holder2 = (BinderProxyHolder) this;
                MarkerRegistry.MarkerEntry markerEntry2 = (MarkerRegistry.MarkerEntry) ((MarkerRegistry) holder2.registry).markers.get(new Marker3(asInterface2));
            }
        } else {
            MarkerDelegate asInterface3 = BinderHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils2.enforceNoData(parcel);
            BinderProxyHolder holder3 = (BinderProxyHolder) this;
            MarkerRegistry.MarkerEntry markerEntry3 = (MarkerRegistry.MarkerEntry) ((MarkerRegistry) holder3.registry).markers.get(new Marker3(asInterface3));
        }
        // Each handled code replies with an empty result that carries no exception.
        parcel2.writeNoException();
        return true;
    }
}
