/*
 * Static wrappers around newer Android APIs: clearing a notification builder's bubble metadata and
 * creating an empty WindowInsets builder.
 */
package unnamed;

import android.app.Notification;
import android.view.WindowInsets;

public final class PlatformApiHelper {
    public static void initialize() {
    }

    public static void applyBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
