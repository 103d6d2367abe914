/*
 * Client-side Binder proxy for a remote location service, identified by the descriptor string
 * passed to the base class. Each method writes the interface token and then its arguments into a
 * fresh Parcel in a fixed order. It then sends the Parcel under a fixed transaction code. Only
 * getCurrentLocation reads a reply itself, and it builds a cancel token from that reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationManagerProxy extends BinderProxyBase implements LocationManagerInterface {

    public LocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, LocationSettingsCallback locationSettingsCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        // Every call starts with the descriptor token, so the remote side can check which
        // interface the parcel targets. The argument order after it must match the order the
        // service reads.
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, locationSettingsRequest);
        ParcelUtils.writeCallback(data, locationSettingsCallback);
        // A null string fills the final argument slot of transaction 63.
        data.writeString(null);
        transact(63, data);
    }

    @Override
    public final void removeGeofences(zzdf pendingIntent) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, pendingIntent);
        transact(59, data);
    }

    @Override
    public final CancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, CurrentLocationCallback currentLocationCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, currentLocationRequest);
        ParcelUtils.writeCallback(data, currentLocationCallback);
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the reply arrives. readException
            // rethrows any exception the service wrote into the reply.
            remote.transact(87, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        IBinder binder = reply.readStrongBinder();
        int transactionCancel = CancelToken.Stub.TRANSACTION_cancel;
        CancelToken iCancelToken;
        // A null binder gives a null token. A binder from the same process returns its local
        // CancelToken directly; otherwise calls go through a CancelTokenProxy.
        if (binder == null) {
            iCancelToken = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (localInterface instanceof CancelToken) {
                iCancelToken = (CancelToken) localInterface;
            } else {
                iCancelToken = new CancelTokenProxy(binder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return iCancelToken;
    }

    @Override
    public final void removeLocationUpdates(zzdb registration, LocationCallback locationCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, registration);
        ParcelUtils.writeCallback(data, locationCallback);
        transact(89, data);
    }

    @Override
    public final void requestLocationUpdates(zzdb registration, LocationRequest locationRequest, LocationCallback locationCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, registration);
        ParcelUtils.writeParcelable(data, locationRequest);
        ParcelUtils.writeCallback(data, locationCallback);
        transact(88, data);
    }
}
