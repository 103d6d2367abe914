/*
 * Drives a SwipeRefreshLayout's animation progress from an Animation, passing on the interpolated
 * time for each frame.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        super();
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Animation supplies interpolatedTime after applying its interpolator, normally running
        // from 0 to 1 across the duration.
        this.swipeRefreshLayout.setAnimationProgress(interpolatedTime);
    }
}
