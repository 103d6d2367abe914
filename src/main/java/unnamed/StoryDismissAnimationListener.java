/*
 * Runs the story view's dismissed callback once the dismiss animation finishes.
 */
package unnamed;

import android.view.animation.Animation;

public final class StoryDismissAnimationListener extends AnimationListenerAdapter {
    public final ChartViewModel storyView;

    public StoryDismissAnimationListener(ChartViewModel storyView) {
        super();
        this.storyView = storyView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        storyView.getOnDismissed$storyly_release().invoke();
    }
}
