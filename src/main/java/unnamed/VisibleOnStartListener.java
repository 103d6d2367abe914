/*
 * Animator listener that makes the host's target view visible when an animation starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibleOnStartListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    public VisibleOnStartListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View view = AnimationHost.getTargetView(this.host);
        // 0 is View.VISIBLE; nothing here hides the view when the animation ends.
        view.setVisibility(0);
    }
}
