/*
 * Static helpers that build a resource-backed Icon and set the text direction heuristic on a
 * StaticLayout.Builder.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class ApiCompatHelper {
    public static Icon createIcon(int resId, String packageName) {
        // Icon.createWithResource takes the package first, so the arguments go in the reverse of
        // this method's order.
        return Icon.createWithResource(packageName, resId);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
