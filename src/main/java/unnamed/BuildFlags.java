package unnamed;

import android.os.Build;

public final class BuildFlags {
   public static final int immutableFlag;

   static {
      int flag;
      // 67108864 is PendingIntent.FLAG_IMMUTABLE, which exists from API 23. Below that, 0 leaves
      // OR-ed flags unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         flag = 67108864;
      } else {
         flag = 0;
      }

      immutableFlag = flag;
   }
}
