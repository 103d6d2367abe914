/*
 * When yUlEn2vg80 receives a session, calls FVR7TvnO4i(0L) on its service, ignoring a
 * RemoteException, and then unbinds this connection from the context, so the binding ends right
 * after that single call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class UnbindingServiceConnection extends nc0 {

    public final Context context;

    public UnbindingServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void yUlEn2vg80(ComponentName componentName,
        unnamed.CustomTabsClientSession customTabsClientSession) {
        try {
            customTabsClientSession.service.FVR7TvnO4i(0L);
        } catch (RemoteException unused) {
        }
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
