/*
 * Animator listener that removes a tooltip popup and clears its anchor when an animation ends
 * normally.
 */
package unnamed;

import android.animation.Animator;

public final class RemoveOnAnimationEnd implements Animator.AnimatorListener {
    public boolean enabled;
    public final Tooltip.Popup target;

    public RemoveOnAnimationEnd(Tooltip.Popup target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator a) {
        // Android calls onAnimationEnd after a cancel, so this flag makes that end call skip
        // removal; onAnimationStart resets it.
        enabled = true;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        if (enabled) return;
        Tooltip.Popup p = target;
        p.remove();
        p.anchor = null;
    }

    @Override
    public final void onAnimationRepeat(Animator a) {

    }

    @Override
    public final void onAnimationStart(Animator a) {
        enabled = false;
    }
}
