/*
 * Handler that takes non-null strings and reports which strings it accepts.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringHandler {
   void handle(@NotNull String string);

   boolean accepts(String string);
}
