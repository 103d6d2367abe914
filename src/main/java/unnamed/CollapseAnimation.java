/*
 * Shrinks a view's layout height linearly from a starting height toward zero as the animation
 * runs, and on the final frame hides the view with GONE instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    public final View view;

    public final int initialHeight;

    public CollapseAnimation(final int initialHeight, final View view) {
        super();
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The cast truncates; e.g. initialHeight 200 at time 0.25 gives 200 - 50 = 150.
            layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
