/*
 * Fixes three flags once at class load: the first two are constant true, and only the third
 * depends on the running API level.
 */
package unnamed;

import android.os.Build;

public final class FeatureFlags {
   public static final boolean isAnimationEnabled;
   public static final boolean isTouchEnabled;
   public static final boolean isAtLeastApi28;

   static {
      int sdkInt = Build.VERSION.SDK_INT;
      isAnimationEnabled = true;
      isTouchEnabled = true;
      isAtLeastApi28 = sdkInt >= 28;
   }
}
