/*
 * Switches a window between two system-bar modes by changing window flags and one decor-view
 * visibility bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public final class ImmersiveWindowController extends LightStatusWindow {
    public ImmersiveWindowController(@NonNull Window window) {
        super(window);
    }

    @Override
    public final void setImmersive(boolean immersive) {
        Window win = this.window;
        if (immersive) {
            win.clearFlags(134217728);
            // Clears one window flag and adds another before the visibility bit is set, so both
            // changes apply together.
            win.addFlags(Integer.MIN_VALUE);
            View decor = win.getDecorView();
            // ORing with 16 sets bit 0x10 and keeps every other visibility bit.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 16);
            return;
        }
        View decor2 = win.getDecorView();
        // ANDing with -17 clears only bit 0x10; the window flags changed in the other branch are
        // left as they are.
        decor2.setSystemUiVisibility(decor2.getSystemUiVisibility() & -17);
    }
}
