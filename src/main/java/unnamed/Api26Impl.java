/*
 * Bundles a timestamp formatter factory and two audio-focus and notification platform calls.
 */
package unnamed;

import android.app.Notification;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.time.format.DateTimeFormatter;

public final class Api26Impl {
    public static DateTimeFormatter createDateTimeFormatter() {
        // Each call builds a new formatter. Z prints the offset without a colon, such as +0100, so
        // formatted values must carry an offset.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }
}
