/*
 * Static helpers for two platform APIs; logExitInfo builds the exit info's string and discards it.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.view.WindowInsetsController;

public final class SystemBarHelper {

    /**
     * Passing 8 as both appearance and mask changes only that flag and leaves the other bar
     * appearance bits as they were.
     */
    public static void setLightStatusBar(WindowInsetsController controller) {
        // 8 selects the light status bar appearance
        controller.setSystemBarsAppearance(
                8,
                8
        );
    }
    public static void logExitInfo(ApplicationExitInfo exitInfo) {
        exitInfo.toString();
    }
}
