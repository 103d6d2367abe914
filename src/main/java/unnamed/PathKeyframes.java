/*
 * Groups shape keyframes and supplies a ShapeInterpolator over them as the animation that yields
 * Path values.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathKeyframes extends BaseListAdapter<ShapeData, Path> {
  @Override
  public final BaseKeyframeAnimation createAnimation() {
    return new ShapeInterpolator(keyframes);
  }

  public PathKeyframes(ArrayList keyframes) {
    super(keyframes);
  }
}
