/*
 * Receives bundle events over binder and hands them to the main thread through a Handler on the
 * main looper, so listener calls run there. Both callbacks return at once when no listener is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class ServiceCallbackStub extends RemoteBundleCallback.Stub {
   public final Handler mainHandler;
   public final Logger3 listener = null;

   public ServiceCallbackStub() {
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   @Override
   public final void onBundleEvent(Bundle bundle) throws RemoteException {
      if(this.listener == null) {
         return;
      }

      this.mainHandler.post(new Runnable() {
         @Override
         public final void run() {
            ServiceCallbackStub.this.listener.logBundle(bundle);
            throw null;
         }
      });
   }

   @Override
   public final void onExtraCallback(Bundle bundle, String name) throws RemoteException {
      if(this.listener == null) {
         return;
      }

      // The name and bundle are captured in a separate runnable for posting.
      this.mainHandler.post(new ExtraCallbackRunnable(this, name, bundle));
   }
}
