/*
 * Shows the tooltip popup when its animation starts and marks it ended when the animation
 * finishes, unless that run was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener2 implements Animator.AnimatorListener {
    public final Tooltip.Popup view;
    public boolean cancelled;

    public VisibilityAnimatorListener2(Tooltip.Popup popup) {
        view = popup;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        view.setVisibility(View.VISIBLE);
        // Reset on each start so that a cancel from an earlier run does not block marking this run
        // as ended.
        cancelled = false;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // A cancelled animation does not mark the popup as ended
        if (!cancelled) {
            view.ended = true;
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }
}
