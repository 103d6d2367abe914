/*
 * A shared Supplier whose get reads the ServiceHandle held by ServiceLocator and returns that
 * handle's own get result.
 */
package unnamed;

import java.util.List;

public final class ProviderHolder implements Supplier {
  public static final ProviderHolder INSTANCE = new ProviderHolder();

  @Override
  public final Object get() {
    final List configs = ConfigHolder2.configs;
    return ((ServiceHandle) ServiceLocator.serviceHandles.instance.get()).get();
  }
}
