package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        throw null;
    }

    public BinderStub(String str) {
        // Attaching this object under str lets a caller in the same process get it back through
        // queryLocalInterface.
        attachInterface(this, str);
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the base Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Ordinary codes must carry the matching descriptor; enforceInterface throws
            // SecurityException otherwise, so dispatch does not run for a mismatched parcel.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A high code that the base Binder does not handle also falls through to here.
        return dispatchTransaction(code, data);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
