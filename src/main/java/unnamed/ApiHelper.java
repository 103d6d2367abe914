/*
 * Static one-step wrappers around Android and java.time calls: building a DateTimeException,
 * clearing a decode option's output color space, setting a job's battery-not-low requirement and
 * creating a notification channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;

import java.time.DateTimeException;

public final class ApiHelper {
   public static DateTimeException createDateTimeException(String message) {
      return new DateTimeException(message);
   }

   public static void clearColorSpace(BitmapFactory.Options options) {
      options.outColorSpace = null;
   }

   public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean batteryNotLow) {
      builder.setRequiresBatteryNotLow(batteryNotLow);
   }

   public static NotificationChannel createFallbackChannel(String channelName) {
      // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the channel id is fixed, so
      // every call describes the same channel and only the visible name varies.
      return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
   }
}
