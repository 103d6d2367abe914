/*
 * Key that compares views by their WindowId, so two WindowIdKeys made from views in the same
 * window are equal and share a hash code.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

import androidx.annotation.NonNull;

public final class WindowIdKey implements WindowKey {
    public final WindowId windowId;
    public WindowIdKey(@NonNull View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WindowIdKey && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
