/*
 * Record that holds a single ScopeProvider, set at construction.
 */
package unnamed;

public final class ScopeHolder extends BaseRecord {
   public final ScopeProvider scope;

   public ScopeHolder(ScopeProvider scope) {
      this.scope = scope;
   }
}
