package unnamed;

import androidx.annotation.NonNull;

/** Host to which {@link ResourceHandle}s can be added. */
public interface MenuProviderHost {

  /**
   * Adds a provider to the host.
   *
   * @param provider The provider to be added.
   */
  void addMenuProvider(@NonNull ResourceHandle provider);

  /**
   * Removes a provider that was previously added.
   *
   * @param provider The provider to be removed.
   */
  void removeMenuProvider(@NonNull ResourceHandle provider);
}
