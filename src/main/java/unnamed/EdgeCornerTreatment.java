/*
 * Corner treatment that draws a quarter-circle arc from 180 to 270 degrees.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EdgeCornerTreatment extends CoroutineCanceller {
  public final float startAngle;

  public EdgeCornerTreatment() {
    this.startAngle = -1;
  }

  @Override
  public void addCornerPath(float angle, float interpolation, @NonNull ShapePathBuilder shapePath) {
    // The radius is interpolation times angle. For example, angle 8 with interpolation 0.5 gives
    // radius 4 and an arc box of 8 by 8.
    shapePath.reset(interpolation * angle, 180f, 90f);
    final float diameter = interpolation * 2f * angle;
    shapePath.addArc(
        0f,
        0f,
        diameter,
        diameter,
        180f,
        90f);
  }
}
