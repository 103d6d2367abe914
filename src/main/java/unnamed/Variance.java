/*
 * Lists the three variance kinds. Each has the source keyword returned by toString, which is empty
 * for INVARIANT, and a flag that is false only for IN_VARIANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Variance {
   INVARIANT("", true),
   IN_VARIANCE("in", false),
   OUT_VARIANCE("out", true);

   @NotNull
   public final String keyword;
   public final boolean allowsOutPosition;

   private Variance(String keyword, boolean allowsOutPosition) {
      this.keyword = keyword;
      this.allowsOutPosition = allowsOutPosition;
   }

   @Override
   @NotNull
   public final String toString() {
      return this.keyword;
   }
}
