/*
 * Draws a straight line on the given shape path to the point (f, 0).
 */
package unnamed;

import androidx.annotation.NonNull;

public class ArcPathHelper {
  public void applyTo(float f, float f2, float f3, @NonNull ShapePath shapePath) {
    shapePath.lineTo(f, 0.0f);
  }
}
