/*
 * Draws a flattened oval centred on a given point, sized from the larger side of a view's bounds
 * plus an extra margin set through setExtraSize.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class CircleShadowShape implements Shape2 {
    public final boolean autoResize = true;
    public int r;
    public int shadowRadius;

    public CircleShadowShape(ViewBounds viewBounds) {
        Rect bounds = ((ViewLocator) viewBounds).getBounds();
        // Half the larger side, by integer division: a 100x61 view gives 50. The cast means the
        // bounds passed in must be a ViewLocator.
        this.r = Math.max(bounds.width(), bounds.height()) / 2;
    }

    @Override // unnamed.Shape2
    public final void updateRadius(ViewBounds viewBounds) {
        if (this.autoResize) {
            Rect bounds = ((ViewLocator) viewBounds).getBounds();
            this.r = Math.max(bounds.width(), bounds.height()) / 2;
        }
    }

    @Override // unnamed.Shape2
    public final void draw(Canvas canvas, Paint paint, int i, int i2) {
        int i3 = this.r;
        // With radius 20 and extra size 4, f is 24, so the oval spans 48 wide and 24 tall around
        // (i, i2); a radius of zero or less draws nothing.
        if (i3 > 0) {
            float f = i3 + this.shadowRadius;
            canvas.drawOval(new RectF(i - f, i2 - (f / 2.0f), i + f, i2 + (f / 2.0f)), paint);
        }
    }

    @Override // unnamed.Shape2
    public final int getHeight() {
        return this.r;
    }

    @Override // unnamed.Shape2
    public final void setExtraSize(int i) {
        this.shadowRadius = i;
    }
}
