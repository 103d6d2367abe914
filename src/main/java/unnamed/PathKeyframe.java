/*
 * Extends a point keyframe with a Path from its start point to its end point, built once in the
 * constructor from the wrapped keyframe's path control points. The path is a cubic Bézier when
 * both tangents exist and at least one is non-zero; otherwise it is a straight line. When either
 * endpoint is null or the two are equal, no path is built and the field stays null.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> keyframe;

    public PathKeyframe(DecodeOptions composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame, keyframe.spatialCpIn, keyframe.spatialCpOut);
        this.keyframe = keyframe;
        this.createPath();
    }

    public final void createPath() {
        boolean isPathVerticle = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !isPathVerticle) {
            final PointF startPoint = startValue;
            final PointF endPoint = (PointF) this.endValue;
            final PointF cpOut = keyframe.pathCpOut;
            final PointF cpIn = keyframe.pathCpIn;
            ThreadLocal pathMeasureThreadLocal = Density.pool;
            final Path path = new Path();
            path.moveTo(startPoint.x, startPoint.y);
            if (cpOut != null && cpIn != null && (cpOut.length() != 0.0F || cpIn.length() != 0.0F)) {
                // Control points are offsets from their endpoints: a start of (10,0) with an out
                // tangent of (5,5) gives a first control point of (15,5).
                float control1X = startPoint.x + cpOut.x;
                float control1Y = startPoint.y + cpOut.y;


                float control2X = endPoint.x + cpIn.x;

                float control2Y = endPoint.y + cpIn.y;
                path.cubicTo(control1X, control1Y, control2X, control2Y, endPoint.x, endPoint.y);
            } else {
                path.lineTo(endPoint.x, endPoint.y);
            }

            this.path = path;
        }

    }
}
