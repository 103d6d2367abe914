/*
 * Collects one-line calls to Android framework and java.time classes: an audio focus request
 * builder, clearing a notification's shortcut id, looking up a notification channel by a fixed id,
 * and the UTC zone.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

import java.time.ZoneId;

/**
 * Thin wrappers around platform APIs that are only available on newer Android versions.
 */
public final class ApiCompat {

    public static AudioFocusRequest.Builder audioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Passes null as the shortcut id and returns the builder so calls can be chained.
     */
    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }
}
