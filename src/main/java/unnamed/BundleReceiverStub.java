/*
 * Binder stub that handles one transaction: code 1 reads a Bundle from the request, checks the
 * parcel, passes the Bundle to the implementation's onResult and writes a no-exception reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends Binder2 implements BundleCallback3 {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (n == 1) {
          final Bundle bundle = (Bundle) ParcelUtils.readTypedFromParcel(parcel, Bundle.CREATOR);
          ParcelUtils.enforceNoDataAvail(parcel);
          ((BundleReceiverImpl) this).onResult(bundle);
          parcel2.writeNoException();
          return true;
        }
        // Any other code returns false and writes no reply.
        return false;
    }
}
