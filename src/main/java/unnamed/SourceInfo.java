/*
 * Interface with one describeSource method and a shared NO_SOURCE instance that does nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceInfo {
   NoSourceInfo NO_SOURCE = new NoSourceInfo();

   @NotNull
   void describeSource();
}
