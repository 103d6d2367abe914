package unnamed;

import android.animation.Animator;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.HomeFragment;

/**
 * The counterpart of HomeAnimatorListener for the slide back in: swaps in the show icon at animation
 * start and turns the playground flag off when it ends; the repeat and cancel callbacks do nothing.
 */
public final class SlideInListener implements Animator.AnimatorListener {
    public final HomeFragment fragment;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.fragment.isPlaygroundEnabled = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.fragment.getHomeBinding().getShowHideBtn().setImageResource(R.drawable.ic_show_redgames);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    public SlideInListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
