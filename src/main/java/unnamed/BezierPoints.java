/*
 * Holds one curve vertex with its two control points as mutable PointF objects, and formats them
 * for logging.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

public final class BezierPoints {

    @NonNull
    public final PointF vertex;
    @NonNull
    public final PointF controlPoint1;
    @NonNull
    public final PointF controlPoint2;

    /**
     * Starts all three points at (0,0), each as a new object.
     */
    public BezierPoints() {
        this.vertex = new PointF();
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
    }

    /**
     * Stores the given points without copying them, so later changes to those objects show through
     * here.
     */
    public BezierPoints(@NonNull PointF vert, @NonNull PointF cp1, @NonNull PointF cp2) {
        this.vertex = vert;
        this.controlPoint1 = cp1;
        this.controlPoint2 = cp2;
    }

    @NonNull
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // Prints each coordinate with two decimals, e.g. a vertex at (1.5, 2) gives v=1.50,2.00.
        return
                String.format(
                        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                        vertex.x,
                        vertex.y,
                        controlPoint1.x,
                        controlPoint1.y,
                        controlPoint2.x,
                        controlPoint2.y
                );
    }
}
