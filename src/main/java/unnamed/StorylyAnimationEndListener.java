/*
 * Acts only when an animation ends. It resets every child view of the presenter, clears a
 * presenter flag, and records a story-group transition event for the given story and its current
 * story. It then updates the selected group index and calls iQYRwilBue. Cancel, repeat and start
 * are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.fentavio.storyly.storylypresenter.vZAIUmffYj;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class StorylyAnimationEndListener implements Animator.AnimatorListener {
   public final vZAIUmffYj presenter;
   public final HeaderType story;

   @Override
   public final void onAnimationEnd(@NotNull Animator animation) {
      Iterator iterator = Logger3.getChildren(presenter).iterator();

      while(iterator.hasNext()) {
         View childView = (View)iterator.next();
         CoroutineLauncher.resetView(childView);
      }

      // Sw1qISTYcq is cleared before the event is tracked and the group is reselected.
      vZAIUmffYj target = presenter;
      target.Sw1qISTYcq = false;
      // A null story also passes null as the current story. The other optional slots are all null.
      StorylyTracker.track(
         target.getStorylyTracker(), AnalyticsEvent.StoryGroupTransition, story, story != null ? story.currentStory : null, null, null, null, null, null, null, null, null, null, 4088
      );
      // The index from u8DNSCV9wE becomes the selected group index before iQYRwilBue runs.
      presenter.setSelectedStorylyGroupIndex(presenter.u8DNSCV9wE());
      presenter.iQYRwilBue();
   }

   @Override
   public final void onAnimationCancel(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationStart(@NotNull Animator animation) {
   }

   public StorylyAnimationEndListener(vZAIUmffYj presenter, HeaderType story) {
      this.presenter = presenter;
      this.story = story;
   }
}
