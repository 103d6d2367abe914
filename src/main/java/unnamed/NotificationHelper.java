/*
 * Two one-call wrappers: one turns on channel vibration, and one reads an offset and discards the
 * result.
 */
package unnamed;

import android.app.NotificationChannel;

import java.time.OffsetDateTime;

public final class NotificationHelper {

    public static void enableChannelVibration(NotificationChannel ch) { ch.enableVibration(true); }

    public static void touchOffset(OffsetDateTime o) { o.getOffset(); }
}
