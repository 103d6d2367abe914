/*
 * Animator listener that forwards the start and end of an animation to the held bar. Start calls a
 * method on one of the bar's members, and end calls a method on the bar itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimatorListener2 extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public SnackbarAnimatorListener2(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.bar.DAXN0HBf7c_3.F8qdfC7KDZ();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.DAXN0HBf7c();
    }
}
