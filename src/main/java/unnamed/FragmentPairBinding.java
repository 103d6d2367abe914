package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentPairBinding implements ViewBinding {

  @NonNull
  public final FragmentContainerView primaryContainer;

  @NonNull
  public final FragmentContainerView secondaryContainer;

  public FragmentPairBinding(@NonNull final FragmentContainerView primaryContainer,
      @NonNull final FragmentContainerView secondaryContainer) {
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
  }

  /**
   * The first container serves as the root; the second is reachable only through its field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return primaryContainer;
  }
}
