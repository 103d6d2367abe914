/*
 * Extends g78 to switch and report the light status bar look through the window's flags and its
 * decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class LightStatusWindow extends g78 {
    @Override
    public final void setLightStatusBar(boolean light) {
        if (light) {
            // Drop the translucent status flag and let the window draw the system bar backgrounds
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            // The bit is ORed into the current visibility, so other bits already set on the decor
            // view are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        } else {
            View decorView = window.getDecorView();
            // Only the light-status-bar bit is cleared here. The window flags changed in the true
            // branch are left as they are.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public LightStatusWindow(@NonNull Window window) {
        super(window);
    }

    @Override
    public final boolean isLightStatusBar() {
        // This reads the same named bit that the false branch clears.
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
