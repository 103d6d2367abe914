package unnamed;

import android.os.Build;
import android.app.PendingIntent;

public final class BuildFlags {
   public static final int immutableFlag;

   static {
      int flag;
      // FLAG_IMMUTABLE exists from API 23. Below that, 0 leaves
      // OR-ed flags unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         flag = PendingIntent.FLAG_IMMUTABLE;
      } else {
         flag = 0;
      }

      immutableFlag = flag;
   }
}
