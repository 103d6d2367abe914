/*
 * Binder stub for the SMS retriever result callback: it registers under the callback's interface
 * descriptor, and for transaction code 1 reads an optional Status from the parcel and passes it,
 * with null and the handler's completion source, to um.SQEZVcVZHo.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class SmsRetrieverResultCallbackStub extends Binder implements IInterface {
    public SmsRetrieverResultCallbackStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF lie outside the user transaction range and go to Binder's own
        // handling first; user codes must carry the matching interface token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        SmsRetrieverResultHandler handler = (SmsRetrieverResultHandler) this;
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int unused = ParcelReadHelper.marker;
        // A zero marker in the parcel means the status was written as null
        um.SQEZVcVZHo((Status) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel)), null,
                ((ResultHolder2) handler).completionSource);
        return true;
    }
}
