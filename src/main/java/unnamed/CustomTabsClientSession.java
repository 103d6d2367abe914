/*
 * Wraps a custom tabs service and its component name in the base connection type.
 */
package unnamed;

import android.content.ComponentName;

public final class CustomTabsClientSession extends ServiceConnectionInfo {
   public CustomTabsClientSession(CustomTabsService service, ComponentName name) {
      super(service, name);
   }
}
