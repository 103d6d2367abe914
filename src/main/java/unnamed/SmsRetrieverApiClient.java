/*
 * Client for the Google Play services SMS Retriever service. It gives the RemoteServiceClient base
 * the service's interface descriptor, start action, required features and minimum version, and
 * turns the bound IBinder into a SmsRetrieverServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverApiClient extends RemoteServiceClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A missing binder yields no interface rather than a proxy.
            return null;
        }
        // The descriptor must equal the one returned by getServiceDescriptor for the lookup to
        // match.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // A local object that is already a proxy is reused; anything else gets the binder wrapped
        // in a new proxy.
        return queryLocalInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) queryLocalInterface : new SmsRetrieverServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    public SmsRetrieverApiClient(Context context, Looper looper, ClientConfig settings, ConnectionCallback callbacks, ConnectionFailureListener failureListener) {
        super(context, looper, 126, settings, callbacks, failureListener);
    }
}
