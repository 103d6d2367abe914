/*
 * Binder that registers itself as its own local interface under the given descriptor and
 * dispatches incoming transactions. Codes up to LAST_CALL_TRANSACTION must carry a matching
 * interface token before handleTransaction sees them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
    public BinderStub2(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above this limit are system transactions, so the Binder base handles them first,
        // and handleTransaction is reached only when it declines.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else data.enforceInterface(this.getInterfaceDescriptor());
        return handleTransaction(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply)
            throws RemoteException {
        throw null;
    }
}
