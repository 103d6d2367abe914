/*
 * Keyframe animation that turns two shape keyframes into one Path for a given progress. It blends
 * the start and end shapes point by point into a reused ShapeData and runs any path modifiers over
 * the result. It then rebuilds a reused Path from the initial point and the cubic curves. Both
 * tempShape and path are overwritten on each call, so the returned Path holds only until the next
 * getValue call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Interpolate between shape values.
 */
public final class ShapeInterpolator extends BaseKeyframeAnimation {
  public final ShapeData tempShape = new ShapeData();
  public final Path path = new Path();
  public List<PathModifier> pathModifiers;

  public ShapeInterpolator(List keyframes) {
    super(keyframes);
  }

  @Override public Object getValue(Keyframe keyframe, float keyframeProgress) {
    ShapeData startValue = (ShapeData) keyframe.startValue;
    ShapeData endValue = (ShapeData) keyframe.endValue;
    ShapeData shape = tempShape;
    // The shared shape gets its initial point only once, on first use.
    if (shape.initialPoint == null) {
      shape.initialPoint = new PointF();
    }
    // The blended shape is closed if either end shape is closed.
    shape.closed = startValue.closed || endValue.closed;

    ArrayList startCurves = startValue.curves;
    ArrayList endCurves = endValue.curves;
    if (startCurves.size() != endCurves.size()) {
      Logger.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size()
          + "\tShape 2: " + endCurves.size());
    }

    // Resize the reusable curve list to the smaller of the two shapes.
    int points = Math.min(startCurves.size(), endCurves.size());
    ArrayList curves = shape.curves;
    // With 3 and 5 curves, points is 3. A reused list of 4 then drops one entry, and a list of 1
    // gains two new curves. Extra curves of the longer shape are ignored.
    if (curves.size() < points) {
      for (int i = curves.size(); i < points; i++) {
        curves.add(new CubicCurveData());
      }
    } else if (curves.size() > points) {
      for (int i = curves.size() - 1; i >= points; i--) {
        curves.remove(curves.size() - 1);
      }
    }

    PointF startPoint = startValue.initialPoint;
    PointF endPoint = endValue.initialPoint;
    PointF currentPoint = MiscUtils.currentPoint;
    float initialX = MathUtils.lerp(endPoint.x, startPoint.x, keyframeProgress, startPoint.x);
    // y is blended inline: start 10, end 30 and progress 0.5 give (30 - 10) * 0.5 + 10 = 20.
    shape.setInitialPoint(initialX, (endPoint.y - startPoint.y) * keyframeProgress + startPoint.y);

    // Each curve's two control points and vertex are blended on their own, and every index is
    // independent of the others, so the loop order does not change the result.
    for (int i = curves.size() - 1; i >= 0; i--) {
      CubicCurveData startCurve = (CubicCurveData) startCurves.get(i);
      CubicCurveData endCurve = (CubicCurveData) endCurves.get(i);

      PointF startCp1 = startCurve.controlPoint1;
      PointF endCp1 = endCurve.controlPoint1;
      ((CubicCurveData) curves.get(i)).controlPoint1.set(
          MathUtils.lerp(endCp1.x, startCp1.x, keyframeProgress, startCp1.x),
          MathUtils.lerp(endCp1.y, startCp1.y, keyframeProgress, startCp1.y));

      PointF startCp2 = startCurve.controlPoint2;
      PointF endCp2 = endCurve.controlPoint2;
      ((CubicCurveData) curves.get(i)).controlPoint2.set(
          MathUtils.lerp(endCp2.x, startCp2.x, keyframeProgress, startCp2.x),
          MathUtils.lerp(endCp2.y, startCp2.y, keyframeProgress, startCp2.y));

      PointF startVertex = startCurve.vertex;
      PointF endVertex = endCurve.vertex;
      ((CubicCurveData) curves.get(i)).vertex.set(
          MathUtils.lerp(endVertex.x, startVertex.x, keyframeProgress, startVertex.x),
          MathUtils.lerp(endVertex.y, startVertex.y, keyframeProgress, startVertex.y));
    }

    // Modifiers run from last to first, and each result becomes the shape passed to the next one.
    if (pathModifiers != null) {
      for(int i=pathModifiers.size()-1; i>=0; i--){
        shape = pathModifiers.get(i).apply(shape);
      }
    }

    // reset clears the previous frame's contours before the redraw.
    path.reset();
    PointF initialPoint = shape.initialPoint;
    path.moveTo(initialPoint.x, initialPoint.y);
    currentPoint = MiscUtils.currentPoint;
    // currentPoint is a shared point from MiscUtils that tracks the pen position, so the
    // straight-line test can compare against the previous vertex.
    currentPoint.set(initialPoint.x, initialPoint.y);
    for (int i = 0; i < shape.curves.size(); i++) {
      CubicCurveData curve = (CubicCurveData) shape.curves.get(i);
      PointF cp1 = curve.controlPoint1;
      PointF cp2 = curve.controlPoint2;
      PointF vertex = curve.vertex;
      // A curve whose control points sit on its ends is drawn as a straight line.
      if (cp1.equals(currentPoint) && cp2.equals(vertex)) {
        path.lineTo(vertex.x, vertex.y);
      } else {
        path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      }
      currentPoint.set(vertex.x, vertex.y);
    }
    // Closing comes after all the curves, so the final segment joins back to the initial point.
    if (shape.closed) {
      path.close();
    }
    return path;
  }
}
