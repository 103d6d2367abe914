/*
 * Supplies the app info held by the service locator's app config service whenever it is asked for
 * a value.
 */
package unnamed;

import java.util.List;

public final class AppInfoProvider implements Supplier2 {
   public static final AppInfoProvider INSTANCE = new AppInfoProvider();

   @Override
   public final Object get() {
      List entries = ConfigHolder.ENTRIES;
      return ServiceLocator.INSTANCE.getAppConfigService().getAppInfo();
   }
}
