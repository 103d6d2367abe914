/*
 * Animator listener that holds one BottomAppBar and overrides only onAnimationStart; end, cancel
 * and repeat events keep the empty AnimatorListenerAdapter defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    
    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
