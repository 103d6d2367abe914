/*
 * Calls the panel's completion hook whenever its animation ends and then starts the panel's
 * animator again, so each end leads to a fresh run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedPanel panel;

    public AnimatorEndListener2(AnimatedPanel animatedPanel) {
        this.panel = animatedPanel;
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
        AnimatedPanel animatedPanel = this.panel;
        animatedPanel.onAnimationComplete();
        animatedPanel.animator.start();
    }
}
