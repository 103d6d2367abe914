/*
 * Passes the fits-system-windows flag directly to the window's setDecorFitsSystemWindows.
 */
package unnamed;

import android.view.Window;

import androidx.annotation.NonNull;

public final class WindowDecorUtils {
    public static void applyDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
