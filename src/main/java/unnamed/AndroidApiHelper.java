/*
 * Thin static wrappers over Android framework calls for notification actions, icons built from
 * byte data, static text layouts, idle-permitted alarms and resource colors. Each passes its
 * arguments straight through, reordering them into the framework's order where needed.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextPaint;

 public final class AndroidApiHelper
 {
    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon,title,intent);
    }

    public static Icon createIconWithData(final int offset, final int lengh, final byte[] data) {
        // The framework takes data first, then offset and length, so offset 4 with length 10 reads
        // bytes 4 through 13.
        return Icon.createWithData(data, offset, lengh);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(final String text, final int end, TextPaint tp, final int width) {
        // The layout always starts at character 0, so end is an exclusive index and equals the
        // number of characters laid out.
        return StaticLayout.Builder.obtain(text, 0, end, tp, width);
    }

    public static void scheduleIdleAlarm(AlarmManager alarmManager, long rtcTime, PendingIntent operation) {
        // With RTC_WAKEUP, rtcTime is wall-clock milliseconds and the alarm may fire while
        // idle.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, rtcTime, operation);
    }

    public static int getColorCompat(Resources resources, int attribute) {
        // Passing a null theme resolves the color from resources alone, without theme attributes.
        return resources.getColor(attribute, null);
    }

}
