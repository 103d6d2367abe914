/*
 * Turns a bound service binder into a custom tabs service and hands it to subclasses as a session,
 * together with the component name. Subclasses implement only onCustomTabsServiceConnected. A null
 * binder still produces a session, with a null service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
   public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClientSession session);

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      int sdkVersion = CustomTabsService.Stub.sdkVersion;
      CustomTabsService service;
      if (binder == null) {
         service = null;
      } else {
         // A binder from the same process returns its local implementation, which is used
         // directly; any other binder is wrapped in the stub's proxy.
         IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
         if (localInterface != null && localInterface instanceof CustomTabsService) {
            service = (CustomTabsService)localInterface;
         } else {
            service = new CustomTabsService.Stub.Proxy(binder);
         }
      }

      this.onCustomTabsServiceConnected(name, new CustomTabsClientSession(service, name));
   }
}
