/*
 * Holds one non-null string; toString appends it and '>' to a builder started with '<' and returns
 * the built text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AngledString {
   @NotNull
   public final String value;

   public AngledString(@NotNull String value) {
      this.value = value;
   }

   @Override
   @NotNull
   public final String toString() {
      return StringUtils.appendAndBuild(new StringBuilder("<"), this.value, '>');
   }
}
