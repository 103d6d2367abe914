/*
 * View binding that holds two RelativeLayouts supplied by the caller: the root returned by getRoot
 * and a second layout, both marked non-null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class DualLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secondaryLayout;

  public DualLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secondaryLayout) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
