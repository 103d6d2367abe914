/*
 * Holds references to the views of one inflated layout, so callers can use them directly. The
 * layout has a ConstraintLayout root, header and subtitle text views, a divider, a LinearLayout
 * container and a nested NearByLocBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView headerText;

  @NonNull public final View divider;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView subtitleText;

  @NonNull public final NearByLocBinding content;

  public ContentLayoutBinding3(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView headerText,
      @NonNull View divider,
      @NonNull LinearLayout container,
      @NonNull TextView subtitleText,
      @NonNull NearByLocBinding content) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.divider = divider;
    this.container = container;
    this.subtitleText = subtitleText;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, which meets ViewBinding's contract
    // that getRoot yields the layout's outermost view.
    return rootView;
  }

}
