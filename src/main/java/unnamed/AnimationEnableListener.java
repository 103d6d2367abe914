/*
 * Finishes a RetryPanel animation by clearing the panel's isAnimating flag and re-enabling its
 * primary and secondary buttons.
 */
package unnamed;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class AnimationEnableListener implements Animator.AnimatorListener {
    public final RetryPanel panel;

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    public AnimationEnableListener(RetryPanel retryPanel) {
        this.panel = retryPanel;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The start, repeat and cancel callbacks have empty bodies, so this listener only changes
        // the panel when the animation ends.
        RetryPanel panel = this.panel;
        panel.isAnimating = false;
        RetryPanel.getPrimaryButton(panel).setEnabled(true);
        RetryPanel.getSecondaryButton(panel).setEnabled(true);
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }
}
