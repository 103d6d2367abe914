/*
 * Wraps the DisplayCutout constructor that takes safe insets and a list of bounding rectangles;
 * noOp does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public final class DisplayCutoutFactory {
    public static DisplayCutout create(Rect safeInsets, List boundingRect) {
        return new DisplayCutout(safeInsets, boundingRect);
    }

    public static void noOp() {
    }
}
