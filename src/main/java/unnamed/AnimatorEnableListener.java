package unnamed;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Animator listener that re-enables the view obtained from the given host once an animation
 * finishes; the start, repeat and cancel callbacks do nothing.
 */
public final class AnimatorEnableListener implements Animator.AnimatorListener {
    public final ViewHolderHost host;

    public AnimatorEnableListener(ViewHolderHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // Android calls onAnimationEnd after a cancel as well, so the view is re-enabled however
        // the animation stops.
        ViewHolderHost.getAnimatedView(this.host).setEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
