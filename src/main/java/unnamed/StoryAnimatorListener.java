/*
 * Acts only when an animation starts, calling jlFRFHM5KJ and then DAXN0HBf7c on the held presenter
 * in that order. Repeat, end and cancel events are ignored.
 */
package unnamed;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class StoryAnimatorListener implements Animator.AnimatorListener {
    public final com.fentavio.storyly.storylypresenter.vZAIUmffYj presenter;

    public StoryAnimatorListener(com.fentavio.storyly.storylypresenter.vZAIUmffYj presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        presenter.jlFRFHM5KJ();
        presenter.DAXN0HBf7c();
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {

    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {

    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {

    }
}
