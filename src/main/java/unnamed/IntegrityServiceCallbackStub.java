/*
 * Receives binder calls on the Play integrity service callback interface. onTransact checks the
 * interface token on app-level codes and lets Binder answer system codes. Everything left over
 * goes to handleTransaction, which subclasses replace.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class IntegrityServiceCallbackStub extends Binder implements IInterface {
    public IntegrityServiceCallbackStub(String str) {
        // Registering the descriptor lets queryLocalInterface return this object, and it also
        // supplies the value getInterfaceDescriptor returns for the check in onTransact.
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // throw null raises a NullPointerException, so any subclass that receives calls must
        // override this method.
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the token the caller wrote does not
            // match this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A system code that Binder did not handle also falls through to this call.
        return handleTransaction(code, data, reply, flags);
    }
}
