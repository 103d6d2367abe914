/*
 * Asks the controller to show the system bars only transiently on a swipe, which is behavior
 * constant 2. The controller API needs Android 11 or later.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
   public static void setBehavior(WindowInsetsController insetsController) {
      insetsController.setSystemBarsBehavior(2);
   }
}
