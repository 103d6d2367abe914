/*
 * Implements ModuleDependencies as a fixed holder whose init block assigns allDependencies,
 * directExpectedByDependencies and modulesWhoseInternalsAreVisible from the constructor to the
 * overriding read-only properties.
 */
package unnamed

public class ModuleDependencyInfo(
   allDependencies: List<ModuleDependency>,
   modulesWhoseInternalsAreVisible: Set<ModuleDependency>,
   directExpectedByDependencies: List<ModuleDependency>,
   allExpectedByDependencies: Set<ModuleDependency>
) : ModuleDependencies {
   public override val directExpectedByDependencies: List<ModuleDependency>
   public override val allDependencies: List<ModuleDependency>
   public override val modulesWhoseInternalsAreVisible: Set<ModuleDependency>

   init {
      // These are reference assignments, so each property shares the caller's collection instance.
      this.allDependencies = allDependencies;
      this.directExpectedByDependencies = directExpectedByDependencies;
      this.modulesWhoseInternalsAreVisible = modulesWhoseInternalsAreVisible;
   }
}
