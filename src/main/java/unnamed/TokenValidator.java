/*
 * Compares a cached token's expiry, taken as creation time plus lifetime, against the current
 * clock in seconds plus one hour.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
   public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
   public static final long HOUR_IN_SECONDS;
   public static TokenValidator instance;
   public final AppUtil store;

   public TokenValidator(AppUtil store) {
      this.store = store;
   }

   // True when the entry has no token or expires within the next hour.
   public final boolean isValid(@NonNull CacheEntry cacheEntry) {
      if (TextUtils.isEmpty(cacheEntry.token)) {
         return true;
      } else {
         // Expiry is compared with the clock converted to seconds, so createdAt and lifetime are
         // treated as seconds; created 1000 with lifetime 3000 expires at 4000, giving true once
         // the current time passes 400.
         long l1 = cacheEntry.createdAt + cacheEntry.lifetime;
         TimeUnit timeUnit = TimeUnit.MILLISECONDS;
         this.store.getClass();
         return l1 < timeUnit.toSeconds(System.currentTimeMillis()) + TokenValidator.HOUR_IN_SECONDS;
      }
   }

   static {
      // Computed once at class load as 3600.
      HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1L);
   }
}
