/*
 * Client-side Binder proxy for the remote task callback. onTaskFinished packs the interface token
 * and an int status into a request parcel and makes a blocking call on the remote binder. It then
 * rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NetworkTaskCallbackProxy extends InterfaceProxy implements NetworkTaskCallback {
    public NetworkTaskCallbackProxy(IBinder iBinder) {
        // The descriptor is written as the interface token of every call, so it must equal the
        // descriptor the receiving stub checks.
        super(iBinder, "com.google.android.gms.gcm.INetworkTaskCallback");
    }

    @Override
    public final void onTaskFinished(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        // Written after the token; the remote side must read the fields in this same order.
        obtain.writeInt(i);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Transaction code 2 selects the remote method; flags 0 make it a two-way call that
            // blocks until the reply parcel is filled.
            this.remote.transact(2, obtain, obtain2, 0);
            // Turns an exception that the remote side recorded in the reply into one thrown here.
            obtain2.readException();
        } finally {
            // Both parcels go back to the pool whether the transaction succeeds or throws, so they
            // must not be touched afterwards.
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
