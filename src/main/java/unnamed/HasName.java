/*
 * A Labeled element that also exposes a non-null Name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasName extends Labeled {
  @NotNull
  Name getName();
}
