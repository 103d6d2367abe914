package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface StringSetProvider {
   /**
    * Declared NotNull, so implementations return an empty set rather than null.
    */
   @NotNull
   Set<String> getKeys();
}
