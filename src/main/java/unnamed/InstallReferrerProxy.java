/*
 * Client-side Binder proxy for the install-referrer service named by the descriptor passed to the
 * superclass. getInstallReferrer writes the request Bundle into a parcel and sends it as
 * transaction 1. It then reads the reply Bundle back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy extends BinderProxyBase implements InstallReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override // unnamed.InstallReferrerService
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBundle(data, bundle);
        Parcel reply = transactAndRead(1, data);
        Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it.
        reply.recycle();
        return bundle2;
    }
}
