/*
 * Animator listener whose end callback does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener3 extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {

    }
}
