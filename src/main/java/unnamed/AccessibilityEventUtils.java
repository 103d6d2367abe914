/*
 * Thin static wrappers that set and read an AccessibilityEvent's content-change-type flags,
 * passing the int value straight through.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventUtils {
    public static void setChangeTypes(AccessibilityEvent event, int changeTypes) {
        event.setContentChangeTypes(changeTypes);
    }

    public static int getChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }
}
