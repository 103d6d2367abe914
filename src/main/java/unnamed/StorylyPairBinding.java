/*
 * Holds two views of the same type passed in by the caller; getRoot returns the primary one as the
 * binding's root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentavio.storyly.StorylyView;

public final class StorylyPairBinding implements ViewBinding {

  @NonNull
  public final StorylyView primaryView;

  @NonNull
  public final StorylyView secondaryView;

  public StorylyPairBinding(@NonNull final StorylyView primaryView,
      @NonNull final StorylyView secondaryView) {
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return primaryView;
  }
}
