/*
 * Sets a container's built-ins module exactly once when invoked as a Kotlin Function0. If the
 * container already holds a module, it fails with an AssertionError naming both modules.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BuiltInsInitializer implements Function0 {
   public final BuiltInsContainer container;
   public final BuiltInsModule builtIns;

   @Override
   public final Object invoke() {
      BuiltInsContainer container = this.container;
      BuiltInsModule current = container.builtInsModule;
      BuiltInsModule builtIns = this.builtIns;
      // A second assignment is refused rather than replacing the module, so the field can go from
      // null to set only once; success returns null.
      if (current != null) {
         throw new AssertionError("Built-ins module is already set: " + container.builtInsModule + " (attempting to reset to " + builtIns + ")");
      } else {
         container.builtInsModule = builtIns;
         return null;
      }
   }

   public BuiltInsInitializer(DefaultBuiltInsContainer container, BuiltInsModule builtIns) {
      this.container = container;
      this.builtIns = builtIns;
   }
}
