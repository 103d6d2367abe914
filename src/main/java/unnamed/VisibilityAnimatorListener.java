/*
 * Animator listener that acts only when the animation starts, choosing its action by mode. Mode 0
 * disables the root view of a ViewHolderHost target. Any other mode resets a RetryPanel target,
 * shows its content and retry button, disables that button, and posts a reveal runnable to its
 * reveal container.
 */
package unnamed;

import android.animation.Animator;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final int mode;

    public final AnimationTarget target;

    public VisibilityAnimatorListener(AnimationTarget target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        return;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        return;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        return;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        return;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        AnimationTarget animationTarget = this.target;
        switch (i) {
            case 0:
                ViewHolderHost.getRootView((ViewHolderHost) animationTarget).setEnabled(false);
                break;
            // Every mode but 0 casts the target to RetryPanel, so another AnimationTarget type
            // throws ClassCastException.
            default:
                RetryPanel panel = (RetryPanel) animationTarget;
                RetryPanel.reset(panel);
                RetryPanel.getContentView(panel).setVisibility(0);
                RetryPanel.getRetryButton(panel).setVisibility(0);
                RetryPanel.getRetryButton(panel).setEnabled(false);
                // The runnable runs later from the container's message queue, after this callback
                // returns.
                RetryPanel.getRevealContainer(panel).post(new RevealPanelRunnable(panel));
                break;
        }
        return;
    }
}
