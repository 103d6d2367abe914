/*
 * A shape content that can report its bounds through a matrix and draw onto a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface OverlayRenderer extends ShapeContent {
    void drawBounds(RectF rectF, Matrix matrix, boolean z);

    void drawContent(Canvas canvas, Matrix matrix, int i);
}
