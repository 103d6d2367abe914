/*
 * Static pass-throughs to two platform builder calls. Both calls need API 29, so callers must
 * check the SDK level first.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class BuilderCompatHelper {
   public static void setSystemWindowInsets(WindowInsets.Builder b, Insets i) {
      b.setSystemWindowInsets(i);
   }

   public static void setContextual(Notification.Action.Builder b, boolean contextual) {
      b.setContextual(contextual);
   }
}
