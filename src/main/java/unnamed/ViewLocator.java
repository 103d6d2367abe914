/*
 * Reports a view's place in its window: getCenter gives the midpoint and getBounds the bounding
 * rectangle, both offset from the top-left corner that getLocationInWindow returns.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewLocator implements ViewBounds {

    public final View view;

    public ViewLocator(View view) {
        this.view = view;
    }

    public final Point getCenter() {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Integer division: at window location (10, 20) with width 101 and height 40 the centre is
        // (60, 40).
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;

        return new Point(x, y);
    }

    public final Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int x1 = location[0];
        int y1 = location[1];
        // Uses measured sizes, unlike getCenter, which uses laid-out width and height; the two can
        // differ, for example before layout completes.
        int x2 = x1 + view.getMeasuredWidth();
        int y2 = y1 + view.getMeasuredHeight();

        return new Rect(x1, y1, x2, y2);
    }
}
