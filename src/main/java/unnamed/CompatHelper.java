/*
 * Static helpers that bind a service with callbacks run on a given executor, and ask the
 * accessibility manager how long content with icons and text should stay shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.Executor;

public final class CompatHelper {
    /**
     * flags comes first here but is passed second to bindService.
     */
    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int i) {
        // The i parameter is passed through
        // as the original timeout.
        return accessibilityManager.getRecommendedTimeoutMillis(i, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
