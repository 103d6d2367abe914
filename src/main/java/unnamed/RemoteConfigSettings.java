/*
 * Fixed fetch settings copied from a Builder: a fetch timeout that starts at 60 seconds and a
 * minimum interval between fetches. The builder rejects a negative interval with
 * IllegalArgumentException and keeps the earlier value. Zero is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class RemoteConfigSettings {
   public final long fetchTimeoutInSeconds;
   public final long minimumFetchIntervalInSeconds;

   public RemoteConfigSettings(Builder builder) {
      this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
      this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
   }

   public static final class Builder {
      public long fetchTimeoutInSeconds = 60L;
      public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.yUlEn2vg80.REBH49npUj;

      @NonNull
      public final void setMinimumFetchIntervalInSeconds(long interval) {
         if (interval >= 0L) {
            this.minimumFetchIntervalInSeconds = interval;
         } else {
            // For -5, the message ends with "-5 is an invalid argument".
            StringBuilder message = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
            message.append(interval);
            message.append(" is an invalid argument");
            throw new IllegalArgumentException(message.toString());
         }
      }
   }
}
