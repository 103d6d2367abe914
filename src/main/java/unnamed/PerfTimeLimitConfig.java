/*
 * Supplies a fixed key and namespace for a flag definition; the static field can hold one shared
 * instance.
 */
package unnamed;

public final class PerfTimeLimitConfig extends FlagDefinition {
   public static PerfTimeLimitConfig instance;

   @Override
   public final String getKey() {
      return "fpr_rl_time_limit_sec";
   }

   @Override
   public final String getNamespace() {
      return "com.google.firebase.perf.TimeLimitSec";
   }
}
