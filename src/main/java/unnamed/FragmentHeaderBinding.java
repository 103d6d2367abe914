/*
 * Holds typed references to a header layout's views: a fragment container, an image and four text
 * views named for title, subtitle, price and action, under a constraint layout root. The binding
 * is built only through its constructor, which takes every view already found, and getRoot returns
 * the constraint layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView actionView;

  public FragmentHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final ImageView imageView, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView priceView,
      @NonNull final TextView actionView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
