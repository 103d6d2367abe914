/*
 * Animates a view's height from 0 up to targetHeight by rewriting its layout height on each frame,
 * then hands the final size back to wrap_content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewHeightAnimation
    extends Animation {
  public final int targetHeight;
  public final View target;

  @Override
  public final boolean willChangeBounds() {
    return true;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation transformation) {
    View view = this.target;
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    // Height grows linearly with interpolated time, so a targetHeight of 200 at time 0.25 gives
    // 50. At exactly 1 the view switches to WRAP_CONTENT, so its content sets the final height.
    lp.height = interpolatedTime == 1.0f
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (this.targetHeight * interpolatedTime);
    view.requestLayout();
  }

  public ViewHeightAnimation(int targetHeight, View target) {
    this.target = target;
    this.targetHeight = targetHeight;
  }
}
