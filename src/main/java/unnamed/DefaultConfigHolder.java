/*
 * Exposes one shared SerializersModuleImpl, built from four empty maps when the class initializes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfigHolder {
  @NotNull
  public static final SerializersModuleImpl defaultConfig =
      new SerializersModuleImpl(EmptyMap.emptyMap(), EmptyMap.emptyMap(), EmptyMap.emptyMap(), EmptyMap.emptyMap());
}
