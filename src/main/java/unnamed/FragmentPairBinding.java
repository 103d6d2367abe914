/*
 * Binds two fragment container views found by ID under an existing root view. bind looks up both,
 * throws naming the missing one if either is absent, and otherwise wraps them; getRoot returns the
 * primary container.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentPairBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final FragmentContainerView primaryContainer;

  @NonNull
  public final FragmentContainerView secondaryContainer;

  public FragmentPairBinding(@NonNull final FragmentContainerView primaryContainer,
      @NonNull final FragmentContainerView secondaryContainer) {
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return primaryContainer;
  }

  @NonNull
  public static FragmentPairBinding bind(@NonNull View rootView) {
    FragmentContainerView primaryContainer = ViewBindings.findChildViewById(rootView, com.belmelio.app.R.id.primaryContainer);
    FragmentContainerView secondaryContainer = ViewBindings.findChildViewById(rootView, com.belmelio.app.R.id.secondaryContainer);
    // If both are missing, the message names the primary container, because it is tested first.
    if (primaryContainer == null || secondaryContainer == null) {
      String missingId = rootView.getResources().getResourceName(primaryContainer == null
          ? com.belmelio.app.R.id.primaryContainer : com.belmelio.app.R.id.secondaryContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when both lookups succeeded, so the constructor never gets null here.
    return new FragmentPairBinding(primaryContainer, secondaryContainer);
  }
}
