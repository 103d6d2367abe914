package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The end of ViewAnimationHelper.fadeOutAndHide: the faded-out view is hidden (GONE). */
public final class FadeOutEndListener extends AnimatorListenerAdapter {
    private final View view;

    public FadeOutEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
