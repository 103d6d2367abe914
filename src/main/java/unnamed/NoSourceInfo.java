/*
 * SourceInfo that does nothing in describeSource and whose string form is NO_SOURCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoSourceInfo implements SourceInfo {
   @Override
   public final String toString() {
      return "NO_SOURCE";
   }

   @Override
   @NotNull
   public final void describeSource() {
   }
}
