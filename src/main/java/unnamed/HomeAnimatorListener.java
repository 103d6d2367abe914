/*
 * Animator listener for a home fragment: when the animation starts it sets the show/hide button
 * image to the hide drawable, and when it ends it sets the fragment's isPlaygroundEnabled to true.
 * Repeat and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.SuppressLint;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.HomeFragment;

public final class HomeAnimatorListener implements Animator.AnimatorListener {
    public final HomeFragment fragment;

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onAnimationEnd(Animator animator) {
        this.fragment.isPlaygroundEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.fragment.getHomeBinding().getShowHideBtn().setImageResource(R.drawable.ic_hide_redgames);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    public HomeAnimatorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
