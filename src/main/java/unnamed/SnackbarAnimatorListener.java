/*
 * Animator listener tied to one bottom bar: on start it calls yUlEn2vg80 on the bar's DAXN0HBf7c_3
 * member, and on end it calls the bar's iQYRwilBue.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public SnackbarAnimatorListener(BaseTransientBottomBar bar){
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.bar.iQYRwilBue();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.bar.DAXN0HBf7c_3.yUlEn2vg80();
    }
}
