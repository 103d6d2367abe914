package unnamed;

import android.animation.Animator;

/**
 * Overrides onAnimationEnd with an empty body, so ending an animation triggers nothing here.
 */
public final class AnimatorEndListener3 extends AnimationEndListener {
    @Override
    public final void onAnimationEnd(Animator animation) {

    }
}
